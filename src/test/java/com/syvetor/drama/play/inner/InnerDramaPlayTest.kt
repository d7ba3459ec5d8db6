package com.syvetor.drama.play.inner

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.play.answerIndex
import com.syvetor.main.indexRequestEnded
import com.syvetor.main.indexRequestUnderWay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.json.JSONArray
import org.json.JSONObject
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import unnamed.CacheEntry
import unnamed.EpisodeServer
import java.util.concurrent.TimeUnit

/**
 * Content job 5 (playback): the play page at its route is shown (resumed) before its episode list comes, then
 * plays the episode it is asked for from the list; moved on to another, it fetches the one after it ahead.
 */
@RunWith(RobolectricTestRunner::class)
class InnerDramaPlayTest {

    @After
    fun endIndexRequest() = indexRequestEnded()

    /** The play page at its route, shown, as the start leaves things; its player view. */
    private fun playerOnItsPage(): InnerDramaPlayView {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        // as at the start: the debug build's stored code (its default is hidden), the index request under way
        unnamed.MediaStoreProperties.getInstance().putProperty("", "0")
        indexRequestUnderWay()
        // the player's setup at the start (MainActivity has the main business service do it)
        ComponentManager.getInstance().getMainBusinessService()!!.initVolcengineVideoPlayer()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/Drama/InnerDramaPlayFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        return page.requireView().findViewById(R.id.inner_drama_play_view)
    }

    @Test
    fun thePageWaitsForItsEpisodesThenPlaysTheAskedOneAndPreloadsTheNext() = EpisodeServer().use { server ->
        val player = playerOnItsPage()

        // the drama detail answer's play URL takes each episode's number at a hidden marker (""), so the episode
        // list is made here as requestDramaDetailResult makes it
        player.setVideoList((1..5).map { n -> CacheEntry().apply { value = server.url("/ep$n.mp4"); size = n } }, 2)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(2, player.currentEpisodeNumber)
        // an episode picked (the episode sheet's choice): the pager binds the page after it ahead of time, and the
        // preloader fetches that episode in the background
        player.playEpisode(3)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(3, player.currentEpisodeNumber)
        assertTrue(server.hitsOf("/ep4.mp4") > 0)
    }

    /** The player handed a second episode list, of another length: it pages through that list. */
    @Test
    fun aSecondEpisodeListOfAnotherLengthIsPlayedThrough() = EpisodeServer().use { server ->
        val player = playerOnItsPage()
        val episodes = { drama: String, count: Int -> (1..count).map { n -> CacheEntry().apply { value = server.url("/$drama$n.mp4"); size = n } } }

        player.setVideoList(episodes("a", 2), 2)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(2, player.currentEpisodeNumber)
        // a longer list: its last episode plays
        player.setVideoList(episodes("b", 5), 5)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(5, player.currentEpisodeNumber)
        // a shorter one: the asked episode plays, then the next one picked
        player.setVideoList(episodes("c", 3), 2)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(2, player.currentEpisodeNumber)
        player.playEpisode(3)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(3, player.currentEpisodeNumber)
    }

    /** The page's view made anew while the page stays (a pager's or the back stack's detach and attach): its drama shows in the new view. */
    @Test
    fun thePageShowsItsDramaInItsViewMadeAnew() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        unnamed.MediaStoreProperties.getInstance().putProperty("", "0")
        indexRequestUnderWay()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val page = ARouter.getInstance().build("/Drama/InnerDramaPlayFragment").navigation() as InnerDramaPlayFragment
        page.dramaId = "7"
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, page).commitNow()
        val drama = JSONObject().put("dramaId", "7").put("dramaName", "Sea").put("maxEpisodeNo", 3).put("current", 1)
        answerIndex(JSONObject().put("configInfo", JSONObject().put("topDramaConfigs", JSONArray().put(drama))))
        // the detail handler shows the drama, then stops at the watch notice's request (its address is hidden)
        runCatching { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) }
        assertEquals("Sea", page.requireView().findViewById<TextView>(R.id.drama_title).text.toString())

        // made anew, the page asks for its drama again: it waits for the index, as at first
        activity.supportFragmentManager.beginTransaction().detach(page).commitNow()
        indexRequestUnderWay()
        activity.supportFragmentManager.beginTransaction().attach(page).commitNow()
        answerIndex(JSONObject().put("configInfo", JSONObject().put("topDramaConfigs", JSONArray().put(drama))))
        runCatching { ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS) }
        assertEquals("Sea", page.requireView().findViewById<TextView>(R.id.drama_title).text.toString())
        assertEquals("3", page.requireView().findViewById<TextView>(R.id.drama_episode_total).text.toString())
    }
}
