package com.syvetor.drama.play

import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.play.inner.InnerDramaPlayFragment
import com.syvetor.main.indexRequestEnded
import com.syvetor.main.indexRequestUnderWay
import org.json.JSONArray
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertSame
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Jobs 2 and 4: the episode sheet of the playing drama, and a locked episode unlocked by membership. */
@RunWith(RobolectricTestRunner::class)
class PlayerUnlockTest {

    @Before
    fun indexUnderWay() = indexRequestUnderWay()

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
}
