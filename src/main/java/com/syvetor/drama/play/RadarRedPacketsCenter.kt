/*
 * Keeps one shared scanner that watches the high-eCPM pool and picks caches to surface as red
 * packets. checkScanRedPacked does the core work and is triggered by pool load events, the
 * main-thread handler, resumes and ad loads. It syncs redPackets with the ids now in the pool,
 * then hands the first new cache that passes the threshold check to scanCallback, and stays busy
 * until that callback's completion function runs. The paused and busy flags gate every scan.
 * startScanRedPacked registers the pool listener and starts the timer, stopScanning removes the
 * listener, pollNextRedPacket consumes queued entries, and startWatchBigVideo drives the shared ad
 * loader.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.drama.a.AHighEcpmDramaA
import com.syvetor.drama.a.AHighEcpmPool
import com.syvetor.drama.datacenter.DataCenter
import unnamed.AdManager2
import unnamed.AdRequest
import unnamed.AppHelper
import unnamed.AdCallback2
import unnamed.StringDecoder
import unnamed.ThresholdChecker

class RadarRedPacketsCenter {
    /**
     * Gets needShow, the chosen cache and a completion function; scanning stays blocked until that
     * function is called, and calling it schedules the next scan 10 seconds later.
     */
    var scanCallback: ((Boolean, ValidCache, () -> Unit) -> Unit)? =
        null
    private var paused = false
    /**
     * Fired on each scan of a non-empty pool with the first pool cache whose id is not in
     * shownPackets, before any threshold check.
     */
    var onCandidateSelected: ((ValidCache) -> Unit)? = null
    /**
     * Set while scanCallback handles a cache; cleared by its completion function, stopScanning or
     * startScanRedPacked.
     */
    private var busy = false
    var onScanListUpdated: ((Set<ValidCache>) -> Unit)? = null
    private var onDramaLoaded: ((AHighEcpmDramaA) -> Unit)? = null
    /**
     * Accepted caches; on every scan they are pruned to ids still in the pool, and
     * pollNextRedPacket takes them from the front.
     */
    private val redPackets = sortedSetOf<ValidCache>()
    /**
     * Each accepted cache is added here and this class never removes one, so onCandidateSelected
     * skips those ids for the singleton's lifetime.
     */
    private val shownPackets = sortedSetOf<ValidCache>()
    private val scheduledScanning by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Posted by scheduleScan after 60 seconds and by the scanCallback completion after 10 seconds;
     * every scan removes it first, so at most one copy is pending.
     */
    private val scheduledScanningRunnable: Runnable by lazy {
        Runnable {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            checkScanRedPacked()
        }
    }
    /**
     * One loader serves every startWatchBigVideo call, so each call replaces the previous
     * listener.
     */
    private val adLoader: AdManager2

    init {
        val adRequest = AdRequest()
        adRequest.context = AppHelper.getApplication()
        adRequest.adPosition = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        adLoader = AdManager2(adRequest)
    }

    companion object {
        private const val scanDelayMillis = 60_000L
        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Lazy singleton, so all state in this class is process-wide through instance.
         */
        private val INSTANCE by lazy { RadarRedPacketsCenter() }
        val instance: RadarRedPacketsCenter
            get() = INSTANCE
    }

    /**
     * The callback gets null if the ad fails to load, or, after the ad closes, the string
     * DataCenter returns for index; the listener is set before the show request so no event is
     * missed.
     */
    fun startWatchBigVideo(
        activity: Activity, cache: ValidCache, index: Int, pageSize: Int,
        startWatchBigVideoOverFun: (String?) -> Unit
    ) {
        adLoader.setAdListener(object : AdCallback2() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                adLoader.showWithTip(activity, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                checkScanRedPacked()
            }

            override fun onAdFailed(msg: String?) {
                super.onAdFailed(msg)
                startWatchBigVideoOverFun.invoke(null)
            }

            override fun onAdClosed() {
                super.onAdClosed()
                // A pageSize of 0 is sent as 1; any other value passes unchanged.
                DataCenter.instance.requestStringByIndex(index, pageSize.takeIf { it!=0 } ?: 1, 1) {
                    startWatchBigVideoOverFun.invoke(it)
                }
            }
        })
        adLoader.showWithDefaultTimeout()
    }

    /**
     * Scans that run while paused return at once, including the queued delayed runnable when it
     * fires.
     */
    fun pauseScanning(){
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        paused = true
    }

    /**
     * Handler callbacks stay queued, and with paused and busy both false, a queued runnable can
     * still scan after this call.
     */
    fun stopScanning() {
        onDramaLoaded?.let {
            AHighEcpmPool.instance.removeListener(it)
        }
        paused = false
        busy = false
    }

    /**
     * The listener is created once and reused, so removeListener in stopScanning finds the same
     * instance.
     */
    fun startScanRedPacked() {
        if (onDramaLoaded == null) {
            onDramaLoaded = {
                checkScanRedPacked()
            }
        }
        onDramaLoaded?.let {
            AHighEcpmPool.instance.addListener(
                it
            )
        }
        busy = false
        // Scans what the pool already holds and arms the 60-second timer; loadAll then lets each
        // new load trigger a scan through onDramaLoaded.
        scheduleScan()
        AHighEcpmPool.instance.loadAll()
    }

    /**
     * Returns true and drops the head of redPackets if one exists; otherwise returns true,
     * removing nothing, if any pool cache passes the threshold, else false.
     */
    fun pollNextRedPacket(): Boolean {
        val poolValidCaches = AHighEcpmPool.instance.getValidCaches()
        // With an empty pool, redPackets is kept as it is.
        if (poolValidCaches.isNotEmpty()) {
            val toRemove = sortedSetOf<ValidCache>()
            for (cache in redPackets) {
                val notInPool = poolValidCaches.none { it.id == cache.id }
                if (notInPool) toRemove.add(cache)
            }
            redPackets.removeAll(toRemove)
        }
        if (redPackets.isNotEmpty()) {
            redPackets.pollFirst()
            return true
        } else {
            for (poolValidCache in poolValidCaches) {
                val dramaIndexByCache = DataCenter.instance.getDramaIndexByCache()
                if (dramaIndexByCache != null) {
                    val meetsThreshold = ThresholdChecker.meetsThreshold(
                        dramaIndexByCache.highEcpmJudgeList,
                        dramaIndexByCache.highEcpmComparePre,
                        poolValidCache.ecpm.toString()
                    )
                    if (meetsThreshold) {
                        return true
                    }
                }
            }
        }
        return false
    }
    private fun scheduleScan() {
        checkScanRedPacked()
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)
        scheduledScanning.postDelayed(scheduledScanningRunnable, scanDelayMillis)
    }

    /**
     * Posts a one-off scan after 60000/6 = 10,000 ms; it is not the tracked runnable, so the
     * removeCallbacks call in each scan doesn't cancel it.
     */
    fun resumeScanningLater() {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        paused = false
        scheduledScanning.postDelayed({
            checkScanRedPacked()
        }, scanDelayMillis/6)
    }



    fun checkScanRedPacked(needShow:Boolean=false) {
        // Cancelling first means a scan that accepts nothing leaves no timer pending unless its
        // caller posts one, as scheduleScan does.
        scheduledScanning.removeCallbacks(scheduledScanningRunnable)
        if (paused) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        if (busy) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            return
        }
        val poolValidCaches = AHighEcpmPool.instance.getValidCaches()
        if (poolValidCaches.isNotEmpty()) {
            for (poolValidCach in poolValidCaches) {
                val id = poolValidCach.id
                if (!hasShownPacket(id)) {
                    onCandidateSelected?.invoke(poolValidCach)
                    break
                }
            }
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + poolValidCaches
            val toRemove = sortedSetOf<ValidCache>()
            // 找出需要从红包中删除的项
            for (existingPack in redPackets) {
                val notInNew = poolValidCaches.none { it.id == existingPack.id }
                if (notInNew) {
                    toRemove.add(existingPack)
                }
            }
            redPackets.removeAll(toRemove)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redPackets
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // Only one cache can be accepted per scan. Example: if the first entry of redPackets
            // has ecpm 50, a new cache with ecpm 50 ends the loop, and later pool caches are not
            // checked; one with ecpm 80 goes on to the threshold test.
            for (poolValidCache in poolValidCaches) {
                val id = poolValidCache.id
                val existing = hasRedPacket(id)
                if (!existing) {
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + poolValidCache.ecpm
                    // 检查队列中的首个缓存是否更优
                    val isBetterThanQueueItems =
                        redPackets.isNotEmpty() && redPackets.first().ecpm >= poolValidCache.ecpm
                    if (isBetterThanQueueItems) {//比较起来没有更好的
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        break
                    } else {
                        val dramaIndexByCache =
                            DataCenter.instance.getDramaIndexByCache()
                        if (dramaIndexByCache != null) {
                            val meetsThreshold = ThresholdChecker.meetsThreshold(
                                dramaIndexByCache!!.highEcpmJudgeList,
                                dramaIndexByCache!!.highEcpmComparePre, poolValidCache.ecpm.toString()
                            )
                            if (meetsThreshold) {
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + poolValidCache.ecpm
                                // The cache goes into both sets and listeners get the new set;
                                // busy then blocks further scans until the completion function
                                // below runs.
                                redPackets.add(poolValidCache)
                                shownPackets.add(poolValidCache)
                                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + redPackets
                                onScanListUpdated?.invoke(redPackets)
                                busy = true
                                scanCallback?.invoke(needShow,poolValidCache) {
                                    busy = false
                                    scheduledScanning.removeCallbacks(scheduledScanningRunnable)
                                    scheduledScanning.postDelayed(scheduledScanningRunnable, 10_000)
                                } // 下次扫描时再更新
                                return
                            }
                        }
                    }
                }else{
                    // Ids already queued are skipped, and listeners are notified each time.
                    onScanListUpdated?.invoke(redPackets)
                    continue
                }
            }
            onScanListUpdated?.invoke(redPackets)
        } else {
            // An empty pool empties the queue, so listeners see an empty set.
            redPackets.clear()
            onScanListUpdated?.invoke(redPackets)
        }
    }

    private fun hasRedPacket(id: String): Boolean {
        val redPackets1 = redPackets
        for (item in redPackets1) {
            val value = item.id == id
            if (value) {
                return true
            }
        }
        return false
    }

    /**
     * Matches on id alone.
     */
    private fun hasShownPacket(id: String): Boolean {
        return shownPackets.any { it.id == id }
    }
}
