/*
 * Wraps the drama content SDK's factory so callers work with DramaBasic, DramaIndexWidget and
 * DramaEventAdapter instead of SDK types. Single-id and id-list lookups retry failed requests on
 * the main looper after 200 ms, counting attempts in per-instance counters that a success or a
 * final failure resets. Paged listing goes through DramaListCallback, and
 * requestAllDramaFromFirstPage chains pages until one comes back empty. The converter companion
 * turns each DPDrama into a DramaBasic that keeps the SDK object in rawT, which createDramaDetail
 * later casts back to build a detail widget whose events DramaListenerAdapter forwards to the
 * caller.
 */
package com.hh.pangle.loader

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPDramaDetailConfig
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDramaDetailParams
import com.bytedance.sdk.dp.IDPDramaListener
import com.bytedance.sdk.dp.IDPWidget
import com.bytedance.sdk.dp.IDPWidgetFactory
import unnamed.DramaBasic
import unnamed.DramaEventAdapter
import unnamed.DramaIndexWidget
import unnamed.StringDecoder

class DramaLoader {

    /**
     * Retry counter for requestDrama2, shared by every call on this instance; it is set back to 0
     * on success or once the last retry has failed.
     */
    private var dramaRetryCount: Int = 0
    /**
     * Same role for requestDramaIds, kept apart so the two kinds of lookup do not use up each
     * other's retries.
     */
    private var dramaIdsRetryCount: Int = 0
    /**
     * Both handlers post to the main looper, so delayed retries run on the main thread; each
     * lookup has its own handler so clearing one lookup's pending retry leaves the other's alone.
     */
    private val requestDramaDramaIdRetryCountHandler by lazy {
        Handler(Looper.getMainLooper())
    }
    private val requestDramaDramaIdsRetryCountHandler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Looks up one drama by id and hands back its converted DramaBasic, or null when the SDK
     * returns nothing or every retry fails.
     */
    fun requestDrama2(id: Long, callback: (drama: DramaBasic?) -> Unit) {
        // Drops any retry still waiting from an earlier call, so only the newest request can
        // schedule further attempts.
        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
        DPSdk.factory().requestDrama(
            arrayListOf(id),
            object : IDPWidgetFactory.DramaCallback {
                override fun onSuccess(dataList: List<DPDrama>?, info: Map<String, Any>?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
                    dramaRetryCount = 0
                    requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                    // A null or empty result counts as not found and is not retried.
                    if (dataList.isNullOrEmpty()) {
                        callback(null)
                        return
                    }
                    // Only the first entry is used, since a single id was requested.
                    val drama = dataList.get(0)
                    callback(converter.convert(drama))
                }

                override fun onError(code: Int, msg: String?) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                    // The counter is raised inside the posted block after the new request is
                    // issued, so, as long as the SDK answers after that block finishes, errors
                    // seen with the count at 0, 1 and 2 each schedule a retry and the one seen at
                    // 3 gives up; four failures in a row end with callback(null) and the counter
                    // back at 0.
                    if (dramaRetryCount < 3) {
                        //取消上一次剧情信息获取
                        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                        requestDramaDramaIdRetryCountHandler.postDelayed({
                            //重新获取剧情信息
                            requestDrama2(id, callback)
                            dramaRetryCount++
                        }, 200)
                    } else {
                        requestDramaDramaIdRetryCountHandler.removeCallbacksAndMessages(null)
                        dramaRetryCount = 0
                        //超过最大重试次数，那么就直接返回
                        callback(null)
                    }
                }
            }
        )
    }

    /**
     * Fetches one page with no retry; errors reach the callback as an empty list through
     * DramaListCallback, so a caller cannot tell a failure from an empty page.
     */
    fun requestAllDrama2(page: Int, pageSize: Int, callback: (list: List<DramaBasic>) -> Unit) {
        DPSdk.factory().requestAllDrama(page, pageSize, true, DramaListCallback(callback))
    }

    /**
     * Batch form of requestDrama2 with its own counter and handler; successful entries are
     * converted with nulls dropped, and when retries run out the callback gets an empty list
     * rather than null.
     */
    fun requestDramaIds(ids: List<Long>, callback: (list: List<DramaBasic>) -> Unit) {
        requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
        DPSdk.factory().requestDrama(ids, object : IDPWidgetFactory.DramaCallback {
            override fun onSuccess(dataList: List<DPDrama>?, map: Map<String, Any>?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
                dramaIdsRetryCount = 0
                requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                // A null list on success also becomes an empty list, so the callback never
                // receives null.
                if (dataList != null) {
                    val list = dataList.mapNotNull { converter.convert(it) }
                    callback(list)
                } else {
                    callback(ArrayList())
                }
            }

            override fun onError(code: Int, msg: String?) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
                if (dramaIdsRetryCount < 3) {
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    requestDramaDramaIdsRetryCountHandler.postDelayed({
                        //重新获取剧情信息
                        requestDramaIds(ids, callback)
                        dramaIdsRetryCount++
                    }, 200)
                } else {
                    dramaIdsRetryCount = 0
                    requestDramaDramaIdsRetryCountHandler.removeCallbacksAndMessages(null)
                    //超过最大重试次数，那么就直接返回
                    callback(ArrayList())
                }
            }
        })
    }

    /**
     * Starts the page walk at page 1 with a fresh accumulator and calls back once with every drama
     * collected.
     */
    fun requestAllDramaFromFirstPage(callback: (list: List<DramaBasic>) -> Unit) {
        requestAllDrama(1, mutableListOf(), callback)
    }

    /**
     * Each non-empty page is appended to the same accumulator and the next page is requested from
     * inside the callback; the first empty page ends the walk. Because DramaListCallback turns
     * errors into an empty list, a failed page also ends it and returns whatever was gathered.
     * Example: pages 1 and 2 return 5 and 3 items, page 3 is empty, so the callback gets 8 items.
     */
    private fun requestAllDrama(
        page: Int,
        allGZdpDramas: MutableList<DramaBasic>,
        callBack: (list: List<DramaBasic>) -> Unit
    ) {
        // Int.MAX_VALUE as page size asks for as many entries per page as the SDK will give.
        requestAllDrama2(page, Int.MAX_VALUE) {
            if (it.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + allGZdpDramas
                callBack(allGZdpDramas)
            } else {
                allGZdpDramas.addAll(it)
                requestAllDrama(page + 1, allGZdpDramas, callBack)
            }
        }
    }

    fun createDramaDetail(
        drama: DramaBasic,
        bottomOffset: Int,
        scriptTipsTopMargin: Int,
        listener: View.OnClickListener?,
        eventAdapter: DramaEventAdapter
    ): DramaIndexWidget {
        // Precondition: drama must hold a DPDrama in rawT, as converter.convert sets it; anything
        // else fails this cast with ClassCastException.
        val dpDrama = drama.rawT as DPDrama
        // Opens at drama.index with infinite scroll off and the more option hidden; the top-left
        // tips are hidden when listener is null and otherwise get the listener, and SDK events go
        // to eventAdapter through DramaListenerAdapter.
        val widget = DPSdk.factory().createDramaDetail(
            DPWidgetDramaDetailParams.obtain()
                .id(dpDrama.id)
                .index(drama.index)
                .detailConfig(
                    DPDramaDetailConfig.obtain(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .bottomOffset(bottomOffset)
                        .infiniteScrollEnabled(false)
                        .scriptTipsTopMargin(scriptTipsTopMargin)
                        .hideLeftTopTips(listener == null, listener)
                        .hideMore(true)
                        .listener(DramaListenerAdapter(eventAdapter))
                )
        )
        // The SDK widget is handed out only behind the DramaIndexWidget interface.
        return DramaWidgetWrapper(widget)
    }

    //小剧场
    companion object converter {
        /**
         * Returns null only for null input; otherwise copies each SDK field into both of its
         * DramaBasic aliases (id and dramaId, title and dramaName, and so on) and stores the
         * DPDrama itself in rawT for later casts. The id becomes its decimal string, so 123L gives
         * "123".
         */
        fun convert(drama: DPDrama?): DramaBasic? {
            drama ?: return null
            return DramaBasic().also {
                it.id = drama.id.toString()
                it.dramaId = it.id
                it.title = drama.title
                it.dramaName = drama.title
                it.cover = drama.coverImage
                it.coverUrl = drama.coverImage
                it.status = drama.status
                it.total = drama.total
                it.totalEpisodes = drama.total
                it.index = drama.index
                it.currentEpisode = drama.index
                it.type = drama.type
                it.extraInfo = drama.type
                it.desc = drama.desc
                it.scriptName = drama.scriptName
                it.scriptAuthor = drama.scriptAuthor
                it.rawT = drama
            }
        }
    }

    /**
     * Adapts a list callback to the SDK callback with no retry: errors and null lists both become
     * an empty list, and successful entries are converted with nulls dropped.
     */
    class DramaListCallback(private val callback: (list: List<DramaBasic>) -> Unit) :
        IDPWidgetFactory.DramaCallback {
        override fun onError(code: Int, msg: String?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + code +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + msg
            callback(ArrayList())
        }

        override fun onSuccess(dataList: List<DPDrama>?, map: Map<String, Any>?) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dataList
            if (dataList != null) {
                val list = dataList.mapNotNull { converter.convert(it) }
                callback(list)
            } else {
                callback(ArrayList())
            }
        }
    }

    /**
     * Forwards each DramaIndexWidget call straight to the wrapped SDK widget.
     */
    class DramaWidgetWrapper(private val widget: IDPWidget) : DramaIndexWidget {
        override fun canBackPress(): Boolean {
            return widget.canBackPress()
        }

        override fun backRefresh() {
            widget.backRefresh()
        }

        override fun destroy() {
            widget.destroy()
        }

        override fun getCurrentDramaIndex(): Int {
            return widget.currentDramaIndex
        }

        override fun getFragment(): Fragment {
            return widget.fragment
        }

        override fun refresh() {
            widget.refresh()
        }

        override fun scrollToTop() {
            widget.scrollToTop()
        }

        /**
         * Only time is passed on to widget.seekTo.
         */
        override fun seekTo(index: Int, time: Long) {
            widget.seekTo(time)
        }

        override fun setCurrentDramaIndex(index: Int) {
            widget.currentDramaIndex = index
        }
    }

    /**
     * Translates SDK listener callbacks into DramaEventAdapter calls, converting DPDrama arguments
     * through converter and passing the SDK maps through unchanged. The pairing is fixed here by
     * hand, for example onDPVideoPause goes to onEpisodeChanged and onDPVideoPlay to onRewardInfo,
     * so a change on either side needs this table checked.
     */
    class DramaListenerAdapter(private val eventAdapter: DramaEventAdapter) : IDPDramaListener() {
        /**
         * 剧集点击，返回值：是否拦截链路，true 拦截 false 不拦截
         * drama 剧集对象
         * index 剧集 index
         */
        override fun isNeedBlock(
            drama: DPDrama?,
            index: Int,
            map: Map<String, Any>?
        ): Boolean {
            // A null drama from the SDK reaches the adapter as null, since convert returns null
            // for it.
            return eventAdapter.shouldIntercept(converter.convert(drama), index, map)
        }

        override fun onDPClose() {
            eventAdapter.onPlayerReset()
        }

        /**
         * 换集，从哪一集到哪一集
         * newIndex 当前新集数
         */
        override fun onDPPageChange(
            newIndex: Int,
            map: Map<String, Any>?
        ) {
            eventAdapter.onSeekTo(newIndex, map)
        }

        override fun onDPRequestFail(
            errorCode: Int,
            errorMsg: String?,
            map: Map<String, Any>?
        ) {
            eventAdapter.onLoadFailed(errorCode, errorMsg, map)
        }

        override fun onDPRequestStart(map: Map<String, Any>?) {
            eventAdapter.onPlayStart(map)
        }

        override fun onDPRequestSuccess(list: List<Map<String, Any>>?) {
            eventAdapter.onEpisodesLoaded(list)
        }

        override fun onDPSeekTo(position: Int, duration: Long) {
            eventAdapter.onProgressUpdate(position, duration)
        }

        override fun onDPVideoCompletion(map: Map<String, Any>?) {
            eventAdapter.onVideoEnd(map)
        }

        override fun onDPVideoContinue(map: Map<String, Any>?) {
            eventAdapter.onUnlockInfo(map)
        }

        /**
         * 全剧完结离开抖音小剧场页面的回调
         */
        override fun onDPVideoOver(map: Map<String, Any>?) {
            eventAdapter.onDramaInfo(map)
        }

        override fun onDPVideoPause(map: Map<String, Any>?) {
            eventAdapter.onEpisodeChanged(map)
        }

        override fun onDPVideoPlay(map: Map<String, Any>?) {
            eventAdapter.onRewardInfo(map)
        }

        /**
         * The SDK's reward callback is wrapped so the adapter can report a reward without seeing
         * the SDK type; a null callback is allowed and is simply never notified.
         */
        override fun showAdIfNeeded(drama: DPDrama?, callback: Callback?, map: Map<String, Any>?) {
            eventAdapter.onActionClicked(
                converter.convert(drama),
                RewardCallbackAdapter(callback),
                map
            )
        }

        /**
         * Passes onDramaRewardArrived on to the SDK callback when one was given and does nothing
         * otherwise.
         */
        class RewardCallbackAdapter(val callback: Callback?) : DramaEventAdapter.DramaRewardListener {
            override fun onDramaRewardArrived() {
                callback?.onDramaRewardArrived()
            }
        }
    }
}
