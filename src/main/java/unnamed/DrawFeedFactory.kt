/*
 * Builds a short-video draw widget from the DPSdk factory and forwards its playback, paging and
 * quiz events to a NativeAdController. createDrawHolder creates the DrawWidgetHolder first, so the
 * listener can capture it and record each page the widget reports. The widget and its fragment are
 * set on the holder only after creation returns. The holder can then step the widget one page
 * forward or back from the recorded page.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.DPWidgetDrawParams
import com.bytedance.sdk.dp.IDPAdListener
import com.bytedance.sdk.dp.IDPDrawListener
import com.bytedance.sdk.dp.IDPQuizHandler
import com.bytedance.sdk.dp.IDPWidget

class DrawFeedFactory {

    /**
     * 创建短视频
     */
    fun createDrawHolder(enableRefresh: Boolean = true, progressBarStyle: Int = 2, feed: NativeAdController): DrawWidgetHolder {
        val holder = DrawWidgetHolder()
        val widget = DPSdk.factory().createDraw(
            DPWidgetDrawParams.obtain().enableRefresh(enableRefresh)
                .progressBarStyle(progressBarStyle)
                .drawContentType(1)
                .drawChannelType(1)
                .showGuide(false)
                .hideFollow(true)
                .hideChannelName(true)
                .hideClose(true, null)
                .listener(object : IDPDrawListener() {

                    override fun onCreateQuizView(container: ViewGroup?): View {
                        // When the controller supplies no view, an empty FrameLayout on the
                        // application context is returned, so the SDK always receives a non-null
                        // view.
                        return feed.createView(container) ?: FrameLayout(AppHelper.getApplication())
                    }

                    override fun onDPPageChange(position: Int, adMap: Map<String, Any>?) {
                        // Each page change is forwarded to feed.onError with the ad map, then
                        // stored as currentPage for the holder's onShow and onClick.
                        super.onDPPageChange(position, adMap)
                        feed.onError(position,adMap)
                        holder.currentPage = position
                    }

                    override fun onDPRefreshFinish() {
                        super.onDPRefreshFinish()
                        feed.destroy()
                    }

                    override fun onDPVideoCompletion(data: Map<String, Any>?) {
                        super.onDPVideoCompletion(data)
                        feed.bindData(data)
                    }


                    override fun onDPVideoContinue(data: MutableMap<String, Any>?) {
                        super.onDPVideoContinue(data)
                        feed.onSuccess(data)
                    }

                    override fun onDPVideoPlay(data: Map<String, Any>?) {
                        super.onDPVideoPlay(data)
                        feed.updateData(data)
                    }

                    override fun onQuizBindData(
                        view: View?,
                        texts: List<String?>?,
                        curIndex: Int,
                        quizType: Int,
                        quizHandler: IDPQuizHandler?,
                        data: Map<String, Any>?
                    ) {
                        // The controller does not get the quiz handler itself; it gets a lambda
                        // that passes a result code to reportResult, which does nothing when the
                        // handler is null.
                        feed?.trackView(
                            view,
                            texts,
                            curIndex,
                            quizType,
                            { code -> reportQuizResult(quizHandler, code) },
                            data
                        )
                    }

                    private fun reportQuizResult(quizHandler: IDPQuizHandler?, code: Int) {
                        quizHandler?.reportResult(code)
                    }

                }).adListener(object : IDPAdListener() {
                })
        )
        holder.widget = widget
        // The fragment stays null when the factory returns no widget.
        holder.fragment = widget?.fragment
        return holder
    }

    class DrawWidgetHolder : NativeAdController.Lifecycle2 {
        var widget: IDPWidget? = null
        var fragment: Fragment? = null
        /**
         * Stays -1 until the first page change, so onShow then requests page 0; after a change to
         * page 3, onShow requests 4 and onClick requests 2.
         */
        var currentPage = -1


        override fun onShow() {
            // Any exception from setCurrentPage is caught and ignored, for example for a page of
            // -2, so it never reaches the caller.
            try {
                widget?.setCurrentPage(currentPage + 1)
            } catch (e: Exception) {
            }
        }

        override fun onClick() {
            try {
                widget?.setCurrentPage(currentPage - 1)
            } catch (e: Exception) {
            }
        }


        override fun pause() {
        }

        override fun resume() {
        }
    }
}
