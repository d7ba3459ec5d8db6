package com.syvetor.drama.play

import android.content.Intent
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.MainService
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.csj.CSJDramaPlayFragment
import com.syvetor.drama.play.inner.InnerDramaPlayFragment
import com.syvetor.drama.play.ks.KSDramaPlayFragment
import com.bytedance.sdk.dp.DPDrama
import com.bytedance.sdk.dp.DPSdk
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsContentPage
import com.kwad.sdk.api.SdkConfig
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import unnamed.DramaItem
import unnamed.OneArgCallback
import unnamed.DramaChannel
import com.syvetor.main.indexRequestEnded
import com.syvetor.main.indexRequestUnderWay
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import java.util.concurrent.TimeUnit

/** The play page from its entry, with each source's player embedded where initDrama's hidden route stops it. */
internal class PlayPage(playerRoute: String, playerField: String, setUp: (Fragment) -> Unit = {}) {
    // the page the launchers open, at its route
    @Suppress("UNCHECKED_CAST")
    val controller: ActivityController<DramaPlayActivity> = Robolectric.buildActivity(
        ARouter.getInstance().build("/Drama/DramaPlayActivity").also { LogisticsCenter.completion(it) }.destination as Class<DramaPlayActivity>)
    val activity: DramaPlayActivity get() = controller.get()
    val player: Fragment

    init {
        // the page's worker threads meet hidden addresses: keep the start's CrashHandler (restart = exit) from
        // ending the test JVM
        Thread.setDefaultUncaughtExceptionHandler(null)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        unnamed.MediaStoreProperties.getInstance().putProperty("", "0") // the stored code, as the start's tests store it
        // onCreate builds the player of the drama's source from a hidden route, which ARouter refuses
        assertThrows(HandlerException::class.java) { controller.create() }
        player = ARouter.getInstance().build(playerRoute).navigation() as Fragment
        setUp(player)
        // the rest of initDrama: the player is the page's, with its listener, in the page's container
        DramaPlayActivity::class.java.getDeclaredField(playerField).apply { isAccessible = true }.set(activity, player)
        DramaPlayActivity::class.java.getDeclaredMethod("initDramaPlayFragment").apply { isAccessible = true }.invoke(activity)
        activity.supportFragmentManager.beginTransaction().replace(R.id.fl_play_container, player).commitNow()
        controller.start().resume()
    }

    fun idle() = ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS)

    /** Runs the page (and the detail request's worker threads) until [done]; gives what stopped it on the way. */
    fun settle(done: () -> Boolean): List<Throwable> {
        val stops = mutableListOf<Throwable>()
        repeat(200) {
            if (done()) return stops
            Thread.sleep(10)
            runCatching { idle() }.exceptionOrNull()?.let { stops += it }
        }
        return stops
    }

    /** Runs the page on until the player's detail handler stops at the watch notice's request, whose address is hidden. */
    fun idleToNoticeRequest() {
        val stop = runCatching { idle() }.exceptionOrNull()!!
        assertTrue(stop.stackTrace.any { it.methodName == "observeDramaData" })
        idle()
    }
}

/** The index request's answer (its address and keys are hidden), handed to DataCenter's response handler. */
internal fun answerIndex(answer: JSONObject) {
    val center = DataCenter.instance
    val ended = Class.forName("com.syvetor.drama.datacenter.RequestIndexNeedConfigSuccess")
        .getDeclaredConstructor(DataCenter::class.java).apply { isAccessible = true }.newInstance(center)
    DataCenter.Companion::class.java.declaredMethods.first { it.name == "applyResponse" }.apply { isAccessible = true }
        .invoke(DataCenter.Companion, -1L, center, ended, true, JSONObject().put("", answer.toString()))
}

/** Job 1: a drama plays in the play page from each of its sources. */
@RunWith(RobolectricTestRunner::class)
class PlayerSourcesTest {

    @Before
    fun indexUnderWay() = indexRequestUnderWay()

    @After
    fun indexEnded() = indexRequestEnded()

    @Test
    fun ownSourceListsTheDramasEpisodesInThePlayer() {
        val page = PlayPage("/Drama/InnerDramaPlayFragment", "innerDramaPlayFragment") { (it as InnerDramaPlayFragment).dramaId = "7" }
        val drama = JSONObject().put("dramaId", "7").put("dramaName", "Sea").put("maxEpisodeNo", 3).put("current", 1)
            .put("playUrl", "http://127.0.0.1/7.mp4")
        answerIndex(JSONObject().put("configInfo", JSONObject().put("topDramaConfigs", JSONArray().put(drama))))
        page.idleToNoticeRequest()

        assertEquals("7", page.activity.dramaItem!!.gzZpDrama.dramaId)
        val view = page.player.requireView()
        assertEquals("Sea", view.findViewById<TextView>(R.id.drama_title).text.toString())
        assertEquals("3", view.findViewById<TextView>(R.id.drama_episode_total).text.toString())
    }

    @Test
    fun csjPlayerEmbedsTheContentSdksDetailPage() {
        DPSdk.dramas.add(DPDrama().apply { id = 5; title = "Hill"; total = 10; index = 1 })
        (ComponentManager.getInstance().mainService as MainService).markReady() // as MainActivity does
        val page = PlayPage("/Drama/CSJDramaPlayFragment", "csjDramaPlayFragment") { (it as CSJDramaPlayFragment).dramaId = "5" }
        val waiting = DataCenter.instance.listeners.size
        page.settle { DataCenter.instance.listeners.size > waiting } // the detail request waits for the index
        answerIndex(JSONObject().put("configInfo", JSONObject()))
        val player = page.player as CSJDramaPlayFragment
        val stops = page.settle { player.childFragmentManager.findFragmentById(R.id.fl_container) != null }
        DPSdk.dramas.clear()

        assertTrue(stops.single().stackTrace.any { it.methodName == "observeDramaData" })
        assertEquals("5", page.activity.dramaItem!!.gzdpDrama.id)
        assertEquals("Hill", player.requireView().findViewById<TextView>(R.id.drama_title).text.toString())
    }

    /** The Kuaishou player of a 4-episode drama, and the SDK page it loaded. */
    private fun kuaishou(): Pair<PlayPage, KsContentPage> {
        KsAdSDK.init(RuntimeEnvironment.getApplication(), SdkConfig.Builder().build())
        val channel = DramaChannel().apply { tubeId = 9; tubeName = "River"; totalEpisodeCount = 4 }
        // the channel launcher keeps the drama, then opens the page by a hidden route
        assertThrows(HandlerException::class.java) { DramaPlayActivity.openWithChannel(RuntimeEnvironment.getApplication(), channel) }
        val page = PlayPage("/Drama/KSDramaPlayFragment", "ksDramaPlayFragment")
        val handle = KSDramaPlayFragment::class.java.getDeclaredField("loadTubeContentPage").apply { isAccessible = true }.get(page.player)!!
        val sdkPage = handle.javaClass.getDeclaredField("contentPage").apply { isAccessible = true }.get(handle) as KsContentPage
        answerIndex(JSONObject().put("configInfo", JSONObject()))
        page.idle()
        return page to sdkPage
    }

    private fun episode(no: Int) = KsContentPage.ContentItem().apply {
        tubeData = KsContentPage.KSTubeData().apply { tubeId = 9; tubeName = "River"; episodeNumber = no; totalEpisodeCount = 4 }
    }

    @Test
    fun kuaishouPlayerTakesTheDramaFromTheSdksPlayStart() {
        val (page, sdkPage) = kuaishou()
        sdkPage.videoListener.onVideoPlayStart(episode(2))
        // the drama reaches the page, then the watch notice's request stops at its hidden address
        val stop = runCatching { page.idle() }.exceptionOrNull()!!
        assertTrue(stop.stackTrace.any { it.methodName == "observeUserState" })
        assertEquals(9L, page.activity.dramaItem!!.gzKsDrama.info.tubeId)
        assertSame(sdkPage.fragment, page.player.childFragmentManager.findFragmentById(R.id.fl_container))
    }

    /** The watch notice's count request and the play records, which DataCenter sends to hidden addresses: held here. */
    @Implements(DataCenter::class)
    class HeldRecords {
        @Implementation
        fun requestCount(callback: OneArgCallback<Int, Unit>?) {
        }

        @Implementation
        fun reportDrama(dramaItem: DramaItem, dramaId: String, episode: Int, stage: Int, name: String, type: String, source: Int,
                        onSuccess: ((Int) -> Unit)?, onFail: ((String) -> Unit)?) {
            stages += stage
        }

        companion object {
            val stages = mutableListOf<Int>()
        }
    }

    /** An episode watched past its mark is recorded as watched once, however often it is paused and resumed after. */
    @Test
    @Config(instrumentedPackages = ["com.syvetor.drama.datacenter"], shadows = [HeldRecords::class])
    fun aKuaishouEpisodeWatchedPastItsMarkIsRecordedOnceThoughPausedAndResumedAfter() {
        HeldRecords.stages.clear()
        val (page, sdkPage) = kuaishou()
        answerIndex(JSONObject().put("configInfo", JSONObject().put("viewFinishEpisodeRatio", 0.5)))
        val second = episode(2).apply { videoDuration = 1000 }
        sdkPage.videoListener.onVideoPlayStart(second)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) // played (1), then watched past half its length (2)
        assertEquals(listOf(1, 2), HeldRecords.stages)
        repeat(2) {
            sdkPage.videoListener.onVideoPlayPaused(second)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
            sdkPage.videoListener.onVideoPlayResume(second)
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        }
        assertEquals(listOf(1, 2), HeldRecords.stages)
    }

    /** A new intent opens an own-source drama in the page that plays a Kuaishou one: the page leaves the Kuaishou player. */
    @Test
    fun aNewIntentsOwnSourceDramaTakesThePageFromTheKuaishouPlayer() {
        val (page, _) = kuaishou()
        // the new intent's drama (its extras' keys are hidden and no code injects them: set as the injector would)
        page.activity.dramaId = "7"
        page.activity.dramaSourceType = 3
        // initDrama builds the own-source player from a hidden route, which ARouter refuses: the rest as PlayPage does it
        val stop = runCatching { page.controller.newIntent(Intent()) }.exceptionOrNull()!!
        assertTrue(generateSequence(stop) { it.cause }.any { it is HandlerException })
        val inner = ARouter.getInstance().build("/Drama/InnerDramaPlayFragment").navigation() as InnerDramaPlayFragment
        inner.dramaId = "7"
        DramaPlayActivity::class.java.getDeclaredField("innerDramaPlayFragment").apply { isAccessible = true }.set(page.activity, inner)
        DramaPlayActivity::class.java.getDeclaredMethod("initDramaPlayFragment").apply { isAccessible = true }.invoke(page.activity)
        indexRequestUnderWay() // the own-source player's detail waits for the index
        page.activity.supportFragmentManager.beginTransaction().replace(R.id.fl_play_container, inner).commitNow()
        val drama = JSONObject().put("dramaId", "7").put("dramaName", "Sea").put("maxEpisodeNo", 3).put("current", 1)
        answerIndex(JSONObject().put("configInfo", JSONObject().put("topDramaConfigs", JSONArray().put(drama))))
        page.idleToNoticeRequest()
        assertEquals("7", page.activity.dramaItem!!.gzZpDrama.dramaId)

        // a locked episode's unlock popup is the own-source one, not the Kuaishou player's
        page.activity.unlockDramaDialogShow(page.activity.dramaItem!!.getEpisode(3)!!)
        runCatching { page.idle() }
        assertTrue(page.activity.unlockDramaDialog.isShowing)
        assertEquals(R.layout.gz_drama_un_lock_drama_dialog, page.activity.unlockDramaDialog.getLayoutResource())
    }

    /** Job 7: the last episode played out opens the drama-over popup, whose "open" leaves the player by a hidden route. */
    @Test
    fun theLastEpisodePlayedOutOpensTheDramaOverPopup() {
        val (page, sdkPage) = kuaishou()
        sdkPage.videoListener.onVideoPlayStart(episode(4))
        runCatching { page.idle() } // stops at the watch notice's hidden address, before the start records the episode
        page.activity.dramaItem!!.localIndex = 4
        sdkPage.videoListener.onVideoPlayCompleted(episode(4))
        runCatching { page.idle() }
        val popup = page.activity.dramaOverDramaDialog
        assertTrue(popup.isShowing)
        val open = runCatching { popup.findViewById<android.view.View>(R.id.iv_open).performClick(); page.idle() }.exceptionOrNull()!!
        assertTrue(open.stackTrace.any { it.methodName == "navigateAndFinish" })
    }
}
