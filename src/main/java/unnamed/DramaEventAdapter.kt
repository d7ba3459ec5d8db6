/*
 * Base class whose hooks for drama playback, episode, unlock, reward and progress events all
 * default to doing nothing, so subclasses override only the events they handle.
 */
package unnamed

/**
 * Adapter for handling drama events.
 */
abstract class DramaEventAdapter {
    open fun onLoadFailed(errorCode: Int, errorMsg: String?, extras: Map<String, Any>?) {}
    open fun onPlayerReset() {}
    open fun onEpisodesLoaded(episodes: List<Map<String, Any>>?) {}
    open fun onEpisodeChanged(currentInfo: Map<String, Any>?) {}
    open fun onPlayStart(continueWatchingInfo: Map<String, Any>?) {}
    open fun onVideoEnd(extras: Map<String, Any>?) {}
    open fun onSeekTo(position: Int, extras: Map<String, Any>?) {}
    /**
     * Returns false by default, so nothing is intercepted unless a subclass overrides this method.
     */
    open fun shouldIntercept(dramaInfo: DramaBasic?, code: Int, extras: Map<String, Any>?): Boolean { return false }
    /**
     * The rewardListener passed here gives an implementation a way to signal back by calling
     * onDramaRewardArrived.
     */
    open fun onActionClicked(info: DramaBasic?, rewardListener: DramaRewardListener?, extras: Map<String, Any>?) {}
    open fun onUnlockInfo(unlockInfo: Map<String, Any>?) {}
    open fun onRewardInfo(rewardInfo: Map<String, Any>?) {}
    open fun onProgressUpdate(position: Int, duration: Long) {}
    open fun onDramaInfo(info: Map<String, Any>?) {}
    
    /**
     * Callback for reward completion.
     */
    interface DramaRewardListener {
        /**
         * Called when a drama reward has arrived.
         */
        fun onDramaRewardArrived()
    }
}
