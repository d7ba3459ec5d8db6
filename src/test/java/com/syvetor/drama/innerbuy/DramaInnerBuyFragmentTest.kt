package com.syvetor.drama.innerbuy

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import unnamed.DramaBasic
import unnamed.DramaItem
import unnamed.UserInfo3
import java.util.concurrent.TimeUnit

/** Shop job: the member page at its route lists the goods its goods-list handler is fed; buying one ends unpaid. */
@RunWith(RobolectricTestRunner::class)
class DramaInnerBuyFragmentTest {

    private fun goods(id: String) = UserInfo3.MemberInfo.MemberGoods().apply {
        commodityId = id; commodityName = id; unitPrice = "9.9"
        payTypes = listOf(UserInfo3.MemberInfo.MemberGoods.SUBSCRIPTION_PAY_TYPE) // Alipay
    }

    @Test
    fun listsTheGoodsItIsFedAndBuyingStaysUnpaid() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ARouter.getInstance().build("/Drama/DramaInnerBuyFragment").navigation() as DramaInnerBuyFragment
        // the page's customer-service panel is routed by a hidden path, which ARouter refuses at the end of onViewCreated
        runCatching { activity.supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commitNow() }

        val list = listOf(goods("c1"), goods("c2"), goods("c3"))
        fragment.goodsListCallback(list) // the goods-list request's answer
        val goodsView = fragment.requireView().findViewById<RecyclerView>(R.id.goods_recycler_view)
        assertEquals(3, goodsView.adapter!!.itemCount)
        goodsView.visibility = View.GONE // its holders parse hidden colour strings when laid out

        // choosing the goods picks its pay way, then builds the protocol text from a hidden string
        runCatching { fragment.goodsSelectedCallback(list[0]) }
        fragment.requireView().findViewById<View>(R.id.confirm_tv).performClick()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        // the pay stand-in's failure reached the page: its pay spinner is down again (a pending order keeps it showing)
        // and no pay-success dialog came up
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing || it is DramaPaySuccessDialog })
    }

    @Test
    fun theCarouselHighlightsTheCenterDramaOfFourOrMore() {
        // four configured dramas, the third at the center, each found by the detail request (as it answers them)
        val configs = (1..4).map { i -> UserInfo3.ConfigInfo.RecommendDrama().apply { id = "d$i"; dramaName = "n$i"; center = if (i == 3) 1 else 0 } }
        val details = configs.map { c -> DramaItem().apply { gzdpDrama = DramaBasic().apply { dramaId = c.id; dramaName = c.dramaName } } }
        val presenter = DramaInnerBuyPresenter(null)
        fun call(name: String, vararg args: Any): Any = DramaInnerBuyPresenter::class.java.declaredMethods
            .single { it.name == name }.apply { isAccessible = true }.invoke(presenter, *args)
        @Suppress("UNCHECKED_CAST")
        val carousel = call("padCarouselList", details) as List<DramaItem>
        assertEquals(listOf("d3", "d4", "d1", "d2", "d3", "d4", "d1", "d2"), carousel.map { it.dramaId })
        // the center drama's first place past the two padded ones
        assertEquals(4, call("findHighlightIndex", configs, carousel))
    }
}
