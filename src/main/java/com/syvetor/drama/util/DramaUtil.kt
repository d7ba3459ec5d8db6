/*
 * Styles drama tag labels and rank badges, turns recommendation configs into DramaItem objects,
 * fills short drama lists with items from DataCenter, and holds one pair of a DramaItem and a
 * string for listeners. View changes are passed to MainThreadPoster.post instead of being applied
 * inline. whenPairReady and setPendingPair share pendingPair and pendingCallbacks under lock.
 * Callbacks registered before the pair exists wait in the list, and the first non-null pair runs
 * them and clears the list. Both fill methods count how many expected ids lack an item, return the
 * input unchanged when none are missing, and otherwise take items from the first group DataCenter
 * returns.
 */
package com.syvetor.drama.util

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import java.util.concurrent.CopyOnWriteArrayList
import unnamed.AppHelper
import unnamed.DramaBasic
import unnamed.DramaItem
import unnamed.DramaRecord
import unnamed.ItemGroup
import unnamed.MainThreadPoster
import unnamed.OneArgCallback
import unnamed.StringDecoder
import unnamed.TwoArgCallback
import unnamed.UserInfo3

/**
 * 短剧相关的工具
 */
object DramaUtil {

    // 待广播事件缓存
    private var pendingPair: Pair<DramaItem, String>? = null

    // 供外部存取的文本
    var storedText: String = ""

    /**
     * Holds callbacks registered through whenPairReady before any pair is set. It is changed only
     * under lock, and forEach over a CopyOnWriteArrayList walks a snapshot of it.
     */
    private val pendingCallbacks = CopyOnWriteArrayList<TwoArgCallback<DramaItem, String, Unit>>()

    // 同步锁
    private val lock = Any()

    // 默认标签样式
    private fun applyDefaultTipStyle(tvType: TextView) {
        // All five tip style methods set a background, a text colour and visibility, and only the
        // drawable differs between them. The colour string comes from StringDecoder.
        tvType.background = AppCompatResources.getDrawable(
            AppHelper.getApplication(), R.drawable.drama_type_tip_bg_default
        )
        // Color.parseColor throws IllegalArgumentException for a string that is not a valid
        // colour, and that would happen inside the posted task.
        tvType.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tvType.visibility = View.VISIBLE
    }

    // 标签样式 1
    private fun applyTip1Style(tvType: TextView) {
        tvType.background = AppCompatResources.getDrawable(
            AppHelper.getApplication(), R.drawable.drama_type_tip_bg_1
        )
        tvType.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tvType.visibility = View.VISIBLE
    }

    // 标签样式 2
    private fun applyTip2Style(tvType: TextView) {
        tvType.background = AppCompatResources.getDrawable(
            AppHelper.getApplication(), R.drawable.drama_type_tip_bg_2
        )
        tvType.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tvType.visibility = View.VISIBLE
    }

    // 标签样式 3
    private fun applyTip3Style(tvType: TextView) {
        tvType.background = AppCompatResources.getDrawable(
            AppHelper.getApplication(), R.drawable.drama_type_tip_bg_3
        )
        tvType.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tvType.visibility = View.VISIBLE
    }

    // 标签样式 4
    private fun applyTip4Style(tvType: TextView) {
        tvType.background = AppCompatResources.getDrawable(
            AppHelper.getApplication(), R.drawable.drama_type_tip_bg_4
        )
        tvType.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
        tvType.visibility = View.VISIBLE
    }

    // 设置标签文本及样式
    fun setTipText(tvType: TextView, tipTvType: Int, text: String) {
        // Only type 0 shows a tip, and any other value hides the view. The text is set at once,
        // while the style is applied later in a posted task.
        if (tipTvType == 0) {
            tvType.text = text
            // The first label that equals the text picks the style. Text matching none of the four
            // labels gets the default style.
            when (text) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadPoster.post { applyTip1Style(tvType) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadPoster.post { applyTip2Style(tvType) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadPoster.post { applyTip3Style(tvType) }
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) -> MainThreadPoster.post { applyTip4Style(tvType) }
                else -> MainThreadPoster.post { applyDefaultTipStyle(tvType) }
            }
        } else {
            MainThreadPoster.post { tvType.visibility = View.GONE }
        }
    }

    /**
     * 按索引显示前三名角标，其余隐藏
     */
    fun showRankBadge(imgRank: View,index: Int) {
        // Indexes are zero-based, so 0, 1 and 2 get the three badge drawables. Any other value,
        // including a negative one, hides the view.
        when (index) {
            0 -> MainThreadPoster.post { showNo1Badge(imgRank) }
            1 -> MainThreadPoster.post { showNo2Badge(imgRank) }
            2 -> MainThreadPoster.post { showNo3Badge(imgRank) }
            else -> MainThreadPoster.post { imgRank.visibility = View.GONE }
        }
    }


    // 显示1的样式
    private fun showNo1Badge(view: View) {
        // Every branch sets visibility, so a view hidden for a high index is shown again when it
        // is reused for index 0 to 2.
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_no1_bg)
    }

    // 显示2的样式
    private fun showNo2Badge(view: View) {
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_no2_bg)
    }

    // 显示3的样式
    private fun showNo3Badge(view: View) {
        view.visibility = View.VISIBLE
        view.background = AppCompatResources.getDrawable(AppHelper.getApplication(), R.drawable.drama_no3_bg)
    }

    /**
     * Reads pendingPair without taking the lock. It returns null until setPendingPair has stored a
     * non-null pair.
     */
    fun getPendingPair(): Pair<DramaItem, String>? = pendingPair

    // 注册回调：数据已就绪时立即回调，否则先缓存
    fun whenPairReady(callback: TwoArgCallback<DramaItem, String, Unit>) {
        // Checking and queuing happen under the same lock that setPendingPair holds while it
        // assigns and flushes. So a callback is either run with the pair or queued before the
        // flush, and it is never left behind.
        synchronized(lock) {
            // When the pair exists, the callback runs at once on the caller's thread while the
            // lock is held. The let block yields the callback's Unit result, so the elvis branch
            // adds the callback only when pendingPair is null.
            pendingPair?.let { (drama, source) ->
                callback.invoke(drama, source)
            } ?: pendingCallbacks.add(callback)
        }
    }

    /**
     * Called only from setPendingPair, inside lock and right after pendingPair is assigned, so the
     * !! reads see the new pair. Callbacks run in registration order, and clearing the list
     * afterwards means each one runs once.
     */
    private fun flushPendingCallbacks() {
        if (pendingCallbacks.isNotEmpty()) {
            pendingCallbacks.forEach { it.invoke(pendingPair!!.first, pendingPair!!.second) }
            pendingCallbacks.clear()
        }
    }

    // 批量构造
    fun buildDramaItems(sourceType: Int, recommendations: List<UserInfo3.ConfigInfo.RecommendDrama>): List<DramaItem> {
        // Keeps input order and makes one item per recommendation, including bare items when
        // sourceType is 3.
        val items = mutableListOf<DramaItem>()
        
        recommendations.forEach { recommend ->
            val item = buildDramaItem(sourceType, recommend)
            items.add(item)
        }
        return items
    }

    // 构造对象，类型3时返回未填充的对象
    fun buildDramaItem(sourceType: Int, recommend: UserInfo3.ConfigInfo.RecommendDrama): DramaItem {
        
        val item = DramaItem()
        
        // sourceType 1 fills gzdpDrama. Any value other than 1 and 3, such as 0 or 2, fills
        // gzKsDrama and stores type 2. For 3 the item keeps its defaults.
        if (sourceType == 1) {
            // 构造DramaBasic数据对象
            val dpDramaUserData = buildDpDramaData(recommend)
            item.dramaSourceType = 1
            item.gzdpDrama = dpDramaUserData
            
            // 热度为0时按名称哈希生成
            val finalHeatNum = if (recommend.heatNum != 0L) {
                recommend.heatNum
            } else {
                // String.hashCode is deterministic, so the same name always passes the same hash
                // to calculateHeat.
                DramaItem.calculateHeat(dpDramaUserData.name.hashCode())
            }
            item.heatNum = finalHeatNum
            
            
        } else if (sourceType != 3) {
            // 构造DramaRecord数据对象
            val ksDrama = buildKsDramaData(recommend)
            item.dramaSourceType = 2
            item.gzKsDrama = ksDrama
            
            // 热度为0时按名称哈希生成
            val finalHeatNum = if (recommend.heatNum != 0L) {
                recommend.heatNum
            } else {
                // A null tubeName hashes as 0, so every unnamed drama passes 0 to calculateHeat.
                DramaItem.calculateHeat(ksDrama.info.tubeName?.hashCode() ?: 0)
            }
            item.heatNum = finalHeatNum
            
        }
        
        return item
    }
    
    /**
     * 构建DramaBasic对象
     */
    private fun buildDpDramaData(recommend: UserInfo3.ConfigInfo.RecommendDrama): DramaBasic {
        val dramaBasic = DramaBasic()
        // A null id is replaced with a decoded fallback string.
        dramaBasic.id = recommend.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
        dramaBasic.coverUrl = recommend.coverUrl
        dramaBasic.name = recommend.dramaName
        dramaBasic.recommendation = recommend.recommendation
        return dramaBasic
    }

    /**
     * 构建DramaRecord对象
     */
    private fun buildKsDramaData(recommend: UserInfo3.ConfigInfo.RecommendDrama): DramaRecord {
        val dramaInfo = DramaRecord.DramaInfo()
        // toLong throws for input such as "abc", and then tubeId keeps the value DramaInfo() gave
        // it. Cover, name and description are still filled.
        try {
            dramaInfo.tubeId = (recommend.id ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())).toLong()
        } catch (e: NumberFormatException) {
            // id不是数字时保留默认值
        }
        dramaInfo.coverUrl = recommend.coverUrl
        dramaInfo.tubeName = recommend.dramaName
        dramaInfo.description = recommend.recommendation
        
        val dramaRecord = DramaRecord()
        dramaRecord.info = dramaInfo
        return dramaRecord
    }

    //用默认推荐短剧补齐列表，追加到尾部
    fun fetchUpDpDramaAtTheEnd(
        oldMockIds: List<String>,
        dpDramaList: List<DramaItem>,
        insertSite: Int = 3,
        callback: OneArgCallback<List<DramaItem>, Unit>?
    ){
        // For example, 10 expected ids and 7 items give insertCnt 3. With 7 ids and 10 items the
        // count clamps to 0, and no request is made.
        val insertCnt = (oldMockIds.size - dpDramaList.size).coerceAtLeast(0)
        if (insertCnt <= 0) {
            // 解码提示文本，结果未使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // On this path the callback gets the caller's own list, while the fetched path passes
            // a new list.
            callback?.invoke(dpDramaList)
            return
        }
        //这里走默认的刷新流程
        DataCenter.getInstance().requestAllDramaListByFirstHeatType(DataCenter.DRAMA_LIST_CACHE_TIME) {
            var splitgroupsList = it
            var targetDPList = mutableListOf<DramaItem>()
            targetDPList.addAll(dpDramaList)
            var dpMockList: List<DramaItem> = listOf()
            if (!splitgroupsList.isEmpty()) {
                // Only the first group is used, and a null items list counts as empty.
                dpMockList = splitgroupsList[0].items ?: listOf()
            }
            //全部追加到尾部
            if(dpMockList.isNotEmpty()){
                //insertSite为1时只取奇数位
                if(insertSite == 1){
                    var myIndex = 0
                    var inserIndex = 0
                    for (item in dpMockList) {
                        // myIndex++ tests the index before incrementing it, so positions 1, 3, 5
                        // and so on are taken. With insertCnt 2, the items at 1 and 3 are added if
                        // their ids are new, and then the loop stops.
                        if (myIndex++ % 2 != 0) {
                            // Ids are compared as strings. An item already listed in oldMockIds is
                            // skipped and does not count toward insertCnt.
                            if(!oldMockIds.contains(item.dramaId.toString())){
                                inserIndex++
                                targetDPList.add(item)
                            }
                        }
                        if(inserIndex >= insertCnt){
                            break
                        }
                    }
                    //insertSite为2时只取偶数位
                }else if(insertSite == 2){
                    var myIndex = 0
                    var inserIndex = 0
                    for (item in dpMockList) {
                        // Here positions 0, 2, 4 and so on are taken, with the same skip and stop
                        // rules.
                        if (myIndex++ % 2 == 0) {
                            if(!oldMockIds.contains(item.dramaId.toString())){
                                inserIndex++
                                targetDPList.add(item)
                            }
                        }
                        if(inserIndex >= insertCnt){
                            break
                        }
                    }
                    //如果缺省就全保留
                }else if(insertSite == 3){
                    var inserIndex = 0
                    for (item in dpMockList) {
                        if(!oldMockIds.contains(item.dramaId.toString())){
                            inserIndex++
                            targetDPList.add(item)
                        }
                        // The stop check follows the add, so at most insertCnt items are appended.
                        // Fewer are added if dpMockList runs out first.
                        if(inserIndex >= insertCnt){
                            break
                        }
                    }
                }
            }

            //回调出去
            callback?.invoke(targetDPList)
        }
    }

    //用默认推荐短剧补齐列表，插入到缺失的位置
    fun fetchUpDpDramaByIndex(
        oldServerMockIds: List<String>,
        dpDramaList: List<DramaItem>,
        callback: OneArgCallback<List<DramaItem>, Unit>?
    ){
        // Counts the shortfall the same way as fetchUpDpDramaAtTheEnd, and returns the input
        // without fetching when nothing is missing.
        val insertCnt = (oldServerMockIds.size - dpDramaList.size).coerceAtLeast(0)
        if (insertCnt <= 0) {
            // 解码提示文本，结果未使用
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            callback?.invoke(dpDramaList)
            return
        }
        var targetDPList = mutableListOf<DramaItem>()
        targetDPList.addAll(dpDramaList)
        // The lambda below captures this variable. The DataCenter callback assigns it just before
        // invoking the lambda, so the lambda must not run earlier.
        var splitgroupsList: List<ItemGroup> = listOf()
        //延迟任务
        val useSplitgroupsListLambda = {
            //记录列表中缺失的位置
            var gaps = mutableListOf<Int>()
            var serviceIndex = 0
            for (mockId in oldServerMockIds) {
                // currentIndex is the position of mockId in oldServerMockIds. An id with no
                // matching item in the current list becomes a gap at that position.
                val currentIndex = serviceIndex++
                val findFlag = targetDPList.firstOrNull { it?.dramaId == mockId }
                if (findFlag != null) {
                    // 解码提示文本，结果未使用
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    // 解码提示文本，结果未使用
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + currentIndex + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // For example, expected ids [a,b,c,d] with items for a and c give gaps [1,3].
                    gaps.add(currentIndex)
                }
            }
            var dpMockList: List<DramaItem> = listOf()
            if (!splitgroupsList.isEmpty()) {
                dpMockList = splitgroupsList[0].items ?: listOf()
            }
            //按缺失位置依次回填
            if(dpMockList.isNotEmpty() && gaps.size > 0){
                var gapIndex = 0
                for (item in dpMockList) {
                    // Here dramaId is compared without toString, and items whose id is already
                    // expected are skipped.
                    if (!oldServerMockIds.contains(item.dramaId)) {
                        // Gaps are filled in ascending order, so each insert shifts later items
                        // right and the next gap lands in place. From [a,c] with gaps [1,3],
                        // inserting x at 1 gives [a,x,c], then y at 3 gives [a,x,c,y].
                        targetDPList.add(gaps[gapIndex], item)
                        gapIndex++
                    }
                    // Filling stops once every gap is used. Gaps left over when dpMockList runs
                    // out stay empty.
                    if (gapIndex >= gaps.size) {
                        break
                    }
                }
            }
            //回调出去
            callback?.invoke(targetDPList)
        }
        //交由dc拉取短剧后回调
        DataCenter.getInstance().requestAllDramaListByFirstHeatType(DataCenter.DRAMA_LIST_CACHE_TIME) {
            // Stores the fetched groups first so the lambda reads them.
            splitgroupsList = it
            useSplitgroupsListLambda.invoke()
        }
    }

    //设置初始待广播参数
    fun setPendingPair(pair: Pair<DramaItem, String>?) {
        // Only the first non-null pair is kept. Later calls and null arguments are ignored, and
        // nothing here resets pendingPair.
        if (null == pendingPair && pair != null) {
            synchronized(lock) {
                pendingPair = pair
                flushPendingCallbacks()
            }
        }
    }
    
    /**
     * 检查字符串是否包含关键字
     * @param input 要检查的字符串
     * @return 包含时返回true，否则返回false
     */
    fun containsKeyword(input: String): Boolean {
        // A case-sensitive substring check against a decoded keyword.
        return input.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    // The name of the home page's first drama; the search box offers it as its hint.
    private var sourceTag: String? = null

    /**
     * Passing null clears the tag. Unlike pendingPair, no lock guards this field.
     */
    fun setSourceTag(tag: String?) {
        sourceTag = tag
    }

    /**
     * Returns null until setSourceTag has been given a value.
     */
    fun getSourceTag(): String? = sourceTag
}
