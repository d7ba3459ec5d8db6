/*
 * Routes player events back into the play screen. Unlock, episode pick, episode lock and
 * completion go to DataCenter checks, each with a callback object that holds the screen and the
 * item. Playback events toggle the lock-episode overlay and the shared onVideoStatus flag.
 * onPlayEnd reads that flag to choose which StatusHolder to post on EventBus. The red-packet scan
 * pauses when play starts and resumes on retry or reward. The companion shows the drama-over
 * dialog and wires its close and open actions.
 */
package com.syvetor.drama.play

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DataCenter
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventReporter
import unnamed.DramaItem
import unnamed.StatusHolder
import unnamed.StringDecoder

class DramaPlayCallBack(private val activity: DramaPlayActivity) : DramaPlayActivity.DramaPlayListener {
    

    override fun onDramaItemUnlock(item: DramaItem) {
        DataCenter.instance.getUserMode(DramaOverCallback(item, activity))
    }

    override fun onRetry() {
        activity.resumeScanRedPacked()
    }

    override fun closeOnClick() {
        activity.onBackPressed()

    }

    /**
     * Keeps the screen's dramaItem current, so later quit and show reports use the item now
     * playing.
     */
    override fun onDramaItemChange(item: DramaItem) {
        activity.dramaItem= item
    }

    override fun onVideoStatusChanged(status: Int) {
        // The overlay is shown and the status set to 0, so a later onPlayEnd posts StatusHolder(1)
        // and skips showAOnPause.
        activity.ivDramaPlayLockEpisode.visibility = View.VISIBLE
        activity.onVideoStatus = 0
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onEpisodeChanged(index: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // An episode change hides the overlay and marks status 1.
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
        EventBus.getDefault().post(StatusHolder(1))
        // The show report is sent only when the cached index exists and its totalViewEpisode is
        // exactly 0. A null statistic skips it.
        DataCenter.instance.dramaIndexByCache?.let {
            // report only while no episode has been viewed yet
            if (it.userStatisticalData?.totalViewEpisode == 0){
                DramaEventReporter.reportDramaShow(activity.dramaItem)
            }
        }
    }

    override fun onPlayStart() {
        activity.pauseScanRedPacked()
    }

    override fun onEpisodeSelected(episode: DramaItem.Episode) {
        DataCenter.instance.checkMemberAvailable(ShowAdIfNeededCallback(activity, episode))
    }

    override fun onProgress(progress: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }

    override fun onLockEpisode(episode: DramaItem.Episode) {
        DataCenter.instance.checkMemberAvailable(CheckUseMovieTicketCallback(activity, episode))
    }

    override fun onPlayEnd() {

        // Status 0 posts StatusHolder(1). Status 1 posts StatusHolder(0) and asks the presenter to
        // showAOnPause. Any other value does nothing. The cast throws if presenter is not a
        // DramaPlayPresenter.
        when (activity.onVideoStatus) {
            0 -> {
                EventBus.getDefault().post(StatusHolder(1))
            }
            1 -> {
                EventBus.getDefault().post(StatusHolder(0))
                (activity.presenter as DramaPlayPresenter).showAOnPause(activity)
            }
        }


    }

    override fun onPageSelected(page: Int) {
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    override fun onReward() {
        activity.resumeScanRedPacked()
    }

    override fun onVideoSizeChanged(size: Int) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        activity.ivDramaPlayLockEpisode.visibility = View.INVISIBLE
        activity.onVideoStatus = 1
    }

    override fun onVideoCompleted(count: Int) {
        // Completion goes through the version check, and ViewDramaFinishCallback receives the
        // completed count.
        DataCenter.instance.isLotteryAndLevelWithdrawVersion(ViewDramaFinishCallback(activity, count))
    }

    companion object{
        fun openDramaOverDialog(activity: DramaPlayActivity){
            showDramaOverDialog(activity)
        }
        private fun showDramaOverDialog(activity: DramaPlayActivity) {
            // StatusHolder(0) is posted before the dialog shows. Closing posts StatusHolder(1) to
            // undo it, while opening navigates away instead.
            EventBus.getDefault().post(StatusHolder(0))
            activity.dramaOverDramaDialog.closeRunnable = Runnable { postDramaOverClosed() }
            activity.dramaOverDramaDialog.openRunnable = Runnable { navigateAndFinish(activity) }
            activity.dramaOverDramaDialog.show()
        }
        private fun navigateAndFinish(activity: DramaPlayActivity) {
            ARouter.getInstance().build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .navigation()
            // Finishing after navigation takes the play screen off the back stack.
            activity.finish()
        }

        private fun postDramaOverClosed() {
            EventBus.getDefault().post(StatusHolder(1))
        }

    }

}
