package com.syvetor.drama.datacenter

import com.syvetor.drama.util.OperateModeUtil
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import kotlin.concurrent.thread
import unnamed.DramaItem
import unnamed.MainThreadPoster
import unnamed.UserInfo3

/**
 * The index request's URL and the keys of its answer are hidden strings, so the store is fed from
 * the index response handler with an answer made here (the hidden key decodes to "").
 */
@RunWith(RobolectricTestRunner::class)
class DataCenterTest {

    private companion object {
        val NOW = System.currentTimeMillis()
    }

    private fun index(memberType: Int = 1, expireTime: Long = NOW + 60_000L,
                      userLevel: Int = 2, userMode: String = "m1", balance: Double = 1.5,
                      stairs: JSONObject? = null): JSONObject = JSONObject()
        .put("currTime", NOW).put("userMode", userMode).put("realUserMode", "r1").put("newUser", true)
        .put("currMovieTicket", 3).put("totalMovieTicket", 9)
        .put("userLevel", userLevel).put("userExp", 150).put("lotteryAndLevelWithdrawVersion", 2)
        .put("balanceInfo", JSONObject().put("balance", balance).put("withdrawMinMoney", 0.3)
            .put("userWithdrawInfo", JSONObject().put("withdrawRatio", 100)).put("balanceStairConfig", stairs))
        .put("memberInfo", JSONObject()
            .put("userMemberInfo", JSONObject().put("memberType", memberType).put("expireTime", expireTime))
            .put("memberGoodsConfigs", JSONArray().put(JSONObject().put("prdId", "p1"))))
        .put("configInfo", JSONObject()
            .put("topDramaConfigs", JSONArray().put(JSONObject().put("dramaId", "z1").put("dramaName", "Z").put("maxEpisodeNo", 5)))
            .put("dramaTypeConfigs", JSONArray().put(JSONObject().put("type", 1).put("typeName", "T")
                .put("excludeIds", JSONArray().put("x9"))
                .put("specialIdxConfigs", JSONArray().put(JSONObject().put("id", "z1").put("idx", 2).put("heatType", 3).put("heatNum", 77)))))
            .put("unlockEpisodeConfigInfo", JSONObject().put("globalUnlockEpisode", 4))
            .put("lvConfigs", JSONArray().put(JSONObject().put("lv", 2).put("startExp", 100).put("endExp", 200))))
        .put("withdrawInfos", JSONArray().put(JSONObject().put("type", 3).put("withdrawStatus", 0).put("amount", "5")
            .put("withdrawConditions", JSONArray().put(JSONObject().put("conditionType", 4).put("targetNum", 5)))))
        .put("viewDramaDetails", JSONArray().put(JSONObject().put("id", "z1").put("lastViewNo", 2)
            .put("unLockEpisodes", JSONArray().put("1-3")).put("finishEpisodes", JSONArray().put("1"))))

    /** Hands an index answer to DataCenter's index response handler, as the request's listener does. */
    private fun feed(center: DataCenter, answer: JSONObject?): Boolean {
        val handler = DataCenter.Companion::class.java.declaredMethods.first { it.name == "applyResponse" }
        handler.isAccessible = true
        var applied = false
        val response = answer?.let { JSONObject().put("", it.toString()) }
        handler.invoke(DataCenter.Companion, -1L, center, { ok: Boolean -> applied = ok }, true, response)
        ShadowLooper.idleMainLooper()
        return applied
    }

    @Test
    fun indexAnswerFillsTheStoreTheScreensRead() {
        val center = DataCenter()
        assertTrue(feed(center, index()))

        var tickets: Pair<Int, Int>? = null
        center.requestUserMovieTicket { current, total -> tickets = Pair(current, total) }
        var mode: String? = null
        center.userMode { mode = it }
        var balance: UserInfo3.BalanceInfo? = null
        center.getBalanceInfo { balance = it }
        var range: Pair<Long, Long>? = null
        center.getExpRangeForLv(2) { range = it }
        var zp: List<DramaItem>? = null
        center.requestDramaZP(60_000L) { zp = it }
        ShadowLooper.idleMainLooper()

        assertEquals(Pair(3, 9), tickets)
        assertEquals("m1", mode)
        assertEquals(1.5, balance!!.balance, 0.0)
        assertEquals(Pair(100L, 200L), range)
        val drama = zp!!.single()
        assertEquals("z1", drama.gzZpDrama.dramaId)
        assertEquals(4, drama.unlockIndex)
        assertEquals(77L, drama.heatNum)
        assertEquals(2, drama.lastViewNo)
    }

    @Test
    fun anAnswerWithoutDataIsNotApplied() {
        val center = DataCenter()
        assertFalse(feed(center, null))
        assertFalse(center.getReady())
    }

    @Test
    fun membershipWorksForLifetimeOrUnexpiredMembersOnly() {
        val now = NOW
        val cases = listOf(
            Triple(20, now - 1_000L, true),
            Triple(1, now + 60_000L, true),
            Triple(1, now - 1_000L, false),
            Triple(0, now + 60_000L, false)
        )
        for ((type, expire, works) in cases) {
            val center = DataCenter()
            feed(center, index(memberType = type, expireTime = expire))
            var answer: Boolean? = null
            center.memberUserWhetherItWorks(60_000L) { answer = it }
            ShadowLooper.idleMainLooper()
            assertEquals("member type $type", works, answer)
        }
    }

    @Test
    fun withdrawIsPossibleOnceTheLevelConditionIsReachedAndTheBalanceCoversIt() {
        val low = DataCenter()
        feed(low, index(userLevel = 2))
        var info: UserInfo3.WithdrawInfo? = UserInfo3.WithdrawInfo()
        low.currentBalanceCouldWithDrawInfo { info = it }
        ShadowLooper.idleMainLooper()
        assertNull(info)

        for ((balance, could) in listOf(1.5 to false, 6.0 to true)) {
            val high = DataCenter()
            feed(high, index(userLevel = 6, balance = balance))
            var answer: Boolean? = null
            high.currentBalanceCouldWithDraw { answer = it }
            ShadowLooper.idleMainLooper()
            assertEquals("balance $balance", could, answer)
        }
    }

    @Test
    fun addedExpPastTheLevelRangeRaisesTheLevel() {
        val center = DataCenter()
        feed(center, index(userLevel = 2))
        center.addUserExp(60L) { }
        ShadowLooper.idleMainLooper()
        var expAndLevel: Pair<Long, Int>? = null
        center.getUserExpAndLevel { exp, level -> expAndLevel = Pair(exp, level) }
        ShadowLooper.idleMainLooper()
        assertEquals(Pair(210L, 3), expAndLevel)
    }

    @Test
    fun operateModeWithoutAUserModeIsVipWhenMemberGoodsAreConfigured() {
        OperateModeUtil.setCachedMode(0)
        feed(DataCenter.instance, index(userMode = ""))
        var mode: Int? = null
        OperateModeUtil.getInstance().getOperateMode { mode = it }
        ShadowLooper.idleMainLooper()
        assertEquals(OperateModeUtil.MODE_VIP, mode)
        OperateModeUtil.setCachedMode(0)
    }

    /** A stair (balance 0 to 10) that adds a fixed amount, and the divisor of its no-ad share. */
    private fun stair(add: String, divide: String): JSONObject = JSONObject().put("noAdDivide", divide)
        .put("stairConfigs", JSONArray().put(JSONObject().put("currBalanceMin", "0").put("currBalanceMax", "10")
            .put("addBalanceMin", add).put("addBalanceMax", add)))

    @Test
    fun theNoAdShareIsAnsweredForEveryDivisorAndExactAsBeforeWhereItDividesExactly() {
        for ((add, divide, share) in listOf(Triple("0.31", "2", "0.155"), Triple("0.50", "3", "0.1666666666666667"))) {
            val center = DataCenter()
            feed(center, index(stairs = stair(add, divide)))
            var answer: Pair<String?, String?>? = null
            center.getAddBalance { added, noAd -> answer = Pair(added, noAd) }
            ShadowLooper.idleMainLooper()
            assertEquals("$add / $divide", Pair(add, share), answer)
        }
    }

    @Test
    fun aBalanceOnAStairsBoundFindsThatStair() {
        val stairs = JSONObject().put("noAdDivide", "2").put("stairConfigs", JSONArray()
            .put(JSONObject().put("currBalanceMin", "0.00").put("currBalanceMax", "0.29")
                .put("addBalanceMin", "0.10").put("addBalanceMax", "0.10"))
            .put(JSONObject().put("currBalanceMin", "0.30").put("currBalanceMax", "0.59")
                .put("addBalanceMin", "0.20").put("addBalanceMax", "0.20")))
        for ((balance, added) in listOf(0.3 to "0.20", 0.29 to "0.10")) {
            val center = DataCenter()
            feed(center, index(balance = balance, stairs = stairs))
            var answer: String? = null
            center.getAddBalance { add, _ -> answer = add }
            ShadowLooper.idleMainLooper()
            assertEquals("balance $balance", added, answer)
        }
    }

    @Test
    fun aCallerArrivingOffTheMainThreadAsARefreshFailsIsAnswered() {
        val center = DataCenter()
        center.isLoading.set(true) // a refresh under way; its failure is answered on the main thread
        MainThreadPoster.post { RequestIndexNeedConfigSuccess(center).invoke(false) }
        var answer: Boolean? = null
        thread { center.fetchIndexConfig(60_000L) { answer = it } }.join() // as the drama lists ask, on an io thread
        ShadowLooper.idleMainLooper()
        assertEquals(false, answer)
        assertFalse(center.isLoading.get())
    }
}
