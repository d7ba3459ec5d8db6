package com.syvetor.drama.play

import kotlin.jvm.internal.Ref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.TwoArgCallback

/** The award popup after a ticket unlock: its "I see" flies the balance in, unless a withdraw guide takes over. */
@RunWith(RobolectricTestRunner::class)
class ReceiveAward1Test {

    @Test
    fun theBalanceFliesOnlyWithoutAWithdrawGuide() {
        val activity = Robolectric.buildActivity(DramaPlayActivity::class.java).get()
        val flights = mutableListOf<IntArray?>()
        val fly = TwoArgCallback<IntArray?, IntArray?, Unit> { from, _ -> flights += from }
        val off = Ref.BooleanRef()
        val guide2 = Ref.BooleanRef().apply { element = true }
        val from = intArrayOf(3, 4)
        ReceiveAward1OperateCallback(activity, off, off, off, fly, from, null).invoke(0)
        ReceiveAward1OperateCallback(activity, guide2, off, off, fly, from, null).invoke(0)
        ReceiveAward1ModeOffCallback(activity, off, off, off, fly, from, null).invoke(0)
        ReceiveAward1ModeOffCallback(activity, guide2, off, off, fly, from, null).invoke(0)
        assertEquals(listOf(from, from), flights)
    }
}
