/*
 * Decides what happens after a popup click once the operate mode is known. It checks mode 5 first,
 * then the isWithdrawGuideTest2 flag, then isWithdrawGuideTest4, and otherwise falls through to
 * the dialog callback. Each branch first logs the click through DramaTrackReporter.trackPopupClick
 * with the activity's drama item, module name, module order and search keywords. The first three
 * branches always call DramaEventReporter.reportPopClick as well. The flags are Ref.BooleanRef
 * holders shared with whoever built this callback, so their values are read when invoke runs, and
 * the two location arrays are only carried through to the final callback.
 */
package com.syvetor.drama.play

import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.web.DramaCommonWebView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import unnamed.DramaEventReporter
import unnamed.DramaTrackReporter
import unnamed.OneArgCallback
import unnamed.StatusHolder
import unnamed.StringDecoder
import unnamed.TwoArgCallback

internal class ReceiveAward1ModeOffCallback(
    private val playActivity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>,
    private val ivMoveTickectLocation: IntArray?,
    private val ivRedPocketLocation: IntArray?
) : OneArgCallback<Int, Unit> {
    /**
     * Only one branch runs. For example, with mode 3 and both isWithdrawGuideTest2 and
     * isWithdrawGuideTest4 true, the float window page is opened, and the float window is never
     * shown and the dialog callback never runs.
     */
    override fun invoke(operateMode: Int) {
        if (operateMode == 5) {
            DramaTrackReporter.trackPopupClick(
                playActivity.dramaItem,
                playActivity.moduleName,
                playActivity.moduleOrder,
                playActivity.searchKeywords,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            DramaEventReporter.reportPopClick(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                playActivity.dramaItem
            )
            // getActivityByContext can return null. In that case navigation is skipped, but the
            // StatusHolder(1) event below is still posted.
            ActivityUtils.getActivityByContext(playActivity)?.let {
                DramaRouterPath.navigate(it)
            }
            EventBus.getDefault().post(StatusHolder(1))
        } else if (isWithdrawGuideTest2.element) {
            DramaTrackReporter.trackPopupClick(
                playActivity.dramaItem,
                playActivity.moduleName,
                playActivity.moduleOrder,
                playActivity.searchKeywords,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            DramaEventReporter.reportPopClick(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                playActivity.dramaItem
            )
            // In this branch the float window opens a page with arguments 2, 1 and the current
            // dramaId, instead of being shown over the activity as in the next branch.
            DramaCommonWebView.Companion.getFloatWindow()
                .openPage(2, 1, playActivity.dramaId)
        } else if (isWithdrawGuideTest4.element) {
            DramaTrackReporter.trackPopupClick(
                playActivity.dramaItem,
                playActivity.moduleName,
                playActivity.moduleOrder,
                playActivity.searchKeywords,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            DramaEventReporter.reportPopClick(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                playActivity.dramaItem
            )
            DramaCommonWebView.Companion.getFloatWindow().show(playActivity)
        } else {
            DramaTrackReporter.trackPopupClick(
                playActivity.dramaItem,
                playActivity.moduleName,
                playActivity.moduleOrder,
                playActivity.searchKeywords,
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            // Unlike the earlier branches, the event report here is optional. With
            // isWithdrawGuideTest123 false, only the track call above is made.
            if (isWithdrawGuideTest123.element) {
                DramaEventReporter.reportPopClick(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ),
                    playActivity.dramaItem
                )
            }
            // Only this fallback hands the two location arrays, possibly null, to the dialog
            // callback.
            successMovieTicketDramaDialogRunnable(ivMoveTickectLocation, ivRedPocketLocation)
        }
    }
}
