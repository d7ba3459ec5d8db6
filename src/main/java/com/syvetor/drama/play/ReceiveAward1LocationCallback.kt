package com.syvetor.drama.play

import com.syvetor.drama.util.OperateModeUtil
import kotlin.jvm.internal.Ref
import unnamed.TwoArgCallback
import unnamed.VoidResult

internal class ReceiveAward1LocationCallback(
    private val playActivity: DramaPlayActivity,
    private val isWithdrawGuideTest2: Ref.BooleanRef,
    private val isWithdrawGuideTest4: Ref.BooleanRef,
    private val isWithdrawGuideTest123: Ref.BooleanRef,
    private val successMovieTicketDramaDialogRunnable: TwoArgCallback<IntArray?, IntArray?, VoidResult>
) : TwoArgCallback<IntArray?, IntArray?, VoidResult> {
    override fun invoke(ivMoveTickectLocation: IntArray?, ivRedPocketLocation: IntArray?): VoidResult {
        OperateModeUtil.COMPANION.getInstance().getOperateMode(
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
        return VoidResult.INSTANCE
    }
}
