package com.syvetor.drama.play

import android.view.View
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.play.inner.InnerDramaPlayFragment
import com.syvetor.main.indexRequestEnded
import com.syvetor.main.indexRequestUnderWay
import com.syvetor.drama.util.OperateModeUtil
import org.json.JSONArray
import java.util.concurrent.TimeUnit
import org.robolectric.shadows.ShadowLooper
import com.syvetor.drama.datacenter.DataCenter
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import unnamed.DownloadRecord
import unnamed.DramaItem
import unnamed.OneArgCallback
import unnamed.RedpackConfig
import unnamed.UserProfile
import unnamed.ReceiveAwardBean
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Jobs 2, 3 and 4: the episode sheet of the playing drama, and a locked episode unlocked by ad, membership or ticket. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.syvetor.basis.componentprovider"], shadows = [UnlockGuideTest.AdSlots::class])
class PlayerUnlockTest {

    @Before
    fun indexUnderWay() {
        indexRequestUnderWay()
        UnlockGuideTest.AdSlots.fresh()
    }

    @After
    fun indexEnded() = indexRequestEnded()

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

    @Test
    fun aLockedEpisodeWithoutATicketAsksForTheAdUnlockAndItsCloseKeepsItLocked() {
        val page = playing(JSONObject().put("memberType", 1).put("expireTime", 1L))
        val episode = page.activity.dramaItem!!.getEpisode(3)!!
        val popup = unlockPopup(page, episode)
        popup.findViewById<View>(R.id.iv_close).performClick()
        runCatching { page.idle() }
        assertFalse(popup.isShowing)
        assertTrue(episode.locked)
    }

    /** DataCenter's requests to hidden addresses on the unlock's way, held as they are sent, for the test to answer. */
    @Implements(DataCenter::class)
    class HeldAnswers {
        @Implementation
        fun reportDownload(item: DramaItem, record: DownloadRecord, success: OneArgCallback<UserProfile, Unit>?, error: OneArgCallback<String, Unit>?) {
            unlock = success
        }

        @Implementation
        fun requestRedpackConfig(success: OneArgCallback<RedpackConfig, Unit>?, error: OneArgCallback<String, Unit>?) {
            redpack = success
        }

        companion object {
            var unlock: OneArgCallback<UserProfile, Unit>? = null
            var redpack: OneArgCallback<RedpackConfig, Unit>? = null
        }
    }

    @Test
    @Config(instrumentedPackages = ["com.syvetor.basis.componentprovider", "com.syvetor.drama.datacenter"],
        shadows = [UnlockGuideTest.AdSlots::class, HeldAnswers::class])
    fun theUnlockPopupsOpenShowsTheAdWhoseRewardUnlocksTheEpisode() {
        val page = playing(JSONObject().put("memberType", 1).put("expireTime", 1L))
        val episode = page.activity.dramaItem!!.getEpisode(3)!!
        val popup = unlockPopup(page, episode)
        popup.findViewById<View>(R.id.iv_open).performClick()
        runCatching { page.idle() }
        UnlockGuideTest.AdSlots.shownAd().onAdShowed()
        page.idle()
        // the reward's unlock request is answered (a ticket more), then the red-packet config it asks for
        HeldAnswers.unlock!!(UserProfile().apply { movieTicket = 1; awardMovieTicket = 1 })
        page.idle()
        HeldAnswers.redpack!!(RedpackConfig())
        page.idle()
        val success = page.activity.successMovieTicketDramaDialog1
        assertTrue(success.isShowing)
        answerIndex(JSONObject().put("currTime", System.currentTimeMillis()).put("currMovieTicket", 1)) // the ticket, as the index now has it
        // its "go" uses the ticket on the episode
        success.findViewById<View>(R.id.iv_go).performClick()
        val stop = runCatching { page.idle() }.exceptionOrNull()!!
        assertTrue(stop.stackTrace.any { it.methodName == "parseColor" }) // the balance flies in, styled with a hidden colour
        page.idle()
        assertFalse(episode.locked)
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
