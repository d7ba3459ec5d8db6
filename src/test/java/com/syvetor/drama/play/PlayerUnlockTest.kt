package com.syvetor.drama.play

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.play.inner.InnerDramaPlayFragment
import com.syvetor.main.indexRequestEnded
import com.syvetor.main.indexRequestUnderWay
import com.syvetor.drama.model.DramaNetModel
import com.syvetor.drama.util.OperateModeUtil
import com.kwad.sdk.api.KsAdSDK
import com.qq.e.comm.managers.GDTAdSdk
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType
import com.talratra.guang.adcore.ad.data.pb.AdConfigProto.AdConfigResp
import org.json.JSONArray
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import unnamed.DownloadRecord
import unnamed.AdManager2
import unnamed.AdRequest
import unnamed.AdSlotLoadTest
import unnamed.DramaItem
import unnamed.HeldRequests
import unnamed.MmkvProvider
import unnamed.ShowCountStore
import unnamed.UserGroupTexts
import unnamed.RequestCallbacks
import unnamed.ReceiveAwardBean
import unnamed.TwoArgCallback
import unnamed.UserProfile
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Jobs 2, 3 and 4: the episode sheet of the playing drama, and a locked episode unlocked by ad, membership or ticket. The
 * ads load through the program's own slots (the position config's request, to a hidden address, held and answered here)
 * from the Kuaishou stand-in, registered just after its hidden-name match.
 */
@RunWith(RobolectricTestRunner::class)
class PlayerUnlockTest {

    private lateinit var held: HeldRequests

    @Before
    fun indexUnderWay() {
        indexRequestUnderWay()
        held = HeldRequests()
        AdSlotLoadTest.registerNetworks()
    }

    @After
    fun indexEnded() {
        indexRequestEnded()
        AdSlotLoadTest.unregisterNetworks()
        held.close()
        KsAdSDK.closedBeforeReward = false
        HeldAnswers.unlock = null
        HeldAnswers.sent.clear()
    }

    /** The own-source player showing a 3-episode drama, for a user of the given membership. */
    private fun playing(member: JSONObject): PlayPage {
        val page = PlayPage("/Drama/InnerDramaPlayFragment", "innerDramaPlayFragment") { (it as InnerDramaPlayFragment).dramaId = "7" }
        val drama = JSONObject().put("dramaId", "7").put("dramaName", "Sea").put("maxEpisodeNo", 3).put("current", 1)
        answerIndex(JSONObject().put("currTime", System.currentTimeMillis()).put("configInfo", JSONObject().put("topDramaConfigs", JSONArray().put(drama)))
            .put("memberInfo", JSONObject().put("userMemberInfo", member)))
        page.idleToNoticeRequest()
        return page
    }

    private val listener get() = { page: PlayPage -> (page.player as InnerDramaPlayFragment).dramaPlayCallBack!! }

    @Test
    fun theEpisodeSheetOpensOnTheDramaAndAPickedLockedEpisodeGoesToItsUnlock() {
        val page = playing(JSONObject().put("memberType", 20))
        val view = page.player.requireView()
        // the sheet opens on the drama, then styles its tabs with a hidden colour and stops there
        val stop = listOf(R.id.select_episode, R.id.select_episode2)
            .mapNotNull { runCatching { view.findViewById<TextView>(it).performClick() }.exceptionOrNull() }.single()
        assertTrue(stop.stackTrace.any { it.methodName == "parseColor" })
        val sheet = ShadowDialog.getLatestDialog() as SelectEpisodeDialog
        assertSame(page.activity.dramaItem, sheet.dramaItem)

        val third = page.activity.dramaItem!!.getEpisode(3)!!
        assertTrue(third.locked)
        sheet.onEpisodeClickListener(third)
        page.idle()
        assertFalse(third.locked)
    }

    @Test
    fun membershipUnlocksALockedEpisodeWithoutAnAdOnlyWhileItLasts() {
        val expired = playing(JSONObject().put("memberType", 1).put("expireTime", 1L))
        val episode = expired.activity.dramaItem!!.getEpisode(2)!!
        listener(expired).onLockEpisode(episode)
        runCatching { expired.idle() } // a non-member goes on to the ticket and ad unlock
        assertTrue(episode.locked)

        answerIndex(JSONObject().put("currTime", System.currentTimeMillis()).put("memberInfo", JSONObject().put("userMemberInfo",
            JSONObject().put("memberType", 1).put("expireTime", System.currentTimeMillis() + 86_400_000L))))
        listener(expired).onLockEpisode(episode)
        expired.idle()
        assertFalse(episode.locked)
    }

    /** A non-member without a ticket on a locked episode: the unlock popup it gets. */
    private fun unlockPopup(page: PlayPage, episode: DramaItem.Episode): UnlockDramaDialog {
        answerIndex(JSONObject().put("currTime", System.currentTimeMillis()).put("currMovieTicket", 0).put("configInfo", JSONObject())
            .put("balanceInfo", JSONObject().put("balance", 1.5)).put("userStatisticalData", JSONObject()))
        listener(page).onLockEpisode(episode)
        runCatching { page.idle() }
        return page.activity.unlockDramaDialog.also { assertTrue(it.isShowing) }
    }

    /** The requests the unlock sends to hidden addresses (DramaNetModel's), held as they are sent, for the test to answer. */
    @Implements(DramaNetModel::class)
    class HeldAnswers {
        @Implementation
        fun postReport(info: DownloadRecord, listener: RequestCallbacks.SuccessCallback<JSONObject>, errorListener: RequestCallbacks.ErrorCallback) {
            unlock = listener
            sent += info
        }

        @Implementation
        fun fetchRaw(listener: RequestCallbacks.SuccessCallback<JSONObject>, errorListener: RequestCallbacks.ErrorCallback) {
            redpack = listener
        }

        companion object {
            var unlock: RequestCallbacks.SuccessCallback<JSONObject>? = null
            val sent = mutableListOf<DownloadRecord>()
            var redpack: RequestCallbacks.SuccessCallback<JSONObject>? = null
        }
    }

    /**
     * The popup's "open": the page's unlock ad asks for its position's config, answered with a Kuaishou reward video. The
     * presenter's ad positions are hidden strings, which the Kuaishou loader parses as its slot number: they are re-made, each
     * test its own (the ad stack keeps a position's load across tests).
     */
    private fun openTheAd(page: PlayPage, popup: UnlockDramaDialog, position: String) {
        DramaPlayPresenter::class.java.declaredFields.filter { it.type == AdManager2::class.java }.forEach {
            it.isAccessible = true
            it.set(page.activity.presenter, AdManager2(AdRequest().apply { context = page.activity; adPosition = position }))
        }
        val shown = ShowCountStore.getInstance().getTodayShowCount(position)
        popup.findViewById<View>(R.id.iv_open).performClick()
        runCatching { page.idle() }
        AdSlotLoadTest.answerPositionConfig(held.queued, position, AdSlotLoadTest.ksConfig("k1", 100.0))
        // the position's show count and its cached config share one hidden key: the count starts afresh
        MmkvProvider.getMmkv("").removeValueForKey(position)
        // the ad shows
        page.idle()
        assertEquals(shown + 1, ShowCountStore.getInstance().getTodayShowCount(position))
    }

    @Test
    @Config(instrumentedPackages = ["com.syvetor.drama.model"], shadows = [HeldAnswers::class])
    fun aLockedEpisodesAdClosedBeforeItsRewardSendsNoUnlockRequest() {
        val page = playing(JSONObject().put("memberType", 1).put("expireTime", 1L))
        val episode = page.activity.dramaItem!!.getEpisode(3)!!
        KsAdSDK.closedBeforeReward = true
        openTheAd(page, unlockPopup(page, episode), "1008")
        assertNull(HeldAnswers.unlock)
        assertTrue(episode.locked)
    }

    @Test
    @Config(instrumentedPackages = ["com.syvetor.drama.model"], shadows = [HeldAnswers::class])
    fun theUnlockPopupsOpenShowsTheAdWhoseRewardUnlocksTheEpisode() {
        val page = playing(JSONObject().put("memberType", 1).put("expireTime", 1L))
        val episode = page.activity.dramaItem!!.getEpisode(3)!!
        // the ad loads, shows and rewards: its unlock request is answered with a ticket, then the red-packet config it asks for
        openTheAd(page, unlockPopup(page, episode), "1007")
        HeldAnswers.unlock!!.onSuccess(JSONObject().put("", JSONObject().put("currMovieTicket", 1).put("awardMovieTicket", 1).toString()))
        page.idle()
        HeldAnswers.redpack!!.onSuccess(JSONObject().put("", "{}"))
        page.idle()
        val success = page.activity.successMovieTicketDramaDialog1
        assertTrue(success.isShowing)
        // its "go" uses the ticket on the episode
        success.findViewById<View>(R.id.iv_go).performClick()
        val stop = runCatching { page.idle() }.exceptionOrNull()!!
        assertTrue(stop.stackTrace.any { it.methodName == "parseColor" }) // the balance flies in, styled with a hidden colour
        page.idle()
        assertFalse(episode.locked)
    }

    /**
     * The unlock guide's watch-an-ad branch: its dialog ad (one GDT row of the given ad type at its hidden position) loads,
     * its page shows it, and the unlock request it sends (its price and source code) follows the close, or the failure.
     */
    private fun guideAd(adType: Int = 13): List<Pair<String?, Int>> {
        val page = playing(JSONObject().put("memberType", 1).put("expireTime", 1L))
        held.queued.clear()
        UnlockDramaGuideCallback(page.activity, page.activity.dramaItem!!.getEpisode(3)!!)("0.4", "0.2")
        val row = AdConfigResp.newBuilder().setStgId("stg-42").setAdPositionType(5).setBidShowTargetEcpm(1000)
            .addConfigs(AdConfigResp.AdRuleConfig.newBuilder().setAdPlatform("gdt").setAdId("g42").setAdType(adType).setEcpm(50.0)).build()
        AdSlotLoadTest.answerPositionConfig(held.queued, null, row)
        // the position's show count and its cached config share one hidden key: the count starts afresh, and the page
        // loading the ad at that position asks for its config again
        MmkvProvider.getMmkv("").removeValueForKey(UserGroupTexts.statusText)
        held.queued.clear()
        AdSlotLoadTest.answerPositionConfig(held.queued, null, row)
        runCatching { ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS) }
        return HeldAnswers.sent.map { it.tag to it.status }
    }

    @Test
    @Config(instrumentedPackages = ["com.syvetor.drama.model"], shadows = [HeldAnswers::class])
    fun theUnlockGuidesDialogAdShowsAndItsCloseSendsTheUnlockWithItsPriceAndSource() {
        assertEquals(listOf("1.0" to AInfoAdSourceType.OTHER.type), guideAd()) // the price GDT's stand-in reports
        assertEquals(1, ShowCountStore.getInstance().getTodayShowCount(UserGroupTexts.statusText))
    }

    @Test
    @Config(instrumentedPackages = ["com.syvetor.drama.model"], shadows = [HeldAnswers::class])
    fun anInterstitialDialogAdRowIsHeardLoadedOnceSoItShowsOnceAndSendsOneUnlock() {
        val shown = ShowCountStore.getInstance().getTodayShowCount(UserGroupTexts.statusText)
        assertEquals(listOf("1.0" to AInfoAdSourceType.OTHER.type), guideAd(12))
        assertEquals(shown + 1, ShowCountStore.getInstance().getTodayShowCount(UserGroupTexts.statusText))
    }

    @Test
    @Config(instrumentedPackages = ["com.syvetor.drama.model"], shadows = [HeldAnswers::class])
    fun aFailingDialogAdRowReachesTheUnlockGuideAsAFailure() {
        GDTAdSdk.errorCode = 5004
        try {
            assertEquals(listOf("" to AInfoAdSourceType.ERROR.type), guideAd())
        } finally {
            GDTAdSdk.errorCode = 0
        }
    }

    /** A ticket award without cash: the success popup shows the ticket alone, and its close hands on where it stood, to fly from. */
    @Test
    fun theTicketAloneOfTheSuccessPopupFliesFromWhereItStood() {
        val page = playing(JSONObject().put("memberType", 1).put("expireTime", 1L))
        answerIndex(JSONObject().put("currTime", System.currentTimeMillis()).put("balanceInfo", JSONObject().put("balance", 1.5)))
        val popup = page.activity.successMovieTicketDramaDialog1
        val from = mutableListOf<IntArray?>()
        popup.setBalanceBean(UserProfile().apply { awardMovieTicket = 1 })
        popup.setCloseCallback(TwoArgCallback { ticket, _ -> from += ticket })
        popup.show()
        page.idle()
        assertEquals(View.INVISIBLE, popup.findViewById<View>(R.id.g_tickect_balance).visibility)
        val ticket = popup.findViewById<View>(R.id.iv_move_tickect2)
        assertEquals(View.VISIBLE, ticket.visibility)
        popup.findViewById<View>(R.id.iv_close).performClick()
        page.idle()
        assertEquals(ticket.width, from.single()?.get(2))
    }

    @Test
    fun aMovieTicketUnlocksALockedEpisode() {
        val page = playing(JSONObject().put("memberType", 1).put("expireTime", 1L))
        val episode = page.activity.dramaItem!!.getEpisode(2)!!
        answerIndex(JSONObject().put("currTime", System.currentTimeMillis()).put("currMovieTicket", 1))
        page.activity.checkUseMovieTicket(episode)
        runCatching { page.idle() }
        assertFalse(episode.locked)
    }
    @Test
    fun theEpisodeAwardShowsItsPopupWhoseISeeLeadsToTheLevelUpWithdrawPopup() {
        val page = playing(JSONObject().put("memberType", 1).put("expireTime", 1L))
        val activity = page.activity
        answerIndex(JSONObject().put("currTime", System.currentTimeMillis()).put("userLevel", 3).put("withdrawInfos", JSONArray().put(
            JSONObject().put("type", 3).put("withdrawStatus", 0).put("withdrawConditions", JSONArray().put(JSONObject().put("conditionType", 4).put("targetNum", 5))))))
        // the award request's answer, handed to its handler
        ReceiveAwardSuccessCallback(activity.presenter as DramaPlayPresenter, 0.0, activity.dramaItem!!, 1)(ReceiveAwardBean())
        runCatching { page.idle() }
        assertTrue(activity.successMovieTicketDramaDialog2.isShowing)
        // the level-withdraw mode is told by a hidden string in the user mode; "I see" then brings the level-up popup
        OperateModeUtil.setCachedMode(OperateModeUtil.MODE_LOTTERY_LEVEL_WITHDRAW)
        activity.successMovieTicketDramaDialog2.findViewById<View>(R.id.iv_go).performClick()
        runCatching { page.idle() } // the balance flies in, styled with a hidden colour
        // the level-up popup opens after its delay, and stops at its own hidden colour
        val stop = runCatching { ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS) }.exceptionOrNull()!!
        OperateModeUtil.setCachedMode(0) // unset again
        assertTrue(stop.stackTrace.any { it.className.endsWith("UpLevelDramaDialog") && it.methodName == "init" })
    }
}
