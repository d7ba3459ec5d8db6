package com.syvetor.drama.video

import android.os.Parcel
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.R
import androidx.appcompat.app.AppCompatActivity
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.componentprovider.main.MainService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowMediaPlayer
import xyz.doikki.videoplayer.player.MyVideoView
import java.util.concurrent.TimeUnit

/** Job 14 (short-video feed): the feed at its route, once the main page is ready, plays the page swiped to. */
@RunWith(RobolectricTestRunner::class)
class VideoFeedTest {

    private fun clip(id: Int) = VideoShowBean().apply { examId = id; type = 1; playUrl = "http://127.0.0.1/$id.mp4" }

    @Test
    fun swipingPlaysTheSelectedClip() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        (ComponentManager.getInstance().getMainService() as MainService).markReady() // as MainActivity does
        val fragment = ARouter.getInstance().build("/Drama/MyVideoFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val feed = fragment.requireView().findViewById<ViewGroup>(R.id.container).getChildAt(0) as VideoRecyclerView
        val pages = (0 until feed.childCount).map { feed.getChildAt(it) }.filterIsInstance<RecyclerView>().single()

        // the feed request's answer, as its response handler hands it on
        (pages.adapter as ListVideoAdapter).setData(listOf(clip(1), clip(2), clip(3)))
        pages.measure(480, 800); pages.layout(0, 0, 480, 800)
        ShadowLooper.idleMainLooper()
        assertEquals(3, pages.adapter!!.itemCount)
        val first = pages.findViewHolderForAdapterPosition(0) as VideoViewHolder
        val player = first.mPlayerContainer.getChildAt(0)
        assertNotNull(player as? MyVideoView<*>)

        feed.onPageSelected(true, 1, false)
        ShadowLooper.idleMainLooper()
        pages.measure(480, 800); pages.layout(0, 0, 480, 800)
        val second = pages.findViewHolderForAdapterPosition(1) as? VideoViewHolder
        assertSame(second?.mPlayerContainer, player.parent)
    }

    @Test
    fun aRecycledPageGuidesToItsOwnCorrectAnswer() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        (ComponentManager.getInstance().getMainService() as MainService).markReady()
        val fragment = ARouter.getInstance().build("/Drama/MyVideoFragment").navigation() as Fragment
        activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow()
        val feed = fragment.requireView().findViewById<ViewGroup>(R.id.container).getChildAt(0) as VideoRecyclerView
        val pages = (0 until feed.childCount).map { feed.getChildAt(it) }.filterIsInstance<RecyclerView>().single()
        fun answers(firstCorrect: Boolean) = listOf(true, false).map { first ->
            VideoShowBean.AnswerVosBean().apply { content = "$first"; isCorrect = first == firstCorrect }
        }
        val adapter = pages.adapter as ListVideoAdapter
        adapter.setData(listOf(clip(1).apply { answerVos = answers(true) }, clip(2).apply { answerVos = answers(false) }))
        pages.measure(480, 800); pages.layout(0, 0, 480, 800)
        ShadowLooper.idleMainLooper()
        val holder = pages.findViewHolderForAdapterPosition(0) as VideoViewHolder

        holder.showGuideAnswer() // the first clip's guide: its first answer is the right one
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(holder.answerOneFingerIv.alpha < 1f && holder.answerOneLightIv.alpha < 1f)
        holder.hideGuideAnswer()
        adapter.onBindViewHolder(holder, 1) // the holder recycled for the second clip, whose second answer is right
        holder.showGuideAnswer()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertTrue(holder.answerTwoFingerIv.alpha < 1f && holder.answerTwoLightIv.alpha < 1f)
    }

    @Test
    fun theSetUpKeepsItsSkipOptionThroughAParcel() {
        val bean = VideoInitBean().apply { canSkipReward = true; adBoxInterval = 5 }
        val parcel = Parcel.obtain()
        bean.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val created = VideoInitBean.CREATOR.createFromParcel(parcel)
        parcel.setDataPosition(0)
        val read = VideoInitBean().apply { readFromParcel(parcel) }
        parcel.recycle()
        assertTrue(created.canSkipReward && read.canSkipReward)
        assertEquals(listOf(5, 5), listOf(created.adBoxInterval, read.adBoxInterval))
    }
}
