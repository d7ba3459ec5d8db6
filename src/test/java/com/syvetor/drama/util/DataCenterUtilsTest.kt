package com.syvetor.drama.util

import com.syvetor.drama.datacenter.DataCenter
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The utils read the shared DataCenter; it is fed from its index response handler with answers made here. */
@RunWith(RobolectricTestRunner::class)
class DataCenterUtilsTest {

    private fun feedShared(answer: JSONObject) {
        val handler = DataCenter.Companion::class.java.declaredMethods.first { it.name == "applyResponse" }
        handler.isAccessible = true
        handler.invoke(DataCenter.Companion, -1L, DataCenter.instance, { _: Boolean -> }, true,
            JSONObject().put("", answer.toString()))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun newUserRedPocketComesFromTheFirstUnlockAwardStatus() {
        feedShared(JSONObject().put("firstUnlockAwardStatus", 1).put("withdrawGuide", 1005))
        var shown: Pair<Boolean, Int>? = null
        UserUtil.needShowNewUserRedPocket { show, source -> shown = Pair(show, source) }
        ShadowLooper.idleMainLooper()
        assertEquals(Pair(true, 1005), shown)
    }

    @Test
    fun allMoneyWithdrawThresholdIsReachedOnlyWhenTheAwardCrossesIt() {
        feedShared(JSONObject().put("balanceInfo", JSONObject().put("balance", 6.0)
            .put("userWithdrawInfo", JSONObject().put("configMinAllWithdrawMoney", "5"))))
        val answers = ArrayList<Boolean>()
        WithdrawUtil.isReachAllMoneyWithdrawThreshold(4.0) { reached, min, _ ->
            answers.add(reached)
            assertEquals(5.0, min, 0.0)
        }
        WithdrawUtil.isReachAllMoneyWithdrawThreshold(5.5) { reached, _, _ -> answers.add(reached) }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(true, false), answers)
    }
}
