/*
 * Hosts the main tabbed screen: a row of tab buttons drives a ViewPager2 of tab fragments, and
 * overlays, dialogs and child fragments for the new-user reward, guide and in-app purchase flows
 * are stacked on top. The presenter supplies tabs and user-group data and calls back through the
 * NewUserRedPocketView methods, which move view work onto the main thread through MainExecutor.
 * EventBus events from elsewhere dim the tab bar, switch tabs and trigger the guide. Most branches
 * first fetch the withdraw-guide test group from DataCenter and then pick a UI path. The shared
 * float window is refreshed after tab changes and after each new-user popup closes.
 */
package com.syvetor.drama.main

import android.animation.Animator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.drama.R
import com.syvetor.drama.a.style.CPOnSPage
import com.syvetor.drama.base.BasePresenterFragment
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.fuli.DramaFuliFragment
import com.syvetor.drama.guide.GuideViewFragment
import com.syvetor.drama.innerbuy.AbDramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragment
import com.syvetor.drama.innerbuy.DramaInnerBuyFragmentB
import com.syvetor.drama.play.DoubleItRedEnvelopeView
import com.syvetor.drama.play.DoubleItSuccessRedEnvelopeViewDialog
import com.syvetor.drama.play.UnlockDramaDialog
import com.syvetor.drama.util.DramaUtil
import com.syvetor.drama.util.OperateModeUtil
import com.syvetor.drama.util.TabSwitchUtil
import com.syvetor.drama.util.UserGroupTestManager
import com.syvetor.drama.util.UserUtil
import com.syvetor.drama.view.DramaAdLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView
import com.syvetor.drama.view.NewUserRedPocketLoadingView2
import com.syvetor.drama.view.NewUserRedPocketSuccessView
import com.syvetor.drama.view.NewUserTipUnlockSuccessView
import com.syvetor.drama.view.NewUserTipView
import com.syvetor.drama.web.DramaCommonWebView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdCallback2
import unnamed.AdManager2
import unnamed.AdRequest
import unnamed.AdEvent
import unnamed.NamedItem
import unnamed.BooleanCallback
import unnamed.DramaDataProvider
import unnamed.EventTracker
import unnamed.SensorsEventTracker
import unnamed.ExposureController
import unnamed.FragmentState
import unnamed.FragmentStateChecker
import unnamed.MainExecutor
import unnamed.MainParams
import unnamed.MainPlayEventSubscriber
import unnamed.NewUserRedPocketView
import unnamed.ActivityInfo2
import unnamed.ReceiveAwardBean
import unnamed.RedPocketSuccessBean
import unnamed.RedPocketSuccessDialog
import unnamed.StatusBarUtils
import unnamed.StringDecoder
import unnamed.TabMaskEvent
import unnamed.UserGroupTexts
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Routed fragment for the main screen. All popups are added as full-size children of this
 * fragment's root view, or as fragments in fra_container through parentFragmentManager.
 * onBackPressed closes them in a fixed priority order before falling back to the current tab.
 */
@Route(path = "/Drama/DramaMainFragment")
class DramaMainFragment : BasePresenterFragment<DramaMainPresenter>(), NewUserRedPocketView {

    /**
     * These views are looked up lazily from the fragment's root view, and lazy keeps the first
     * result. If one is read before onCreateView has produced a view, the null is kept for good.
     */
    private val viewPager: ViewPager2? by lazy { view?.findViewById(R.id.view_pager) }
    private val weatherTabContainer: RecyclerView? by lazy { view?.findViewById(R.id.weather_tab_container) }
    /**
     * A transparent overlay over the tab bar; tabMaskEvent fades it in and out.
     */
    private val tabContainerMask: View? by lazy { view?.findViewById(R.id.tab_container_mask) }
    /**
     * Created on first access via requireActivity, so the first read must happen while the
     * fragment is attached to an activity.
     */
    val newUserRedPocketSuccessDialog: RedPocketSuccessDialog by lazy {
        RedPocketSuccessDialog(requireActivity())
    }
    /**
     * The overlay that showAdLoadingAnimatorView adds to the root view. It is cleared by
     * dismissAdLoadingAnimatorView.
     */
    private var dramaAdLoadingView: DramaAdLoadingView? = null
    /**
     * Guide event stored by newUserRedPocketMaskEvent while checkShowGuide has not yet run. Read
     * under the fragment's monitor.
     */
    private var mDramaHolderBUIDone: MainPlayEventSubscriber? = null
    /**
     * Set to true by checkShowGuide when no guide event has arrived yet, so a later event can show
     * the guide at once. Read and written inside synchronized blocks.
     */
    private var isCanShowGuide: AtomicBoolean = AtomicBoolean(false)
    /**
     * Adapter for the tab-button row. refreshTabUI notifies it only for the items whose selection
     * changed.
     */
    private var tabAdapter: MainTabAdapter? = null
    /**
     * Index of the page last reported by onPageSelected. Back handling, the tab mask and the float
     * window use it to find the current tab fragment.
     */
    private var selectedPosition: Int = 0
    /**
     * Built once by showGuideViewFragment and kept, so later calls reuse the same instance.
     */
    private var guideViewFragment: GuideViewFragment? = null
    /**
     * Three-state cache for the tab-switch ad check. Null means TabSwitchUtil has not been asked
     * yet; once set, the stored answer is reused for every later tab switch.
     */
    private var needShowSwitchAd: Boolean? = null

    /**
     * When true, the next onResume clears this flag and shows the new-user tip once.
     */
    var needShowNewUserTip: Boolean = false

    /**
     * Taken from the layout in onViewCreated; it stays null before then.
     */
    var doubleItRedEnvelopeView: DoubleItRedEnvelopeView? = null

    private var newUserRedPocketDialog: UnlockDramaDialog? = null

    private var newUserRedPocketLoadingView: NewUserRedPocketLoadingView? = null

    private var newUserRedPocketLoadingView2: NewUserRedPocketLoadingView2? = null

    /**
     * Becomes true after the first showNewUserTip call. From then on, onResume refreshes the float
     * window when no tip view is showing.
     */
    private var checkTipShowFinish = false
    /**
     * Cached animator listeners. Each getter builds its listener only once.
     */
    private var showTabMaskAnimationListener: Animator.AnimatorListener? = null
    private var hideTabMaskAnimationListener: Animator.AnimatorListener? = null

    /**
     * Non-null while the new-user tip is on screen. Its dismiss callback resets it, and
     * onBackPressed relies on it being non-null to know the tip is open.
     */
    private var newUserTipView: NewUserTipView? = null

    /**
     * Non-null while the unlock-success tip is attached. It is cleared in that view's dismiss
     * listener.
     */
    private var newUserTipUnlockSuccessView: NewUserTipUnlockSuccessView? = null

    //弱网新手福利领取红包成功弹窗
    private var weakNetEarnNewUserRedPocketSuccessView: NewUserRedPocketSuccessView? = null

    //双倍红包成功弹窗
    private var doubleItSuccessRedEnvelopeViewDialog: DoubleItSuccessRedEnvelopeViewDialog? = null

    /**
     * Returns a listener that runs te when an animation ends. Because it is cached, later calls
     * get the first listener back and the te passed to them is not used.
     */
    private fun getShowTabMaskAnimationListener(te: () -> Unit): Animator.AnimatorListener {
        if (showTabMaskAnimationListener == null) {
            showTabMaskAnimationListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    te.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            }
        }
        return showTabMaskAnimationListener!!
    }

    /**
     * Returns a listener that runs te on animation end. Only the te from the first call is kept,
     * so every later hide runs that first block, which hides the mask view.
     */
    private fun getHideTabMaskAnimationListener(te: () -> Unit): Animator.AnimatorListener {
        if (hideTabMaskAnimationListener == null) {
            hideTabMaskAnimationListener = object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    te.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }
            }
        }
        return hideTabMaskAnimationListener!!
    }

    /**
     * Delivered on the main thread. A show request is dropped when its target tab path names one
     * of the two known tabs but the current page's class name, lowercased, does not contain the
     * matching decoded name. Hide requests are always applied.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun tabMaskEvent(event: TabMaskEvent) {
        if (event.show) {
            // The current tab is resolved from selectedPosition through the pager adapter. If no
            // adapter is set, the name becomes empty and does not contain a non-empty search
            // string.
            val currentFragment = (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)
                ?.getFragment(selectedPosition)
            val currentTabName = (currentFragment?.javaClass?.simpleName ?: "")
                .lowercase()
            // A missing maskTabName falls back to a decoded default, so the path checks below
            // still get a non-null value.
            val tabName = event.maskTabName ?: StringDecoder.decode(byteArrayOf(), byteArrayOf())
            if (DramaRouterPath.fuliTabPath() == tabName
                && !currentTabName.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ) {
                return
            }
            if (DramaRouterPath.dramaTabPath() == tabName
                && !currentTabName.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            ) {
                return
            }
            // Only reached when the target tab is the current one, or when the tab path matches
            // neither checked route.
            showTabMask(event.maskColor, event.duration)
        } else {
            hideTabMask(event.maskColor, event.duration)
        }
    }

    /**
     * Makes the mask visible and fades its alpha to 1 linearly over animatorDuration milliseconds.
     * It also paints the navigation bar with color_000000 so the bar matches the dim. It returns
     * early if the mask view is missing.
     */
    private fun showTabMask(maskColor: String?, animatorDuration: Long) {
        val view = tabContainerMask ?: return
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, such as a
        // color name it does not know or a bad hex value. A null or empty value keeps the current
        // background.
        if (!maskColor.isNullOrEmpty()) {
            view.setBackgroundColor(Color.parseColor(maskColor))
        }
        // Visibility is set before the fade, because the hide path leaves the view GONE.
        view.visibility = View.VISIBLE
        // The navigation bar color needs an activity; when the fragment is detached, only the mask
        // itself changes.
        activity?.let {
            val color = ContextCompat.getColor(view.context, R.color.color_000000)
            BarUtils.setNavBarColor(it, color)
        }
        view.animate()?.apply {
            // A view's ViewPropertyAnimator keeps its listener across animations. Clearing it
            // first stops the cached hide listener from setting the view GONE when this cancel or
            // this fade ends.
            setListener(null)
            cancel()
            alpha(1f)
            setDuration(animatorDuration)
            setInterpolator(LinearInterpolator())
            start()
        }
    }

    /**
     * Fades the mask's alpha to 0 with a decelerating curve, then sets it GONE in the end
     * callback. The navigation bar goes back to color_ffffff at the start of the fade.
     */
    private fun hideTabMask(maskColor: String?, animatorDuration: Long) {
        val view = tabContainerMask ?: return
        if (!maskColor.isNullOrEmpty()) {
            view.setBackgroundColor(Color.parseColor(maskColor))
        }
        activity?.let {
            val color = ContextCompat.getColor(view.context, R.color.color_ffffff)
            BarUtils.setNavBarColor(it, color)
        }
        // cancel() stops any fade-in that is still running, so the two animations never fight over
        // alpha.
        view.animate()?.apply {
            cancel()
            alpha(0f)
            // The GONE step runs on animation end; for a zero duration that happens almost at
            // once.
            setListener(getHideTabMaskAnimationListener { view.visibility = View.GONE })
            setDuration(animatorDuration)
            setInterpolator(DecelerateInterpolator(1.0f))
            start()
        }
    }

    /**
     * Builds the presenter and attaches this fragment as its view, so presenter callbacks such as
     * showTabPage land here.
     */
    override fun newBasePresenter(): DramaMainPresenter {
        return DramaMainPresenter().apply {
            attachView(this@DramaMainFragment)
        }
    }

    override fun layoutResID(): Int {
        return R.layout.gz_drama_main_fragment
    }

    /**
     * One half of a handshake with newUserRedPocketMaskEvent. If the guide event came first, the
     * guide is shown now; otherwise isCanShowGuide is set so the event, when it comes, shows it at
     * once.
     */
    fun checkShowGuide() {
        // Both sides lock on this fragment, so an event cannot slip in between the null check and
        // setting the flag.
        synchronized(this@DramaMainFragment) {
            mDramaHolderBUIDone?.let {
                showGuideViewFragment(it)
            } ?: kotlin.run {
                isCanShowGuide.set(true)
            }
        }
    }

    /**
     * Setup order: register for EventBus, disable swiping, start the tab request, then hand the
     * activity to the float window and the presenter. Tab pages appear only when the presenter
     * calls showTabPage.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering also delivers the last sticky MainParams at once. This can happen before
        // showTabPage has given the pager an adapter.
        EventBus.getDefault().register(this)
        StatusBarUtils.setDarkStatusBarText(activity)
        // Swiping is off, so pages change only through tab clicks or setCurrentItem calls.
        viewPager?.isUserInputEnabled = false
        // An empty click listener makes the mask consume taps, so the tab buttons under a visible
        // mask do not react.
        tabContainerMask?.setOnClickListener { }
        presenter.requestTab()
        // Everything in this block is skipped when the fragment has no activity at this point.
        activity?.let {
            DramaCommonWebView.getSharedFloatWindow().attach(it)
            presenter.initWithActivity(it)
            presenter.requestUserGroup()
            presenter.preloadAd(it)
        }
        doubleItRedEnvelopeView = view.findViewById(R.id.double_it_red_envelope_view)
    }

    /**
     * Called by the presenter with the tab list. It fills the button row and the pager from the
     * same list, so a button's index equals its page index.
     */
    override fun showTabPage(mainTabs: List<FragmentState>) {
        weatherTabContainer?.apply {
            // One grid column per tab keeps all buttons in a single row; 4 tabs give 4 equal
            // columns. An empty list gives a span count of 0, which GridLayoutManager rejects with
            // an exception.
            layoutManager = GridLayoutManager(context, mainTabs.size)
            tabAdapter = MainTabAdapter().apply {
                setOnItemClickListener { _, _, position ->
                    viewPager?.setCurrentItem(position, false)
                    ExposureController.trackPosition(position)
                }
            }
            adapter = tabAdapter
            tabAdapter?.setNewData(mainTabs)
        }

        viewPager?.apply {
            // Keeps every tab page alive off screen, so getFragment always refers to a live,
            // created fragment.
            offscreenPageLimit = mainTabs.size
            adapter = TabNewsFragmentFragmentStateAdapter(
                this@DramaMainFragment,
                mainTabs
            )
            // Each call to this method registers one more callback on the pager.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // The first onPageSelected comes from the initial layout at position 0. This flag
                // lets that first call update only the tab UI and selectedPosition.
                private var viewpageInitFinish: Boolean = false
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    refreshTabUI(mainTabs, position)
                    selectedPosition = position
                    // Only for real tab switches: refresh the float window, check for a tab-switch
                    // ad, then send the tracking event.
                    if (viewpageInitFinish) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        //普通浮窗渲染
                        pageChangeForFloatWindow()
                        //插屏广告展示
                        checkShowSwitchAd(position)
                        //sensor
                        checkSensorsTrack(position)
                    }
                    // The flag is turned on after the check above, so the initial selection never
                    // reaches the ad or tracking calls.
                    if (!viewpageInitFinish) {
                        viewpageInitFinish = true
                    }
                }
            })
        }
    }

    /**
     * Compares the selected page's class simpleName with DramaFuliFragment, so the tracking call
     * runs only for that tab.
     */
    private fun checkSensorsTrack(position: Int) {
        val fragmentName =
            (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)?.javaClass?.simpleName
                ?: ""
        if (fragmentName == DramaFuliFragment::class.simpleName) {
            DramaRouterPath.onFuliShown { }
        }
    }

    /**
     * Position 0 pauses TabSwitchUtil's ad display. Any later position resumes it, and then shows
     * the ad for the target fragment when the cached or freshly fetched answer says so. A negative
     * position changes nothing.
     */
    private fun checkShowSwitchAd(position: Int) {
        if (position > 0) {
            TabSwitchUtil.getInstance().setShowPaused(false)
            // Local copy of the cached answer. The async callback below writes the field, and this
            // call keeps using the value it started with.
            val showSwitchAd = needShowSwitchAd
            // First switch away from tab 0: ask TabSwitchUtil, remember the answer, and show the
            // ad right away if the answer is yes. A false answer stops all later checks.
            if (showSwitchAd == null) {
                TabSwitchUtil.getInstance().isNeedShowSwitchAd { need ->
                    needShowSwitchAd = need
                    if (need) {
                        val fragment =
                            (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
                        activity?.let {
                            TabSwitchUtil.getInstance()
                                .checkShowSwitchAd(it, fragment?.javaClass?.simpleName ?: "")
                        }
                    }
                }
            } else if (showSwitchAd == true) {
                // A cached true answer shows the ad without asking again; the page's class
                // simpleName is passed to TabSwitchUtil.
                val fragment =
                    (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(position)
                activity?.let {
                    TabSwitchUtil.getInstance()
                        .checkShowSwitchAd(it, fragment?.javaClass?.simpleName ?: "")
                }
            }
        } else if (position == 0) {
            // Switching back to tab 0 pauses the tab-switch ad.
            TabSwitchUtil.getInstance().setShowPaused(true)
        }
    }

    /**
     * Uses FragmentState.isEnabled as the selected flag. Only tabs whose flag changed are redrawn;
     * going from position 0 to 2 out of 3 tabs redraws indexes 0 and 2.
     */
    private fun refreshTabUI(mainTabs: List<FragmentState>, position: Int) {
        mainTabs.forEachIndexed { index, item ->
            val curSelected = (item.isEnabled)
            val selected = index == position
            // The FragmentState objects are updated in place, and the button adapter reads the
            // same list.
            item.isEnabled = selected
            if (curSelected != selected) {
                tabAdapter?.notifyItemChanged(index)
            }
        }
    }

    /**
     * Pager adapter that serves the fragment instances stored in the tab list rather than making
     * new ones. That lets getFragment hand callers the live page. Positions out of range throw
     * IndexOutOfBoundsException.
     */
    class TabNewsFragmentFragmentStateAdapter(
        fragment: Fragment,
        private val tabs: List<FragmentState>
    ) : FragmentStateAdapter(fragment) {
        override fun createFragment(position: Int): Fragment {
            return tabs[position].fragment
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        fun getTabs(): List<FragmentState> {
            return tabs
        }

        /**
         * Returns the same instance as createFragment for that position.
         */
        fun getFragment(position: Int): Fragment {
            return tabs[position].fragment
        }
    }

    /**
     * Shows the in-app purchase fragment over fra_container. When it reports a result, it is
     * removed and forgotten, and a failure is passed on to the presenter.
     */
    override fun goToInnerBuyPage(isNewUser: Boolean) {
        val fm = parentFragmentManager
        if (isNewUser) {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // Reuses the cached purchase fragment if one exists. Otherwise a new one is built for
        // isNewUser.
        val fragment = innerBuyFragment(isNewUser)
        innerBuyFragment = fragment
        // The callback is replaced on each call, so only the latest caller's removal logic runs.
        fragment.mInnerBuyCallback = object : AbDramaInnerBuyFragment.InnerBuyCallback {
            override fun onInnerBuyResult(
                theInnerBuyFragment: Fragment,
                isSuccess: Boolean,
            ) {
                // Only a failed purchase is reported; success needs no presenter step here.
                if (!isSuccess) {
                    (presenter as DramaMainPresenter).onInnerBuyFailed()
                }
                // Removing the fragment and clearing the cache lets the next call build a fresh
                // fragment.
                fm.beginTransaction().remove(fragment).commitAllowingStateLoss()
                innerBuyFragment = null
            }
        }
        // Max lifecycle RESUMED lets the added fragment run in full. commitAllowingStateLoss lets
        // the commit go ahead even after the host state is saved.
        fm.beginTransaction().add(R.id.fra_container, fragment)
            .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
            .commitAllowingStateLoss()
    }

    /**
     * Non-null from the moment the purchase fragment is built until its result callback removes
     * it. onBackPressed forwards Back to it while it is added.
     */
    private var innerBuyFragment: AbDramaInnerBuyFragment<*>? = null

    /**
     * Builds the purchase fragment through ARouter on first use, with a business type string and
     * the new-user flag as extras. It picks the B variant when UserGroupTestManager is enabled.
     */
    private fun innerBuyFragment(isNewUser: Boolean): AbDramaInnerBuyFragment<*> {
        if (innerBuyFragment == null) {
            val bizType = if (isNewUser) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
            // The navigation result is cast straight to the expected class. If navigation returns
            // null or some other type, the cast throws.
            if (UserGroupTestManager.instance.isEnabled()) {
                innerBuyFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), bizType)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragmentB
            } else {
                innerBuyFragment = ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), bizType)
                    .withBoolean(StringDecoder.decode(byteArrayOf(), byteArrayOf()), isNewUser)
                    .navigation() as DramaInnerBuyFragment
            }
        }

        // Safe to assert here: both branches above either assign the field or throw.
        return innerBuyFragment!!
    }

    /**
     * Back handling in priority order. The first popup that is present or consumes the press wins,
     * and the current tab's own handler comes last. Every handled case returns true; otherwise the
     * base fragment decides.
     */
    override fun onBackPressed(): Boolean {
        when {
            // Closing the weak-net reward view also starts a CPOnSPage page. When its ad closes or
            // fails, the new-user tip appears, so the flow goes on either way.
            weakNetEarnNewUserRedPocketSuccessView != null -> {
                weakNetEarnNewUserRedPocketSuccessView?.cancelTimerAndAnimation()
                dismissWeakNetEarnNewUserRedPocketSuccessView()
                SensorsEventTracker.trackAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                activity?.let {
                    // The button text is used as the page position here.
                    // showWeakNetEarnNewUserRedPocketSuccessView preloads an ad with that same
                    // value.
                    CPOnSPage.startPage(it, UserGroupTexts.getButtonText(), object : AdCallback2() {
                        override fun onAdClosed() {
                            super.onAdClosed()
                            showNewUserTip(true)
                        }

                        override fun onAdFailed(message: String?) {
                            super.onAdFailed(message)
                            showNewUserTip(true)
                        }

                        override fun onAdShowFailed(info: NamedItem?) {
                            super.onAdShowFailed(info)
                            showNewUserTip(true)
                        }
                    })
                }

                return true

            }

            // The guide fragment gets Back only while it is attached and not on its way out. Its
            // own setting may disable Back inside it, yet the press is still consumed here.
            guideViewFragment?.isAdded == true && guideViewFragment?.isRemoving != true -> {
                guideViewFragment?.onBackPressed()
                return true
            }

            // The shared float window's handleBackPressed result decides whether this press ends
            // here.
            DramaCommonWebView.getSharedFloatWindow().handleBackPressed() -> {

                return true
            }

            // Same guard as for the guide: pass Back to the purchase fragment only while it is
            // added and not being removed.
            innerBuyFragment?.isAdded == true && innerBuyFragment?.isRemoving != true -> {
                innerBuyFragment?.onBackPressed()
                return true
            }

            // Dismissing the tip with false matches the onDismiss path that refreshes the float
            // window. Users in the 1101 source group also finish the new-user guide once the group
            // is fetched.
            newUserTipView != null -> {
                DataCenter.getInstance().getWithdrawGuideTest {
                    if (UserUtil.isSourceCode1101(it)) {
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        presenter.finishNewUserGuide(true)
                    }
                }
                SensorsEventTracker.trackAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                newUserTipView!!.notifyDismiss(false)
                return true
            }

            // The unlock-success tip is dismissed through its own dismiss path, and its listener
            // detaches it and clears the field.
            newUserTipUnlockSuccessView != null -> {
                newUserTipUnlockSuccessView!!.dismiss()
                return true
            }

            (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                selectedPosition
            ) is LayoutBaseFragment
                    && ((viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                selectedPosition
            ) as LayoutBaseFragment).onBackPressed() -> {
                // Reached only when the current tab is a LayoutBaseFragment whose onBackPressed
                // returned true.
                return true
            }

            else -> {
            }
        }

        // No popup or tab took the press, so the base fragment handles it.
        return super.onBackPressed()
    }

    /**
     * Unregisters first, so no EventBus call reaches a fragment that is being torn down. Then the
     * shared float window is hidden and the presenter is destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        DramaCommonWebView.getSharedFloatWindow().hide()
        presenter.destroy()
        super.onDestroy()
    }

    /**
     * On return to this screen, refresh the float window only when the tip flow has run and no tip
     * is showing. Then show the tip if one was put off.
     */
    override fun onResume() {
        super.onResume()
        // Stays false until showNewUserTip has run once, so early resumes leave the float window
        // alone.
        if (checkTipShowFinish) {
            if (newUserTipView == null) {
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                pageChangeForFloatWindow()
            }
        }
        // The flag is cleared before showing, so a nested resume cannot show the tip twice.
        if (needShowNewUserTip) {
            needShowNewUserTip = false
            showNewUserTip(true)
        }
    }

    /**
     * Detaches the ad-loading overlay and clears the field; if no overlay exists, nothing happens.
     */
    fun dismissAdLoadingAnimatorView() {
        dramaAdLoadingView?.let {
            val viewGroup = (view as? ViewGroup)
            viewGroup?.removeView(it)
            dramaAdLoadingView = null
        }

    }

    /**
     * Needs a ViewGroup root and a context. After the test group is fetched, users in the 1105
     * source group skip the overlay and the presenter requests the award directly. Everyone else
     * gets a full-screen DramaAdLoadingView whose result goes to AdLoadingAnimatorCallback.
     */
    private fun showAdLoadingAnimatorView() {
        val mainFragmentView = view
        if (mainFragmentView !is ViewGroup) {
            return
        }
        // The context is captured before the async group lookup, so the overlay is built with it
        // even if the fragment detaches later.
        val mainFragmentContext = context ?: return
        DataCenter.getInstance().getWithdrawGuideTest {
            if (UserUtil.isSourceCode1105(it)) {
                presenter.requestNewUserAward()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                // The field is overwritten on each call; dismissAdLoadingAnimatorView removes only
                // the view stored last.
                dramaAdLoadingView =
                    DramaAdLoadingView(mainFragmentContext).apply {
                        resultCallback = AdLoadingAnimatorCallback(this@DramaMainFragment)
                    }
                val layoutParamsTotal = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                )
                (view as ViewGroup).addView(dramaAdLoadingView, layoutParamsTotal)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            }
        }
    }

    /**
     * Removal is posted through MainExecutor.runOnMain, so the view is touched on the main thread
     * whichever thread the presenter calls from.
     */
    override fun dismissNewUserRedPocketLoadingView() {
        MainExecutor.runOnMain {
            newUserRedPocketLoadingView?.let {
                val viewGroup = (view as? ViewGroup)
                viewGroup?.removeView(it)
                newUserRedPocketLoadingView = null
            }
        }
    }

    /**
     * Same as the first loading view, but for the second variant and its field.
     */
    override fun dismissNewUserRedPocketLoadingView2() {
        MainExecutor.runOnMain {
            newUserRedPocketLoadingView2?.let {
                val viewGroup = (view as? ViewGroup)
                viewGroup?.removeView(it)
                newUserRedPocketLoadingView2 = null
            }
        }
    }

    //新手福利弹窗的开始计时，暂停计时
    override fun pauseNewUserRedPocketDialogOpenTimber() {
        // Each of the three timer methods passes straight through to the new-user dialog; before
        // the dialog is created they do nothing.
        MainExecutor.runOnMain {
            newUserRedPocketDialog?.pauseOpenTimber()
        }
    }

    override fun resumeNewUserRedPocketDialogOpenTimber() {
        MainExecutor.runOnMain {
            newUserRedPocketDialog?.resumeOpenTimber()
        }
    }

    /**
     * Enables the timer and then asks the dialog to check whether it should start; the order
     * matters for the check.
     */
    override fun startNewUserRedPocketDialogOpenTimber() {
        MainExecutor.runOnMain {
            newUserRedPocketDialog?.enableStartOpenTimber(true)
            newUserRedPocketDialog?.checkStartOpenTimber()
        }
    }

    /**
     * True when the dialog was never created or is not showing.
     */
    override fun newUserRedPocketDialogIsDismiss(): Boolean {
        return newUserRedPocketDialog?.isShowing != true
    }

    /**
     * Adds a full-screen loading overlay, starts its animation and reports an exposure event. It
     * does nothing when the root is not a ViewGroup or the fragment has no context.
     */
    override fun showNewUserRedPocketLoadingView() {
        MainExecutor.runOnMain {
            if (view is ViewGroup) {
                context?.let {
                    newUserRedPocketLoadingView = NewUserRedPocketLoadingView(it)
                    val layoutParamsTotal = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as ViewGroup).addView(newUserRedPocketLoadingView, layoutParamsTotal)
                    newUserRedPocketLoadingView?.playAnimation()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    EventTracker.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                }
            }

        }
    }

    /**
     * Same flow as showNewUserRedPocketLoadingView, but with the second view class and its Lottie
     * animation.
     */
    override fun showNewUserRedPocketLoadingView2() {
        MainExecutor.runOnMain {
            if (view is ViewGroup) {
                context?.let {
                    newUserRedPocketLoadingView2 = NewUserRedPocketLoadingView2(it)
                    val layoutParamsTotal = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    (view as ViewGroup).addView(newUserRedPocketLoadingView2, layoutParamsTotal)
                    newUserRedPocketLoadingView2?.playLottieAnimation()
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    EventTracker.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                }
            }

        }
    }

    /**
     * Shows the new-user red pocket dialog, building it once per fragment. Opening by tap or by
     * timeout goes to the ad-loading step, and Back finishes the new-user guide and refreshes the
     * float window.
     */
    override fun showNewUserRedPocketDialog(enableOpenTimber: Boolean) {
        MainExecutor.runOnMain {
            activity?.let {
                // The runnables are wired only on first creation; later calls reuse them and
                // change only the timer flag.
                if (null == newUserRedPocketDialog) {
                    newUserRedPocketDialog =
                        UnlockDramaDialog(it)
                            .apply {
                                // Lets Back close the dialog, which then runs backPressedRunnable.
                                enableBackPressedCancel = true
                                // Both the manual open and the timeout open end in
                                // showAdLoadingAnimatorView, so the next step is the same either
                                // way.
                                openRunnable = Runnable {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    SensorsEventTracker.trackAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    showAdLoadingAnimatorView()
                                }
                                openTimeOutRunnable = Runnable {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    SensorsEventTracker.trackAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    showAdLoadingAnimatorView()
                                }
                                // Closing with Back skips the reward, and the float window refresh
                                // waits until the test group is known.
                                backPressedRunnable = Runnable {
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                    SensorsEventTracker.trackAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    presenter.finishNewUserGuide(true)
                                    DataCenter.getInstance().getWithdrawGuideTest {
                                        pageChangeForFloatWindow()
                                    }
                                }
                            }
                }
                // Set on every show, so one dialog instance can appear with or without its
                // auto-open timer.
                newUserRedPocketDialog?.enableStartOpenTimber(enableOpenTimber)
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Reads the cached group in one synchronous step, unlike the async
                // getWithdrawGuideTest used elsewhere.
                val userGroupType = DataCenter.getInstance().cachedWithdrawGuide
                if (UserUtil.isSourceCode1105(userGroupType)) {
                    // The third show argument is 7 for the 1105 source group and 4 otherwise.
                    newUserRedPocketDialog?.show(null, null, 7)
                } else {
                    newUserRedPocketDialog?.show(null, null, 4)
                }
                EventTracker.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            }

        }
    }

    /**
     * Picks the reward-success UI by test group. 1105 users get the dialog, with isSuccess passed
     * as its point-earn flag; others get the weak-net overlay, where isSuccess is not used.
     */
    override fun receiveAward(isSuccess: Boolean, receiveAwardBean: ReceiveAwardBean?) {
        DataCenter.getInstance().getWithdrawGuideTest {
            if (UserUtil.isSourceCode1105(it)) {
                showStrongNetEarnNewUserRedPocketSuccessDialog(receiveAwardBean, isSuccess)
            } else {
                showWeakNetEarnNewUserRedPocketSuccessView(receiveAwardBean)
            }
        }
    }

    //新手福利领取红包成功弹窗
    fun showStrongNetEarnNewUserRedPocketSuccessDialog(
        receiveAwardBean: ReceiveAwardBean?,
        pointEarnNewUserRedPocket: Boolean
    ) {
        // Shared close/go action: refresh the float window once the test group is fetched.
        fun closeOrGoRunnable() {
            DataCenter.getInstance().getWithdrawGuideTest {
                pageChangeForFloatWindow()
            }
        }

        // With a null bean, the ids, type and extra become null and every number becomes 0.
        newUserRedPocketSuccessDialog.setData(RedPocketSuccessBean().apply {
            awardId = receiveAwardBean?.awardId
            awardType = receiveAwardBean?.awardType
            startTime = receiveAwardBean?.startTime ?: 0L
            endTime = receiveAwardBean?.endTime ?: 0L
            awardCount = receiveAwardBean?.awardCount ?: 0
            amount = receiveAwardBean?.amount ?: 0.0
            totalAmount = receiveAwardBean?.totalAmount ?: 0.0
            extraAmount = receiveAwardBean?.extraAmount ?: 0.0
            extra = receiveAwardBean?.extra
            unlockCount = receiveAwardBean?.unlockCount ?: 0
        })
        // Point-earn case: show the extra section with decoded texts and tracked buttons, show at
        // once, then post AdEvent 300 ms later.
        if (pointEarnNewUserRedPocket) {
            newUserRedPocketSuccessDialog.expVisible = true
            newUserRedPocketSuccessDialog.descText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            newUserRedPocketSuccessDialog.goText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            newUserRedPocketSuccessDialog.setCloseRunnable { _, _ ->
                SensorsEventTracker.trackAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                closeOrGoRunnable()
            }
            newUserRedPocketSuccessDialog.setGoRunnable { _, _ ->
                SensorsEventTracker.trackAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                closeOrGoRunnable()
            }
            EventTracker.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
            newUserRedPocketSuccessDialog.show()
            // The 300 ms delay lets the dialog show before listeners react to AdEvent.
            MainExecutor.postDelayed({
                EventBus.getDefault().post(AdEvent())
            }, 300)
        } else {
            // Non-point case: the go text depends on the async balance check, so the dialog shows
            // only after that answer arrives.
            newUserRedPocketSuccessDialog.expVisible = false
            DataCenter.getInstance().checkBalanceCouldWithdraw { ok ->
                if (ok) {
                    newUserRedPocketSuccessDialog.goText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                } else {
                    newUserRedPocketSuccessDialog.goText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }
                // The runnables are set and the dialog shown in a block posted to the main thread,
                // after the balance callback.
                MainExecutor.post {
                    newUserRedPocketSuccessDialog.setCloseRunnable { _, _ -> closeOrGoRunnable() }
                    newUserRedPocketSuccessDialog.setGoRunnable { _, _ -> closeOrGoRunnable() }
                    newUserRedPocketSuccessDialog.show()
                }
            }
        }
    }

    /**
     * Captures the current view and posts its removal to the main thread. The field is cleared in
     * the same block.
     */
    fun dismissWeakNetEarnNewUserRedPocketSuccessView() {
        weakNetEarnNewUserRedPocketSuccessView?.let {
            MainExecutor.runOnMain {
                it.visibility = View.GONE
                (view as? ViewGroup)?.removeView(it)
                weakNetEarnNewUserRedPocketSuccessView = null
            }
        }
    }

    //弱网新手福利领取红包成功弹窗
    fun showWeakNetEarnNewUserRedPocketSuccessView(receiveAwardBean: ReceiveAwardBean?) {
        // Needs a ViewGroup root and a context. The overlay, text and ad preload all run on the
        // main thread, while the AdEvent below is posted even when those checks fail.
        if (view is ViewGroup) {
            context?.let {
                MainExecutor.runOnMain {
                    // Removes any earlier instance first. The null check then builds a new view
                    // only if the field has already been cleared by then.
                    dismissWeakNetEarnNewUserRedPocketSuccessView()
                    // Both buttons stop the view's timer and animation before removing it, so
                    // nothing ticks after it is detached.
                    if (null == weakNetEarnNewUserRedPocketSuccessView) {
                        weakNetEarnNewUserRedPocketSuccessView =
                            NewUserRedPocketSuccessView(it)
                                .apply {
                                    closeListener = {
                                        cancelTimerAndAnimation()
                                        dismissWeakNetEarnNewUserRedPocketSuccessView()
                                    }
                                    goListener = {
                                        cancelTimerAndAnimation()
                                        dismissWeakNetEarnNewUserRedPocketSuccessView()
                                    }
                                }
                    }
                    // The balance shows the amount's toString; a null amount leaves no number to
                    // show.
                    weakNetEarnNewUserRedPocketSuccessView?.setBalanceNum(receiveAwardBean?.amount?.toString() ?: "")
                    // The report is posted through the component loader rather than sent inline.
                    ComponentManager.getLazyInstance().getLoader().post {
                        EventTracker.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
                    }
                    (view as? ViewGroup)?.addView(
                        weakNetEarnNewUserRedPocketSuccessView,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    //ads
                    activity?.let { act ->
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + UserGroupTexts.getButtonText()
                        // Preloads the ad that onBackPressed's CPOnSPage call shows, using the
                        // same button text as the ad position.
                        AdManager2.preload(AdRequest().apply { context = act; adPosition = UserGroupTexts.getButtonText() }, 0)
                    }
                }
            }

        }
        // Sent 300 ms later whether or not the overlay was added.
        MainExecutor.postDelayed({
            EventBus.getDefault().post(AdEvent())
        }, 300)
    }

    /**
     * Shows the double-reward success dialog. It is built once, so the award amount comes from the
     * first call's bean, and later calls just show the same dialog again.
     */
    fun showDoubleItSuccessRedEnvelopeViewDialog(receiveAwardBean: ReceiveAwardBean?) {
        // If there is no context on the first call, no dialog is built and show below does
        // nothing.
        if (doubleItSuccessRedEnvelopeViewDialog == null) {
            context?.let {
                doubleItSuccessRedEnvelopeViewDialog =
                    DoubleItSuccessRedEnvelopeViewDialog(it)
                        .apply {
                            goTvText = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                            val redPackBean = ActivityInfo2()
                            redPackBean.awardNumber = receiveAwardBean?.amount ?: 0.0
                            progressRedpackBean = redPackBean
                            // Close and go both track the tap, refresh the balance, then post
                            // AdEvent 100 ms after the balance arrives.
                            closeRunnable = { _ ->
                                SensorsEventTracker.trackAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                DataCenter.getInstance().fetchBalanceInfo {
                                    MainExecutor.postDelayed({
                                        EventBus.getDefault().post(AdEvent())
                                    }, 100)
                                }
                            }
                            goRunnable = { _ ->
                                SensorsEventTracker.trackAction(StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                DataCenter.getInstance().fetchBalanceInfo {
                                    MainExecutor.postDelayed({
                                        EventBus.getDefault().post(AdEvent())
                                    }, 100)
                                }
                            }
                        }
            }
        }
        // Reported and posted on every call, even when no dialog could be built.
        EventTracker.report(StringDecoder.decode(byteArrayOf(), byteArrayOf()), null)
        doubleItSuccessRedEnvelopeViewDialog?.show()
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        MainExecutor.postDelayed({
            EventBus.getDefault().post(AdEvent())
        }, 300)
    }

    // 展示 新手福利弹窗
    override fun showNewUserTip(show: Boolean) {
        // Show path: build the tip view and let it attach itself through onViewReady. Hide path:
        // only refresh the float window after one second.
        if (show) {
            // With no ViewGroup root or context, no tip is built, yet checkTipShowFinish is still
            // set below.
            if (view is ViewGroup) {
                context?.let { mainFragmentContext ->
                    MainExecutor.runOnMain {
                        // Each show replaces the field with a new tip view.
                        newUserTipView =
                            NewUserTipView(mainFragmentContext).apply {
                                listener = object : NewUserTipView.Listener {
                                    // The tip decides when its content is ready, and only then is
                                    // it added full size to the root.
                                    override fun onViewReady(contentView: View) {
                                        val layoutParamsTotal = ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                                        )
                                        (view as? ViewGroup)?.addView(contentView, layoutParamsTotal)
                                    }

                                    // show=false is the path onBackPressed uses. It refreshes the
                                    // float window before the content is detached and the field
                                    // cleared.
                                    override fun onDismiss(
                                        contentView: View,
                                        show: Boolean,
                                    ) {
                                        contentView.visibility = View.GONE
                                        // A dismiss with show=true leaves the float window alone.
                                        if (!show) {
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                            StringDecoder.decode(byteArrayOf(), byteArrayOf())
                                            pageChangeForFloatWindow()
                                        }
                                        (view as? ViewGroup)?.removeView(contentView)
                                        newUserTipView = null
                                    }

                                    // Tap and auto-click do the same thing: finish the new-user
                                    // guide, but only for the 1101 source group.
                                    override fun onClick() {
                                        DataCenter.getInstance().getWithdrawGuideTest {
                                            if (UserUtil.isSourceCode1101(it)) {
                                                presenter.finishNewUserGuide(true)
                                            }
                                        }
                                    }

                                    override fun onAutoClick() {
                                        DataCenter.getInstance().getWithdrawGuideTest {
                                            if (UserUtil.isSourceCode1101(it)) {
                                                presenter.finishNewUserGuide(true)
                                            }
                                        }
                                    }

                                    // Choosing to watch leads straight to the unlock-success tip.
                                    override fun onGoToWatch() {
                                        showNewUserUnLockSuccessTip()
                                    }

                                }
                            }
                    }
                }
            }
        } else {
            // The one-second delay spaces the float window refresh away from the call.
            MainExecutor.runOnMainDelayed({
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                pageChangeForFloatWindow()
            }, 1000)
        }
        // Set in both branches, so onResume's float window refresh is enabled from now on.
        checkTipShowFinish = true
    }

    // 展示 新手福利解锁成功弹窗
    override fun showNewUserUnLockSuccessTip() {
        // Adds the unlock-success tip full size over the root on the main thread. It lines its
        // animation up with the first tab's content when that tab reports a position.
        if (view is ViewGroup) {
            context?.let {
                MainExecutor.runOnMain {
                    newUserTipUnlockSuccessView =
                        NewUserTipUnlockSuccessView(it)

                    // Always reads page 0, whatever tab is selected. The top margin is applied
                    // only when that fragment is a DramaDataProvider and reports a value above 0.
                    viewPager?.let { vp ->
                        (vp.adapter as TabNewsFragmentFragmentStateAdapter).getFragment(0).let { fm ->
                            if (fm is DramaDataProvider) {
                                val dramaDataTop = (fm).getDramaDataTop()
                                if (dramaDataTop > 0) {
                                    newUserTipUnlockSuccessView!!.setAnimatorTopMargin(dramaDataTop)
                                }
                            }
                        }
                    }
                    // The dismiss listener detaches the view and clears the field that
                    // onBackPressed checks.
                    newUserTipUnlockSuccessView!!.dismissListener =
                        object :
                            NewUserTipUnlockSuccessView.OnDismissListener {
                            override fun onDismiss(selfView: View) {
                                selfView.visibility = View.GONE
                                (view as? ViewGroup)?.removeView(selfView)
                                newUserTipUnlockSuccessView = null
                            }
                        }
                    (view as? ViewGroup)?.addView(
                        newUserTipUnlockSuccessView,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                }
            }
        }
    }

    /**
     * Builds the guide fragment once, then posts its addition to fra_container. After the commit,
     * hasShowGuideViewFragment blocks any further guide event.
     */
    private fun showGuideViewFragment(event: MainPlayEventSubscriber) {
        if (guideViewFragment == null) {
            // What happens when the guide closes depends on the user. In special mode 6 and for
            // source groups 12, 13 and 14, the float window shows only when confirm is false; all
            // other users always get it.
            guideViewFragment = GuideViewFragment.newInstance(object : (Boolean) -> Unit {
                override fun invoke(confirm: Boolean) {
                    if (OperateModeUtil.getInstance().isSpecialMode6()) {
                        if (!confirm) {
                            showFloatWindow()
                        }
                    } else {
                        val index = DataCenter.getInstance().cachedWithdrawGuide
                        if (UserUtil.isSourceCode12(index)
                            || UserUtil.isSourceCode13(index)
                            || UserUtil.isSourceCode14(index)
                        ) {
                            if (!confirm) {
                                showFloatWindow()
                            }
                        } else {
                            showFloatWindow()
                        }
                    }
                }
            })
            // Special mode 6 and groups 12, 13 and 14 turn off both Back and mask-tap dismissal,
            // so the guide must be closed through its own controls.
            if (OperateModeUtil.getInstance().isSpecialMode6()) {
                guideViewFragment!!.setEnableBackPressed(false)
                guideViewFragment!!.setEnableDismissByClickTheMask(false)
            }
            // The group is read from the cache once, when the fragment is built; later group
            // changes do not reach an existing guide.
            val index = DataCenter.getInstance().cachedWithdrawGuide
            if (UserUtil.isSourceCode12(index)
                || UserUtil.isSourceCode13(index)
                || UserUtil.isSourceCode14(index)
            ) {
                guideViewFragment?.setEnableBackPressed(false)
                guideViewFragment?.setEnableDismissByClickTheMask(false)
            }
        }

        // Posted through the component loader, so the add runs after the current call returns.
        ComponentManager.getLazyInstance().getLoader().post {
            val fragment = guideViewFragment
            // The guide is added only when FragmentStateChecker.isStateValid returns false for
            // this fragment.
            if (fragment != null && !FragmentStateChecker.isStateValid(this@DramaMainFragment)) {
                fragment.setDramaHolderBUIDone(event)
                parentFragmentManager
                    .beginTransaction()
                    .add(R.id.fra_container, fragment)
                    .setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
                    .commitAllowingStateLoss()
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                // Set only after the commit, so a skipped add lets a later event try again.
                hasShowGuideViewFragment = true
            }
        }
    }

    //已经显示过新用户引导
    private var hasShowGuideViewFragment = false

    /**
     * Guide trigger from EventBus on the main thread. Null events, a true isStateValid result, or
     * a guide already shown end it early. 1003 users wait for checkShowGuide; everyone else sees
     * the guide at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun newUserRedPocketMaskEvent(event: MainPlayEventSubscriber?) {
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        // A null event has nothing to give the guide fragment, so it is ignored.
        if (event == null) return
        if (FragmentStateChecker.isStateValid(this)) return
        if (hasShowGuideViewFragment) return
        // The group lookup is async, so the checks above can go stale before this callback runs.
        DataCenter.getInstance().getWithdrawGuideTest {
            if (UserUtil.isSourceCode1003(it)) {
                // Same lock as checkShowGuide: read the flag and store the event as one step, so
                // whichever side runs second shows the guide.
                synchronized(this@DramaMainFragment) {
                    if (isCanShowGuide.get()) {
                        showGuideViewFragment(event)
                    } else {
                        //等待checkShowGuide时再展示
                        mDramaHolderBUIDone = event
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                }
            } else {
                // Other groups do not wait for checkShowGuide.
                showGuideViewFragment(event)
            }
        }

    }

    /**
     * Sticky, so the last MainParams posted before registration is delivered in onViewCreated too.
     * The first decoded key found in the string picks tab 0, 1 or 2, with no scroll animation.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun mainTransitEvent(event: MainParams) {
        val mainParams = event.mainParams
        // Order matters: a string holding several keys goes to the earliest matching branch.
        // ViewPager2 clamps an index past the last page to the last page.
        when {
            mainParams.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(0, false)
            }

            mainParams.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(1, false)
            }

            mainParams.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf())) -> {
                viewPager?.setCurrentItem(2, false)
            }
        }
    }

    /**
     * Shows the shared float window over the activity; when the fragment is detached, nothing
     * happens.
     */
    override fun showFloatWindow() {
        activity?.let {
            DramaCommonWebView.getSharedFloatWindow().show(it)
        }
    }

    /**
     * @description 切换tab的时候，按当前页面刷新悬浮窗
     */
    fun pageChangeForFloatWindow() {
        // The presenter decides whether the float window applies. If so, it gets the current tab's
        // class simpleName, so each tab can show its own content; otherwise the window is left as
        // it is.
        presenter.needShowFloatWindow { show ->
            if (show) activity?.let {
                (viewPager?.adapter as? TabNewsFragmentFragmentStateAdapter)?.getFragment(
                    selectedPosition
                )?.let { fm ->
                    DramaCommonWebView.getSharedFloatWindow().onPageChanged(it, fm.javaClass.simpleName)
                }
            }
        }
    }

}
