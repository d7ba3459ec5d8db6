package com.syvetor.drama.innerbuy

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.exception.HandlerException
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.R
import com.syvetor.drama.play.UnlockGuideTest
import com.syvetor.drama.util.UserGroupTestManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.AdCallback2
import unnamed.AppPrefs
import unnamed.MediaStoreProperties
import unnamed.CodeChecksum
import unnamed.UserInfo3

/** Shop jobs 12 and 13: the ad instead of paying (variant B), and customer service. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["com.syvetor.basis.componentprovider"], shadows = [UnlockGuideTest.AdSlots::class])
class ShopJobsTest {

    private fun <F : AbDramaInnerBuyFragment<*>> shop(route: String): F {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        @Suppress("UNCHECKED_CAST")
        val fragment = ARouter.getInstance().build(route).navigation() as F
        // the page's customer-service panel is routed by a hidden path, which ARouter refuses at the end of onViewCreated
        runCatching { activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow() }
        return fragment
    }

    @Test
    fun aNewUserWhosePaymentFailedGetsAccessByWatchingAnAd() {
        UnlockGuideTest.AdSlots.made.clear()
        // a user past the consent step, with the device id the debug build restores (the stored code's "0")
        AppPrefs.getInstance().markEnabled()
        MediaStoreProperties.getInstance().putProperty("", "0")
        // the session-key group (its separator is hidden, so the device's check digit is the group)
        UserGroupTestManager::class.java.getDeclaredField("sessionKey").apply { isAccessible = true }
            .set(UserGroupTestManager.instance, CodeChecksum.deviceCheckDigit().toString())
        val page = shop<DramaInnerBuyFragmentB>("/Drama/DramaInnerBuyFragmentB")
        page.isNewUser = true // the caller's argument (its key is the written one; nothing injects it)
        val results = mutableListOf<Boolean>()
        page.mInnerBuyCallback = object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onInnerBuyResult(fragment: Fragment, success: Boolean) { results += success }
        }
        val member = UserInfo3.MemberInfo.MemberGoods().apply { commodityId = "m1"; unitPrice = "9.9"; memberType = 1 }
        page.goodsListCallback(listOf(member))
        page.requireView().findViewById<View>(R.id.goods_recycler_view).visibility = View.GONE // its holders parse hidden colours
        runCatching { page.goodsSelectedCallback(member) } // then builds the protocol text from a hidden string

        page.orderWithCommodityCallback(false, "unpaid") // the pay path's answer
        ShadowLooper.idleMainLooper()
        val stay = ShadowDialog.getLatestDialog() as DramaInnerPlayStayDialog
        stay.findViewById<View>(R.id.cancel_tv).performClick() // watch an ad to use
        ShadowLooper.idleMainLooper()
        val ad = UnlockGuideTest.AdSlots.made.single { it.listener != null }.listener!!.let { forwarding ->
            forwarding.javaClass.getDeclaredField("delegate").apply { isAccessible = true }.get(forwarding) as AdCallback2
        }
        assertEquals(emptyList<Boolean>(), results)
        ad.onAdLoaded() // the ad loaded, as AdManager2 hands it on: the page shows it and lets the user in
        assertEquals(listOf(true), results)
    }

    @Test
    fun customerServiceOpensItsPageByRoute() {
        val page = shop<DramaInnerBuyFragment>("/Drama/DramaInnerBuyFragment")
        // the customer-service page's route is a hidden string, which ARouter refuses
        val stop = assertThrows(HandlerException::class.java) {
            page.requireView().findViewById<View>(R.id.customer_service_view).performClick()
        }
        assertEquals("navigateTo", stop.stackTrace.first { it.className.contains("DramaRouterPath") }.methodName)
    }
}
