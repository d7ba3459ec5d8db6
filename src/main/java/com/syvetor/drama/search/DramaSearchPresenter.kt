/*
 * Bridges a drama search screen's callback to DataCenter, AppStatsStore and SearchStats. Each
 * public method starts one lookup and reports the result through the callback: search results,
 * typed-ahead tips, saved search records, or the two recommendation lists. Record reads and tip
 * lookups are wrapped in RxJava observables whose subscriptions are kept in two fields. Writes to
 * the record list are deferred through MainThreadPoster. destroy disposes both subscriptions and
 * drops the callback, so results that arrive later reach no one.
 */
package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.DramaUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.AppStatsStore
import unnamed.DramaItem
import unnamed.DramaSearchCallback
import unnamed.MainThreadPoster
import unnamed.PlaybackControl
import unnamed.SearchStats
import unnamed.StringDecoder
import unnamed.isBlankText

class DramaSearchPresenter(private var callback: DramaSearchCallback? = null) : PlaybackControl {

    /**
     * Subscription of the latest loadSearchRecords call; only destroy disposes it.
     */
    private var recordDisposable: Disposable? = null
    /**
     * Subscription of the current tip lookup; searchDramaTip disposes it before each new keyword,
     * so a slower answer for an older keyword is no longer dispatched.
     */
    private var tipDisposable: Disposable? = null

    /**
     * Logs the tip count for the keyword before handing the list to the callback; once destroy has
     * cleared the callback, only the stats call still happens.
     */
    private fun dispatchSearchTips(keyword: String, presenter: DramaSearchPresenter, list: List<DramaItem>) {
        SearchStats.onSearchResult(
            keyword,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            list.size
        )
        presenter.callback?.searchDramaTipCallback(list)
    }

    private fun fetchSearchRecords(emitter: ObservableEmitter<List<String>>) {
        emitter.onNext(AppStatsStore.getRecordList())
    }

    /**
     * Turns DataCenter's callback into a single emission, with a null list becoming empty. The
     * stream never completes and ends only through disposal.
     */
    private fun fetchSearchTips(keyword: String, emitter: ObservableEmitter<List<DramaItem>>) {
        DataCenter.getInstance()
            .searchDrama(keyword, { list -> emitter.onNext(list.orEmpty()) })
    }

    private fun clearSearchRecords() { AppStatsStore.saveRecordList(emptyList()) }

    private fun dispatchSearchRecords(presenter: DramaSearchPresenter, list: List<String>) {
        presenter.callback?.searchRecordListCallback(list)
    }

    private fun persistSearchRecords(list: List<String>) {
        AppStatsStore.saveRecordList(list)
    }

    fun searchDramaResult(searchKey: String, searchSource: String) {
        // A blank key answers at once with an empty list and sends no stats, so an empty query
        // never reaches DataCenter.
        if (isBlankText(searchKey)) {
            callback?.searchDramaResultCallback(emptyList())
        } else {
            SearchStats.onSearch(searchKey, searchSource)
            DataCenter.getInstance()
                .searchDrama(searchKey, { it ->
                    SearchStats.onSearchResult(searchKey, searchSource, it.orEmpty().size)
                    callback?.searchDramaResultCallback(it.orEmpty())
                })
        }
    }

    override fun destroy() {
        recordDisposable?.dispose()
        tipDisposable?.dispose()
        // Clearing the callback makes every later `callback?.` call a no-op, which covers the
        // DataCenter lookups that have no subscription to dispose.
        callback = null
    }

    override fun pause() {

    }

    override fun resume() {

    }

    fun loadSearchRecords() {
        // Reads the stored records on the io scheduler and delivers them on the Android main
        // thread.
        recordDisposable = Observable.create<List<String>> { emitter ->
            fetchSearchRecords(emitter)
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { list ->
                this.dispatchSearchRecords(this, list)            }
    }

    fun searchDramaTip(keyword: String) {
        tipDisposable?.dispose()
        if (isBlankText(keyword)) {
            callback?.searchDramaTipCallback(emptyList())
        } else {
            SearchStats.onSearch(keyword, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // No scheduler is set, so the create block runs on the calling thread when subscribe
            // is called.
            tipDisposable = Observable.create<List<DramaItem>> { emitter ->
                fetchSearchTips(keyword, emitter)
            }
                .subscribe { list ->
                    this.dispatchSearchTips(keyword, this, list)
                }
        }
    }

    fun clearSearchHistory() { MainThreadPoster.post {
        this.clearSearchRecords()
    } }

    fun getRecommendDramaList() {
        // Both recommendation lists are resolved the same way: the ids are turned into drama
        // details. If fewer details than ids come back (for example 10 ids and 7 details),
        // DramaUtil receives both lists and reports the result itself. The all-see branch passes 1
        // and the guess-you-like branch passes 2.
        DataCenter.getInstance()
            .fetchDramaList(
                { allSeeIdList ->
                    DataCenter.getInstance().requestDramaDetail(
                        allSeeIdList
                    ) { list ->
                        // Fewer dramas than ids came back: let DramaUtil fill up the rest
                        if (allSeeIdList.size > list.size) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            DramaUtil.fetchUpDpDramaAtTheEnd(
                                allSeeIdList,
                                list,
                                1,
                                { callback?.allSeeDramaListCallback(it) }
                            )
                        } else {
                            callback?.allSeeDramaListCallback(list)
                        }
                    }
                }, { guessYouLikeIdList ->
                    DataCenter.getInstance().requestDramaDetail(
                        guessYouLikeIdList
                    ) { list ->
                        if (guessYouLikeIdList.size > list.size) {
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            DramaUtil.fetchUpDpDramaAtTheEnd(
                                guessYouLikeIdList,
                                list,
                                2,
                                { callback?.guestYouLikeDramaListCallback(it) }
                            )
                        } else {
                            callback?.guestYouLikeDramaListCallback(list)
                        }
                    }
                })
    }

    /**
     * Persisting is posted through MainThreadPoster rather than run inline, so the write happens
     * after this call returns.
     */
    fun saveSearchRecords(list: List<String>) { MainThreadPoster.post {
        this.persistSearchRecords(list)
    } }
}
