/*
 * Backs an in-app purchase screen: it loads purchasable member goods, builds a wrap-around drama
 * carousel with one highlighted index, starts payments and then polls membership status. All
 * results reach the view through callbacks. After a successful payment, a 500 ms RxJava timer held
 * in timerDisposable checks membership until the user is a member or refreshCount reaches
 * maxRefreshCount. The carousel copies the last two items to the front and the first two to the
 * end, so with two or more items the first real item sits at index 2.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.Callback
import unnamed.DramaItem
import unnamed.InnerBuyView
import unnamed.MainExecutor
import unnamed.PlaybackControl
import unnamed.StringDecoder
import unnamed.UserInfo3

/**
 * Of the PlaybackControl methods, only destroy does anything; pause and resume are empty.
 */
class DramaInnerBuyPresenter(var view: InnerBuyView?) : PlaybackControl {

    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var timerDisposable: Disposable? = null
    /**
     * Counts membership check results; it is compared against maxRefreshCount to end polling.
     */
    private var refreshCount = 0
    private val maxRefreshCount = 3

    /**
     *  获取配置的商品列表
     */
    fun loadGoodsList() {
        // A null goods list is turned into an empty list, so the view always receives a non-null
        // list.
        InnerPay.getInstance().queryCommodityList(object : Callback<List<UserInfo3.MemberInfo.MemberGoods>>() {
            override fun onResult(members: List<UserInfo3.MemberInfo.MemberGoods>?) {
                if (members == null) {
                    view?.goodsListCallback(emptyList())
                } else {
                    view?.goodsListCallback(members)
                }
            }
        })
    }

    /**
     * 释放资源
     */
    override fun destroy() {
        // Every view call uses a safe call, so once the view is null, later callbacks reach
        // nothing.
        view = null
    }

    override fun pause() {
    }

    override fun resume() {
    }

    /**
     * 请求轮播短剧列表
     */
    fun requestCarouselDramas() {
        DataCenter.getInstance().getCarouselDramas loadCarouselDramas@{ recommendDramas ->
            if (recommendDramas.isNullOrEmpty()) {
                // A null or empty config gives an empty carousel with highlight index 0.
                view?.carouselDramasCallback(emptyList<DramaItem>(), 0)
                return@loadCarouselDramas
            }
            // Holds the non-empty config ids in config order; it decides whether details are
            // requested and whether missing ones must be fetched.
            val ids = mutableListOf<String>()
            recommendDramas.forEach { item ->
                if (!TextUtils.isEmpty(item.id)) {
                    ids.add(item.id)
                }
            }
            // Only source type 1 with at least one id goes through the detail lookup; every other
            // case builds items directly from the config.
            DataCenter.getInstance().dramaSourceType fetchDramaSourceType@{ sourceType ->
                if (sourceType == 1 && ids.isNotEmpty()) {
                    DataCenter.getInstance().requestDramaDetail(ids) { data ->
                        // 按API原始顺序处理短剧数据
                        val dramaItems = mutableListOf<DramaItem>()
                        
                        // 按API返回顺序处理每个推荐项
                        recommendDramas.forEach { item ->
                            if (TextUtils.isEmpty(item.id)) {
                                // 没有短剧ID的配置项，创建默认占位项
                                val defaultItem = DramaUtil.buildDramaItem(sourceType, item)
                                // A config without an id keeps its position through a placeholder
                                // built from the config itself.
                                dramaItems.add(defaultItem)
                            } else {
                                // 查找API返回的对应短剧详情
                                val dramaDetail = data?.find { it?.dramaId == item.id }
                                // A config id with no matching dramaId among the returned details
                                // is dropped, so dramaItems can be shorter than ids.
                                if (dramaDetail != null) {
                                    // 找到对应的短剧详情，添加到结果列表
                                    dramaItems.add(dramaDetail)
                                }
                                // 如果找不到对应的短剧详情，跳过这个配置项
                            }
                        }
                        
                        // Placeholders are counted in dramaItems too; for example, 4 ids with 3
                        // matches and no id-less configs gives 4 > 3, so the missing dramas are
                        // fetched.
                        if (ids.size > dramaItems.size) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            // 补充API返回的数据
                            DramaUtil.fetchUpDpDramaByIndex(ids, dramaItems) { dramas ->
                                val finalDramas = padCarouselList(dramas)
                                val centerIndex = findHighlightIndex(recommendDramas, finalDramas)
                                view?.carouselDramasCallback(finalDramas, centerIndex)
                            }
                        } else {
                            // 不需要补充短剧，直接使用API返回的数据
                            val finalDramas = padCarouselList(dramaItems)
                            val centerIndex = findHighlightIndex(recommendDramas, finalDramas)
                            view?.carouselDramasCallback(finalDramas, centerIndex)
                        }

                    }
                } else {
                    // Pads the configs the same way padCarouselList pads items, before conversion;
                    // for example, [A,B,C] becomes [B,C,A,B,C,A,B].
                    val recommendLists = mutableListOf<UserInfo3.ConfigInfo.RecommendDrama>()
                    val size = recommendDramas.size
                    if (size >= 2) {
                        recommendLists.add(recommendDramas[size -2])
                        recommendLists.add(recommendDramas[size -1])
                    }
                    recommendLists.addAll(recommendDramas)
                    if (size >= 2) {
                        recommendLists.add(recommendDramas[0])
                        recommendLists.add(recommendDramas[1])
                    }

                    val size2 = recommendLists.size
                    var highlightedIndex = 0
                    recommendLists.forEachIndexed { index, item ->
                        if (item.center == 1) {
                            // For size 7, only indices 2 to 4 count, so the padded copies are
                            // never highlighted. Since there is no break, the last centered config
                            // wins. size2 is below 6 only for a single config, which gets no
                            // padding.
                            if (size2 >= 6) {
                                if (index > 1 && index < (size2 -2)) {
                                    highlightedIndex = index
                                }
                            } else {
                                highlightedIndex = index
                            }
                        }
                    }
                    view?.carouselDramasCallback(DramaUtil.buildDramaItems(sourceType, recommendLists), highlightedIndex)
                }
            }
        }
    }

    /**
     * 发起支付
     */
    fun purchaseCommodity(activity: Activity, productId: String, @ISyhInnerBuyService.PayMode payMode: Int) {
        InnerPay.getInstance()
            .pay(activity, productId, payMode, object : Callback<String>() {
                override fun onResult(value: String?) {
                    // The success value is passed on as the order id that the poll finally
                    // reports.
                    startRefreshMemberUserTimer(value)
                }
            }, object : Callback<String>() {
                override fun onResult(value: String?) {
                    // A payment failure is reported on the main executor as an unsuccessful order.
                    MainExecutor.execute {
                        view?.orderWithCommodityCallback(false, value)
                    }
                }
            })
    }

    fun startRefreshMemberUserTimer(orderId: String?) {
        // Disposing the previous timer first keeps only one polling loop alive.
        timerDisposable?.dispose()
        // Ticks fire every 500 ms whether or not earlier checks have answered; each tick starts
        // another membership check.
        timerDisposable = Observable.interval(500, java.util.concurrent.TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                onRefreshTick(orderId, it)
            }
    }

    private fun onRefreshTick(orderId: String?, it: Long?) {
        DataCenter.getInstance().memberUserWhetherItWorks(-1L) { isMember ->
            refreshCount ++
            if (isMember || refreshCount >= maxRefreshCount) {
                // Disposing before posting stops further ticks from starting new checks.
                timerDisposable?.dispose()
                MainExecutor.execute {
                    view?.orderWithCommodityCallback(isMember, orderId)
                }
            }
        }
    }

    /**
     * 查找中间短剧的highlightedIndex
     */
    private fun findHighlightIndex(
        recommendDramas: List<UserInfo3.ConfigInfo.RecommendDrama>,
        finalDramas: List<DramaItem?>
    ): Int {
        val adjustedCount = finalDramas.size
        // 首先尝试从原始配置中找到center=1的短剧信息
        var targetDramaId = ""
        var targetDramaName = ""
        
        // Only the first config with center == 1 supplies the target id and name.
        for (config in recommendDramas) {
            if (config.center == 1) {
                targetDramaId = config.id ?: ""
                targetDramaName = config.dramaName ?: ""
                break
            }
        }
        
        var _highlightedIndex = 0
        val carouselSize = finalDramas.size
        
        // 在轮播列表中找到第一个匹配的短剧并设置高亮索引
        for ((index, drama) in finalDramas.withIndex()) {
            if (carouselSize >= 6) {
                // With six or more items, only indices 2 to size-3 are searched, which skips the
                // padded copies at both ends. An item matches on either its id string or its name.
                if (index > 1 && index < adjustedCount - 2) {
                    if (drama?.dramaId.toString() == targetDramaId || drama?.dramaName == targetDramaName) {
                        _highlightedIndex = index
                        break
                    }
                }
            } else {
                if (drama?.dramaId.toString() == targetDramaId || drama?.dramaName == targetDramaName) {
                    _highlightedIndex = index
                    break
                }
            }
        }
        
        // Stays 0 when no item matches.
        return _highlightedIndex
    }

    /**
     * Example: [A,B,C] becomes [B,C,A,B,C,A,B]. A list with fewer than two items is copied
     * unchanged.
     */
    private fun padCarouselList(list: List<DramaItem>): List<DramaItem> {
        val carouselList = mutableListOf<DramaItem>()
        val size = list.size
        if (size >= 2) {
            // 最后两个加到开头
            carouselList.add(list[size - 2])
            carouselList.add(list[size - 1])
        }
        carouselList.addAll(list)
        if (size >= 2) {
            // 前两个加到末尾
            carouselList.add(list[0])
            carouselList.add(list[1])
        }
        return carouselList
    }
}
