package com.syvetor.drama.main

import android.app.Activity
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.UserUtil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.NewUserRedPocketView
import java.lang.reflect.Proxy

/**
 * The main screen's start flow in the big-cashback operate mode: the new-user tip shows for a new user unless the
 * withdraw version is 2. The index is fed to its response handler (its keys are hidden strings, "" here).
 */
@RunWith(RobolectricTestRunner::class)
class DramaMainPresenterTest {

    @After
    fun clearMode() = OperateModeUtil.setCachedMode(0)

    private fun feedIndex(newUser: Boolean, withdrawVersion: Int) {
        UserUtil.newUserCache = null
        val handler = DataCenter.Companion::class.java.declaredMethods.first { it.name == "applyResponse" }
        handler.isAccessible = true
        val index = JSONObject().put("userMode", "m").put("newUser", newUser)
            .put("lotteryAndLevelWithdrawVersion", withdrawVersion)
        handler.invoke(DataCenter.Companion, -1L, DataCenter.instance, { _: Boolean -> }, true,
            JSONObject().put("", index.toString()))
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun newUserTipShowsForANewUserUnlessTheWithdrawVersionIsTwo() {
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val shown = ArrayList<Boolean>()
        val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NewUserRedPocketView::class.java)) { _, m, args ->
            if (m.name == "showNewUserTip") shown += args[0] as Boolean
            if (m.returnType == java.lang.Boolean.TYPE) false else null
        } as NewUserRedPocketView

        for ((newUser, version) in listOf(true to 1, true to 2, false to 1)) {
            feedIndex(newUser, version)
            OperateModeUtil.setCachedMode(OperateModeUtil.MODE_BIG_CASHBACK)
            DramaMainPresenter().apply { attachView(view) }.startMainFlow(activity)
            ShadowLooper.idleMainLooper()
        }
        assertEquals(listOf(true, false, false), shown)
    }
}
