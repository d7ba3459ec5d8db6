/*
 * Shows a home tab with a balance header and withdraw link above a content page built by the
 * component provider. After the view is created, it shows the loading view and fetches the
 * unlock-episode config and then the member status from DataCenter. It then creates the page and
 * places its fragment into the container. On each resume it forwards resume state to that child
 * and asks the presenter for the balance, which comes back through balanceInfoCallback to fill the
 * amount text.
 */
package com.syvetor.drama.home.kuaishou

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.play.DramaPlayActivity
import unnamed.BalanceInfoCallback
import unnamed.ChannelConfig
import unnamed.DramaDataProvider
import unnamed.StringDecoder
import unnamed.UserInfo3

class DramaKSHomeFragment : BasePresenterFragment<DramaKSHomePresenter>(), BalanceInfoCallback,
    DramaDataProvider {

    private val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Each lazy lookup runs once on first access and keeps its result, null included, so first use
     * must come after the view exists, as initView does from onViewCreated.
     */
    private val myPocketTextTv by lazy { view?.findViewById<TextView>(R.id.my_pocket_text_tv) }

    private val amountTv by lazy { view?.findViewById<TextView>(R.id.amount_tv) }


    private val amountUnitTv by lazy { view?.findViewById<TextView>(R.id.amount_unit_tv) }

    private val withdrawTv by lazy { view?.findViewById<TextView>(R.id.withdraw_tv) }

    // 内容容器
    private val containerLayout by lazy { view?.findViewById<View>(R.id.container_layout) }

    // 页面loading
    private val pageLoadingView by lazy { view?.findViewById<View>(R.id.page_loading) }

    /**
     * Set only inside the requestData callback, so it stays null until that finishes or if page
     * creation threw.
     */
    private var ksTubePageFragment: Fragment? = null


    override fun layoutResID(): Int {
        return R.layout.gz_drama_ks_home_fragment
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        showLoading()
        requestData()
    }

    private fun initView() {
        myPocketTextTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountUnitTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        withdrawTv?.setOnClickListener {
            DramaRouterPath.jumpToActivityWithDraw(activity)
        }
    }

    private fun requestData() {
        DataCenter.getInstance().requestUnlockEpisodeConfig { globalUnlockEpisode ->
            DataCenter.getInstance().checkMemberAvailable { isUnlock ->
                try {
                    // 已解锁时以 Int.MAX_VALUE 作为解锁集数
                    val unlockEpisode = if (isUnlock) Int.MAX_VALUE else globalUnlockEpisode
                    val page = ComponentManager.getInstance()
                        .getKsContentProvider()
                        .createKsPage(
                            context,
                            ChannelConfig.getInstance().channel.id.toLongOrNull() ?: 0L,
                            unlockEpisode, 1
                        ) { dramaId ->
                            if (dramaId != null && context != null) {
                                DramaPlayActivity.open(dramaId, "", 0, "", context!!)
                            }
                        }
                    ksTubePageFragment = page.fragment
                    ksTubePageFragment?.let { fragment ->
                        childFragmentManager.beginTransaction()
                            .replace(R.id.container_layout, fragment)
                            .commitAllowingStateLoss()
                    }
                } catch (e: Exception) {
                }
                // Placed after the try block so that an exception during page creation still hides
                // the loading view.
                hideLoading()
            }

        }
    }

    override fun newBasePresenter() = DramaKSHomePresenter().apply {
        // The fragment keeps the presenter, and the presenter reports balances back to this
        // fragment through its view field.
        presenter = this
        view = this@DramaKSHomeFragment
    }

    override fun onResume() {
        super.onResume()
        ksTubePageFragment?.let {
            // Skips forwarding until the requestData transaction has added the child.
            if (it.isAdded) {
                ksTubePageFragment?.onResume()
                ksTubePageFragment?.setUserVisibleHint(true)
            }
        }
        presenter.requestBalanceInfo()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }


    override fun showLoading() {
        pageLoadingView?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        pageLoadingView?.visibility = View.GONE
    }

    override fun balanceInfoCallback(balanceInfoBean: UserInfo3.BalanceInfo) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        amountTv?.text = balanceInfoBean.showBalance
    }

    override fun getDramaDataTop(): Int {
        // Container's top edge in pixels relative to its parent, or 0 when the view is
        // unavailable.
        return this.containerLayout?.top ?: 0
    }
}
