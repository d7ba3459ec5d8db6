/*
 * Turns a pair of screen-location arrays into an operate-mode lookup. invoke wraps the arrays, the
 * shared flags and the dialog callback in a ReceiveAward1OperateCallback and passes it to
 * OperateModeUtil.getOperateMode, where the mode decides the outcome.
 */
package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import kotlin.jvm.internal.Ref
import unnamed.TwoArgCallback

internal class ReceiveAward1LocationCallback(
    private val playActivity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: TwoArgCallback<IntArray?, IntArray?, Unit>
) : TwoArgCallback<IntArray?, IntArray?, Unit> {
    /**
     * The arrays may be null and are passed on unchanged, so the final dialog callback receives
     * exactly what arrived here.
     */
    override fun invoke(ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?) {
        OperateModeUtil.getInstance().getOperateMode(
            ReceiveAward1OperateCallback(
                playActivity,
                isWithdrawGuideTest2,
                isWithdrawGuideTest4,
                isWithdrawGuideTest123,
                successMovieTicketDramaDialogRunnable,
                ivMoveTickectLocation,
                ivRedPocketLocation
            )
        )
    }
}
