/*
 * Runs a membership purchase page: a carousel of dramas in a ViewPager2 that auto-advances every 3
 * s and jumps between mirrored positions at its ends, a 3-column grid of member goods, a pay-way
 * panel and a pulsing confirm button. The presenter loads goods and dramas and calls back into
 * goodsListCallback and carouselDramasCallback. Those callbacks refill mGoodsList and
 * mDramaItemList, then build the adapters. Picking a goods runs goodsSelectedCallback, which sets
 * the pay type and the price text; confirming goes through onConfirmClick to
 * presenter.purchaseCommodity. isPaying stays set until orderWithCommodityCallback clears it, and
 * closing goes through an optional one-time stay dialog before onCloseCallback reports to the
 * host.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import unnamed.DecimalUtils
import unnamed.AppHelper
import unnamed.DimenUtils2
import unnamed.MainThreadPoster
import unnamed.AppStatsStore
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.BlurHelper
import unnamed.InnerBuyView
import unnamed.InnerBuyExpireManager
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.UserInfo3
import unnamed.RouterNavigator
import unnamed.StringDecoder
import unnamed.ToastHelper

/**
 * 内购页面(会员页)
 */
@Route(path = "/Drama/DramaInnerBuyFragment")
class DramaInnerBuyFragment : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), InnerBuyView {

    /**
     * Created in onViewCreated with (8f, 0.8f) before any presenter load; it blurs the top
     * background and loads carousel covers, and is released in onDestroy.
     */
    private var blurHelper: BlurHelper? = null
    /**
     * Adapter position of the selected carousel page, written only in onPageSelected; the
     * auto-advance loop and the idle wrap-around both read it.
     */
    private var dramaCurPosition = 0
    /**
     * Auto-advance subscription; startDramaLoop disposes the old one before replacing it, and
     * onDestroy disposes it.
     */
    private var dramaLooper: Disposable? = null
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null
    /**
     * True while the user drags the carousel; the loop skips its ticks while this holds.
     */
    private var isDramaDragging = false
    /**
     * Set before showing the stay dialog, so the back button and the back view show it at most
     * once per fragment instance.
     */
    private var isHadShowStayDialog = false
    /**
     * Set only by a successful orderWithCommodityCallback; once true, back presses close directly
     * instead of offering the stay dialog.
     */
    private var isPaySuccess: Boolean = false
    var stayDialog: DramaInnerBuyStayDialog? = null
    /**
     * Pending delayed payment check posted by onResume; onResume, onConfirmClick and
     * orderWithCommodityCallback each remove it, so at most one stale check is queued.
     */
    private var onResumesCheckPayRunnable: Runnable? =null
    private var paySuccessDialog: DramaPaySuccessDialog? = null
    /**
     * Goods chosen in the grid; null until goodsListCallback auto-clicks the first item, and the
     * confirm button does nothing (except tracking) while it is null.
     */
    private var selectedGoodsConfig: UserInfo3.MemberInfo.MemberGoods? = null
    /**
     * Holds one of the two pay-type constants once a pay-way view is clicked; 0 before that, which
     * checkPayTypeViewShow coerces to the WECHAT constant.
     */
    private var selectedPayType: Int = 0
    /**
     * Wall-clock time when the last drag started; 0 means the user never dragged, and the loop
     * pauses for 3000 ms after this time.
     */
    private var touchTimeMillis: Long = 0
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    private var viewPagerRecyclerView: RecyclerView? = null

    /**
     * Chooses the pay-way layout from the goods' pay types, and picks the pay type by calling
     * performClick on a view, so the listeners from onViewCreated store selectedPayType and update
     * the selection marks. It reads defaults from selectedGoodsConfig, not the parameter;
     * goodsSelectedCallback assigns that field first, so both are the same goods. If the goods has
     * neither pay type, no visibility changes and selectedPayType keeps its last value.
     */
    private fun checkPayTypeViewShow(goods: UserInfo3.MemberInfo.MemberGoods) {
        //判断是否支持两种支付方式
        if (goods.hasSubscriptionPayType() && goods.hasOneTimePayType()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE
            //使用商品配置的默认支付方式
            selectedGoodsConfig?.also { config ->
                if (config.defaultPayType != 0) {
                    // Only consulted when defaultPayType is nonzero; otherwise the previous
                    // selectedPayType is kept and then normalised below.
                    selectedPayType = config.getPreferredPayType()
                    //微信不可用时替换为支付宝
                    if (selectedPayType == UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_WECHAT_NONE_UNUSED
                        && !AppHelper.isPermissionGrantedFor(context)
                    ) {
                        // Falls back only if this goods actually lists the ALIPAY type; otherwise
                        // WECHAT stays selected and onConfirmClick later shows a toast and stops
                        // when AppHelper.isPermissionGrantedFor returns false.
                        if (config.payTypes.contains(UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY_UNUSED)) {
                            selectedPayType = UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY_UNUSED
                        }
                    }
                }
            }
            //默认微信
            if (selectedPayType != UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY_UNUSED && selectedPayType != UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_WECHAT_NONE_UNUSED) {
                // Any other value, such as the initial 0 or an unexpected preferred type, becomes
                // the WECHAT constant, so the two-way row always has one option marked.
                selectedPayType = UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_WECHAT_NONE_UNUSED
            }
            // Clicking rather than assigning keeps selectedPayType and the selected/unselected
            // backgrounds in step through the same listener code.
            if (selectedPayType == UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_WECHAT_NONE_UNUSED) {
                payWayTwoWechatCl?.performClick()
            } else {
                payWayTwoAlipayCl?.performClick()
            }
            // Skips the single-option branches below.
            return
        } else if (goods.hasSubscriptionPayType()) {
            // Subscription-only goods show just the one-option ALIPAY row and select it.
            payWayOneAlipayCl?.visibility = View.VISIBLE
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        } else if (goods.hasOneTimePayType()) {
            // One-time-only goods show just the one-option WECHAT row and select it.
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()
            payWayTwoLl?.visibility = View.GONE
        }

    }


    /**
     * Filled by ARouter autowiring from the activity_page_entry parameter and passed to every
     * DramaTracker call; it stays an empty string when the parameter is absent.
     */
    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""

    interface InnerBuyCallback {
        fun onClose(fragment: Fragment, isPaySuccess: Boolean)
    }

    /**
     * All these lazy lookups resolve against view on first read and cache the result, including
     * null, so the first read must happen after the view exists, as in onViewCreated.
     */
    private val backView: View? by lazy { view?.findViewById(R.id.back_view) }

    private val customerServiceView: View? by lazy { view?.findViewById(R.id.customer_service_view) }

    private val dramaCoverBgIv: ImageView? by lazy { view?.findViewById(R.id.drama_cover_bg_iv) }

    private val viewPager: ViewPager2? by lazy { view?.findViewById(R.id.view_pager) }

    private val dramaNameTv: TextView? by lazy { view?.findViewById(R.id.drama_name_tv) }

    private val dramaDescTv: TextView? by lazy { view?.findViewById(R.id.drama_desc_tv) }

    private val goodsRecyclerView: RecyclerView? by lazy { view?.findViewById(R.id.goods_recycler_view) }

    private val payWayOneAlipayCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_one_alipay_cl) }

    private val payWayOneWechatCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_one_wechat_cl) }

    private val payWayTwoLl: LinearLayout? by lazy { view?.findViewById(R.id.pay_way_two_ll) }

    private val payWayTwoAlipayCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_two_alipay_cl) }

    private val payWayTwoWechatCl: ConstraintLayout? by lazy { view?.findViewById(R.id.pay_way_two_wechat_cl) }

    private val payWayTwoAlipaySelectV: View? by lazy { view?.findViewById(R.id.pay_way_two_alipay_select_v) }

    private val payWayTwoWechatSelectV: View? by lazy { view?.findViewById(R.id.pay_way_two_wechat_select_v) }

    private val confirmTv: TextView? by lazy { view?.findViewById(R.id.confirm_tv) }

    private val protocolTextTv: TextView? by lazy { view?.findViewById(R.id.protocol_text_tv) }

    private val productDescTv: TextView? by lazy { view?.findViewById(R.id.product_desc_tv) }

    private val tvZfb1: TextView? by lazy { view?.findViewById(R.id.tv_zfb1) }

    private val tvZfb2: TextView? by lazy { view?.findViewById(R.id.tv_zfb2) }

    private val tvWx1: TextView? by lazy { view?.findViewById(R.id.tv_wx1) }

    private val tvWx2: TextView? by lazy { view?.findViewById(R.id.tv_wx2) }

    /**
     * Looked up from the layout by id like the other views; the page drives it through
     * showFirstPage, showSecondPage and hide.
     */
    private val dramaCustomer1Dialog: DramaCustomer1Dialog? by lazy { view?.findViewById(R.id.drama_customer_dialog) }


    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment
    }

    /**
     * The presenter gets this fragment both as constructor argument and as its view, so load and
     * order results arrive in the InnerBuyView callbacks below.
     */
    override fun newBasePresenter(): DramaInnerBuyPresenter {
        return DramaInnerBuyPresenter(this).apply {
            view = this@DramaInnerBuyFragment
        }
    }


    /**
     * Wires every listener before the presenter loads, because goodsListCallback later performs
     * clicks that depend on these listeners being in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with onPageCreateEnd at the end of this method, bracketing the page setup for
        // InnerBuyExpireManager.
        InnerBuyExpireManager.onPageCreateStart()
        // An empty click listener makes the root clickable, so touches on blank areas are consumed
        // here instead of reaching views behind the fragment.
        view.setOnClickListener { }
        activity?.also {
            BarUtils.setNavBarColor(
                it, ContextCompat.getColor(
                    it, R.color.color_000000
                )
            )
        }
        val pageEntryLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityPageEntry
        // Page-open tracking is handed to the component provider's execute rather than run inline.
        ComponentManager.instance.componentProvider().execute {
            DramaTracker.trackPageAction1(activityPageEntry)
        }


        tvZfb1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvZfb2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWx2?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // When matchesAnyRule() is true and no stay dialog has been shown and no payment has
        // succeeded, the first back tap shows the stay dialog instead of closing.
        backView?.setOnClickListener {
            if (UserGroupTestManager.instance.matchesAnyRule() && !isHadShowStayDialog && !isPaySuccess) {
                isHadShowStayDialog = true
                showStayDialog()
                return@setOnClickListener
            }

            onCloseCallback(false)
        }
        customerServiceView?.setOnClickListener {
            RouterNavigator.navigate(DramaRouterPath.customerServicePath(), null)
        }
        // The one-option rows only store the type; only the two-option rows below also swap the
        // selected/unselected backgrounds.
        payWayOneAlipayCl?.setOnClickListener {
            //支付宝
            selectedPayType = UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY_UNUSED
        }
        payWayTwoAlipayCl?.setOnClickListener {
            //支付宝
            selectedPayType = UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY_UNUSED
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
        }
        payWayOneWechatCl?.setOnClickListener {
            //微信
            selectedPayType = UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_WECHAT_NONE_UNUSED
        }
        payWayTwoWechatCl?.setOnClickListener {
            //微信
            selectedPayType = UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_WECHAT_NONE_UNUSED

            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
        }
        // Tracks the tap first, then either opens the second page of dramaCustomer1Dialog
        // (goodsType 1 in the confirm-dialog group) or starts the purchase with the current pay
        // type.
        confirmTv?.setOnClickListener {
            DramaTracker.trackPurchaseEvent2(activityPageEntry, selectedGoodsConfig)
            selectedGoodsConfig?.also {
                //测试且弹出二次弹窗
                if (it.goodsType == 1 && UserGroupTestManager.instance.isConfirmDialogGroup()) {
                    dramaCustomer1Dialog?.showSecondPage(selectedGoodsConfig, activityPageEntry)
                    return@setOnClickListener
                }
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }

        // A View keeps a single OnClickListener, so this replaces the one set on
        // customer_service_view above, and clicks go to DramaRouterPath.navigate.
        view.findViewById<View>(R.id.customer_service_view).setOnClickListener {
            DramaRouterPath.navigate(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        blurHelper = BlurHelper(8f, 0.8f)
        // Both loads are asynchronous; results come back through goodsListCallback and
        // carouselDramasCallback, which build the grid and the carousel.
        presenter.loadGoodsList()
        presenter.requestCarouselDramas()
        startConfirmBtnAnimator()
        activity?.also {
            // The lambda reads selectedPayType and selectedGoodsConfig when the dialog invokes it,
            // not when it is registered, so it uses whatever the user has selected by then.
            dramaCustomer1Dialog?.showFirstPage(it) {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            }
        }
        InnerBuyExpireManager.onPageCreateEnd()
    }

    /**
     * Returns true on every path, so this fragment always consumes back. Order: first let
     * dramaCustomer1Dialog hide itself, then offer the one-time stay dialog, and otherwise close
     * with isPaySuccess false.
     */
    override fun onBackPressed(): Boolean {
        if (dramaCustomer1Dialog?.hide() == true){
            return true
        }
        if (UserGroupTestManager.instance.matchesAnyRule() && !isHadShowStayDialog && !isPaySuccess) {
            isHadShowStayDialog = true
            showStayDialog()
            return true
        }

        onCloseCallback(false)
        return true
    }

    /**
     * Builds the goods grid; goodsListCallback calls it after replacing mGoodsList, so the adapter
     * counts the new list.
     */
    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.also {
            // Both scroll directions are disabled, so the grid never scrolls by itself; it lays
            // out its rows in its parent.
            it.layoutManager = object : GridLayoutManager(it.context, 3) {
                override fun canScrollHorizontally(): Boolean {
                    return false
                }

                override fun canScrollVertically(): Boolean {
                    return false
                }
            }
            // 3 columns with 12dp horizontal and vertical spacing, matching the span count above.
            it.addItemDecoration(
                GridSpaceItemDecoration2(
                    3, DimenUtils2.getDimensionPixelSize(R.dimen.gz_dp_12), DimenUtils2.getDimensionPixelSize(R.dimen.gz_dp_12)
                )
            )
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // Marks this holder selected, reports the goods, then unselects the previous
                    // holder if it is laid out and different. For example, with 0 selected and a
                    // tap on 2, holder 0 gets setSelected(false) and mGoodsSelectedPosition
                    // becomes 2; an off-screen previous holder is returned as null and skipped.
                    holder.itemView.setOnClickListener {
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        val selectLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            val lastHolder =
                                goodsRecyclerView?.findViewHolderForAdapterPosition(mGoodsSelectedPosition)
                            if (lastHolder is InnerBuyGoodsHolder) {
                                lastHolder.setSelected(false)
                            }
                        }
                        mGoodsSelectedPosition = holder.bindingAdapterPosition
                    }
                    holder.onBind(mGoodsList[position])
                    // With matchesAnyRule() true, the first item gets an empty expireTimeCallback,
                    // so the countdown's invoke on it does nothing; other items keep null.
                    if (UserGroupTestManager.instance.matchesAnyRule()) {
                        if (position == 0) {
                            holder.expireTimeCallback = { }
                        }
                    }
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup, viewType: Int
                ): InnerBuyGoodsHolder {
                    return InnerBuyGoodsHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_inner_buy_goods_holder, parent, false)
                    )
                }

                // Forwarding attach/detach starts and stops each holder's countdown, so timers
                // tick only for items on screen.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)
                    holder.onViewAttachedToWindow()
                }

                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)
                    holder.onViewDetachedFromWindow()

                }

            }
            it.adapter = goodsAdapter

        }
    }

    /**
     * Configures the carousel once dramas arrive; carouselDramasCallback calls it after refilling
     * mDramaItemList.
     */
    private fun setUpViewPager() {
        viewPager?.also {
            // Keeps one page bound on each side so neighbouring covers are ready as they slide in.
            it.offscreenPageLimit = 1
            // ViewPager2's first child is its internal RecyclerView; 85dp side padding with
            // clipToPadding off lets the neighbouring pages show at the edges.
            val rv = it.getChildAt(0) as RecyclerView
            val padding = DimenUtils2.getDimensionPixelSize(R.dimen.gz_dp_85)
            rv.setPadding(padding, 0, padding, 0)
            rv.clipToPadding = false
            viewPagerRecyclerView = rv

            it.setPageTransformer(InnerBuyViewPagerTransformer())
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                // Any state other than DRAGGING (settling or idle) clears the dragging flag;
                // touchTimeMillis records the drag start, not its end.
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }
                    val itemCount = viewPagerAdapter?.itemCount ?: 0
                    // When scrolling stops on one of the two positions at either end, the pager
                    // jumps without animation to a mirrored inner position. With itemCount 10: 0
                    // goes to 6, 1 to 7, 8 to 2 and 9 to 3. Lists shorter than 6 never jump.
                    if (state == ViewPager2.SCROLL_STATE_IDLE && itemCount >= 6) {
                        when (dramaCurPosition) {
                            0 -> it.setCurrentItem(itemCount - 4, false)

                            1 -> it.setCurrentItem(itemCount - 3, false)

                            itemCount - 2 -> it.setCurrentItem(2, false)

                            itemCount - 1 -> it.setCurrentItem(3, false)

                            else ->  // do nothing
                            {
                            }
                        }
                    }
                }

                // Moves the cover overlay from the previous page to the new one, then shows the
                // new drama's name, title and blurred cover at the top.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    val lastPosition = dramaCurPosition
                    dramaCurPosition = position
                    // 设置封面的蒙层显示
                    viewPagerRecyclerView?.also { rv ->
                        val lastHolder = rv.findViewHolderForAdapterPosition(lastPosition)
                        if (lastHolder is InnerBuyDramaHolder) {
                            lastHolder.hideCoverBg()
                        }
                        // The first selection comes from setCurrentItem in setUpViewPager, before
                        // the pages are laid out, so showing the overlay is posted until after
                        // layout; later selections find the holder directly.
                        if (isInitSelected) {
                            rv.post {
                                val holder = rv.findViewHolderForAdapterPosition(dramaCurPosition)
                                if (holder is InnerBuyDramaHolder) {
                                    holder.showCoverBg()
                                }
                            }
                        } else {
                            val holder = rv.findViewHolderForAdapterPosition(dramaCurPosition)
                            if (holder is InnerBuyDramaHolder) {
                                holder.showCoverBg()
                            }
                        }
                    }
                    // 设置上部分显示
                    if (dramaCurPosition < mDramaItemList.size) {
                        val dramaItem = mDramaItemList[dramaCurPosition]
                        dramaNameTv?.also { tv ->
                            tv.text = dramaItem.getDramaName() ?: ""
                        }
                        dramaDescTv?.also { tv ->
                            tv.text = dramaItem.getTitle() ?: ""
                        }
                        dramaCoverBgIv?.also { iv ->
                            dramaItem.getCoverUrl()?.also { url ->
                                if (!TextUtils.isEmpty(url)) {
                                    // Empty or null cover URLs leave the previous blurred
                                    // background in place.
                                    blurHelper?.loadBlurImage(iv, url)
                                }
                            }
                        }
                    }

                    //首次选中后置否
                    if (isInitSelected) {
                        isInitSelected = false
                    }
                }
            })
            // Backed by mDramaItemList; onBind passes null for an out-of-range position, and
            // InnerBuyDramaHolder.onBind then leaves the holder unchanged.
            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    holder.onBind(if (position < mDramaItemList.size) mDramaItemList[position] else null)
                }

                override fun onCreateViewHolder(
                    parent: ViewGroup, viewType: Int
                ): InnerBuyDramaHolder {
                    return InnerBuyDramaHolder(
                        LayoutInflater.from(parent.context)
                            .inflate(R.layout.gz_drama_inner_buy_drama_holder, parent, false)
                    )
                }

            }
            it.adapter = viewPagerAdapter
            // Starts on the centerPosition from the presenter (1 by default) without animation;
            // this fires the first onPageSelected.
            it.setCurrentItem(
                dramaDefaultSelectedPosition, false
            )
        }
    }

    /**
     * Releases the blur helper, stops the button pulse and the carousel loop, cancels pending
     * loading-title ticks and dismisses the success dialog.
     */
    override fun onDestroy() {
        super.onDestroy()
        blurHelper?.release()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()
        loadingV2DialogHandler?.removeCallbacksAndMessages(null)
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    /**
     * After returning from the payment app with payMode 1 and a purchase still in flight, asks the
     * presenter to refresh membership 2000 ms later. The check runs only if isPaying is still set
     * when it fires, and each resume replaces the previous pending check.
     */
    override fun onResume() {
        super.onResume()
        if (payMode == 1) {
            onResumesCheckPayRunnable?.also { MainThreadPoster.removeCallbacks(it) }
            if (isPaying.get()) {
                // 回到页面后延时检查订单状态
                val checkPayRunnable = Runnable {
                    if (isPaying.get()) {
                        presenter.startRefreshMemberUserTimer("")
                    }
                }
                onResumesCheckPayRunnable = checkPayRunnable
                MainThreadPoster.postDelayed(checkPayRunnable, 2000L)
            }
        }
    }

    /**
     * Ticks every 3000 ms, first after 3000 ms, on the main thread. A tick is skipped while
     * dragging or within 3000 ms of the last drag start: a drag at 10,000 ms skips a tick at
     * 12,500 ms (gap 2,500) but not one at 13,000 ms.
     */
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        dramaLooper =
            Observable.interval(3000, 3000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe {
                    val timeGap = 3000
                    if (isDramaDragging || (touchTimeMillis > 0 && System.currentTimeMillis() - touchTimeMillis < timeGap)) {
                        val skipLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isDramaDragging +
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
                            (System.currentTimeMillis() - touchTimeMillis)
                        return@subscribe
                    }
                    // Moves one page forward with animation. Landing on itemCount - 2 triggers the
                    // idle wrap-around in setUpViewPager, so with 6 or more items the loop never
                    // stops at the end.
                    val position = dramaCurPosition + 1
                    if (position < (viewPagerAdapter?.itemCount ?: 0)) {
                        viewPager?.setCurrentItem(position, true)
                    }
                }
    }

    /**
     * Ignores an empty list, leaving the carousel as it was; otherwise it replaces the items,
     * rebuilds the pager and starts the loop through the component provider.
     */
    override fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int) {
        if (dramaItemList.isNotEmpty()) {
            dramaDefaultSelectedPosition = centerPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList)
            setUpViewPager()
            ComponentManager.instance.componentProvider().execute {
                startDramaLoop()
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * Ignores an empty list. Otherwise it rebuilds the grid, then posts a click on item 0 until
     * after layout, when its holder exists, so the first goods is selected through the normal
     * click path.
     */
    override fun goodsListCallback(goodsList: List<UserInfo3.MemberInfo.MemberGoods>) {
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()
            goodsRecyclerView?.also { recyclerView ->
                recyclerView.post {
                    recyclerView.findViewHolderForAdapterPosition(0)?.also { holder ->
                        if (holder is InnerBuyGoodsHolder) {
                            holder.itemView.performClick()
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies a goods choice to the page: pay-way panel, confirm text, protocol text and
     * description, then tracking. The price shown is firstPrice when it is non-empty, else
     * unitPrice, else empty; with firstPrice empty and unitPrice 19.9, the text is 19.9 followed
     * by the decoded suffix.
     */
    fun goodsSelectedCallback(goodsConfig: UserInfo3.MemberInfo.MemberGoods) {
        selectedGoodsConfig = goodsConfig
        checkPayTypeViewShow(selectedGoodsConfig!!)
        val priceText = ((if (!TextUtils.isEmpty(goodsConfig.firstPrice)) {
            goodsConfig.firstPrice
        } else {
            goodsConfig.unitPrice
        }) ?: "")
        confirmTv?.text = "${priceText}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
        // goodsType 1 gets the fixed link text, hidden for the confirm-dialog group; any other
        // type always shows the single-link text.
        if (goodsConfig.goodsType == 1) {
            if (UserGroupTestManager.instance.isConfirmDialogGroup()) {
                protocolTextTv?.visibility = View.GONE
            } else {
                protocolTextTv?.visibility = View.VISIBLE
            }
            protocolTextTv?.let {
                it.text = DramaStringUtil.buildFixedLinkText()
                it.movementMethod =
                    LinkMovementMethod.getInstance() //不加点击没有效果 , 并且背景会显示颜色 就添加下面一行
                it.highlightColor = Color.TRANSPARENT
            }
        } else {
            protocolTextTv?.visibility = View.VISIBLE
            protocolTextTv?.let {
                it.text = DramaStringUtil.buildSingleLinkText()
                it.movementMethod =
                    LinkMovementMethod.getInstance() //不加点击没有效果 , 并且背景会显示颜色 就添加下面一行
                it.highlightColor = Color.TRANSPARENT
            }
        }
        // Description is shown only when subDesc is non-empty, otherwise its view is removed from
        // layout.
        if (!TextUtils.isEmpty(goodsConfig.subDesc)) {
            productDescTv?.text = goodsConfig.subDesc
            productDescTv?.visibility = View.VISIBLE
        } else {
            productDescTv?.visibility = View.GONE
        }

        ComponentManager.instance.componentProvider().execute {
            DramaTracker.trackPurchaseEvent3(activityPageEntry, goodsConfig)
        }
    }

    /**
     * Created on the first showLoading; context!! means that first use must happen while the
     * fragment is attached.
     */
    private val loadingV2Dialog: CoverPageLoadingDialog by lazy {
        CoverPageLoadingDialog(
            context!!, StringDecoder.decode(byteArrayOf(), byteArrayOf()), false, false
        )
    }
    /**
     * Handler() binds to the looper of the thread that first reads it; the first read is from a
     * click on the main thread.
     */
    private val loadingV2DialogHandler: Handler by lazy { Handler() }

    /**
     * Channel code sent to the presenter: 2 for the ALIPAY type and 1 for the WECHAT type; -1
     * until a purchase maps one. onResume checks for 1.
     */
    private var payMode = -1

    /**
     * Starts a purchase. It cancels any pending resume check, stops with a toast for the WECHAT
     * type when AppHelper.isPermissionGrantedFor is false, and needs both an attached activity and
     * a goods.
     */
    private fun onConfirmClick(payType: Int, goodsConfig: UserInfo3.MemberInfo.MemberGoods?) {
        onResumesCheckPayRunnable?.also { MainThreadPoster.removeCallbacks(it) }
        if (payType == UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_WECHAT_NONE_UNUSED) {
            if (!AppHelper.isPermissionGrantedFor(context)) {
                ToastHelper.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                return
            }
        }

        activity?.also { activity ->

            goodsConfig?.also { goods ->
                when (payType) {
                    UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY_UNUSED -> {
                        payMode = 2
                    }
                    UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_WECHAT_NONE_UNUSED -> {
                        payMode = 1
                    }
                }
                if (payMode == -1) return@also
                // Only one purchase can be in flight: a second tap finds isPaying already true and
                // returns without calling the presenter; orderWithCommodityCallback clears the
                // flag.
                if (!isPaying.compareAndSet(false, true)) return@also
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
                presenter.purchaseCommodity(activity, goods.commodityId,payMode )
                showLoading()
            }
        }
    }

    private fun showLoading() {
        showLoadingWithAni()
    }

    /**
     * Exceptions are caught so that a failure to show the loading dialog leaves the purchase
     * request already sent and does not crash the click.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog?.showDesc(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (e: java.lang.Exception) {
            // do nothing
        }
    }

    /**
     * Every 300 ms adds a dot to the title, or resets it to its base text once it contains the
     * decoded marker, then updates and shows the dialog and schedules itself again. It repeats
     * until hideLoading clears the handler; the dialog itself first appears on the first tick.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler?.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog?.showDesc(loadingV2DialogTitleNew)
            loadingV2Dialog?.show()
            loadingV2DialogTitle()
        }, 300L)
    }

    /**
     * Removing all handler callbacks stops the self-rescheduling title ticker before dismissing.
     */
    private fun hideLoading() {
        loadingV2DialogHandler?.removeCallbacksAndMessages(null)
        loadingV2Dialog?.dismiss()
    }

    private var loadingV2DialogTitleNew: String = ""

    /**
     * Ends a purchase. It cancels the resume check and hides loading. On success it marks the
     * payment, dismisses the stay dialog and shows the success dialog; on failure it toasts desc,
     * or a decoded fallback when desc is empty. The text tracked with the result follows the same
     * choice.
     */
    override fun orderWithCommodityCallback(success: Boolean, desc: String?) {

        onResumesCheckPayRunnable?.also { MainThreadPoster.removeCallbacks(it) }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
        hideLoading()
        var errorDesc =  ""
        if (success) {
            isPaySuccess = true
            hideStayDialog()
            showPaySuccessDialog()
            errorDesc = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            if (TextUtils.isEmpty(desc)) {
                ToastHelper.show(
                    context, StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                errorDesc = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                ToastHelper.show(
                    context, desc
                )
                errorDesc = desc ?: ""
            }
        }
        // Cleared after both outcomes so the user can start another purchase.
        isPaying.set(false)

        DramaTracker.trackPurchaseResult(activityPageEntry, selectedGoodsConfig, errorDesc)
    }

    /**
     * Set by compareAndSet in onConfirmClick and read by the delayed resume check; only
     * orderWithCommodityCallback clears it.
     */
    private val isPaying = AtomicBoolean(false)

    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    /**
     * Backing list of the carousel adapter, refilled in place by carouselDramasCallback.
     */
    private var mDramaItemList: MutableList<DramaItem> = ArrayList()
    /**
     * True until the first onPageSelected completes; that first selection posts the overlay
     * update.
     */
    private var isInitSelected = true
    /**
     * Overwritten by centerPosition before setUpViewPager uses it.
     */
    private var dramaDefaultSelectedPosition = 1

    private var mGoodsList: MutableList<UserInfo3.MemberInfo.MemberGoods> = ArrayList()
    /**
     * Adapter position of the selected goods; -1 means nothing selected yet, so the first click
     * has no previous holder to clear.
     */
    private var mGoodsSelectedPosition = -1

    /**
     * Tracks the close and reports it to the host with the payment result; back paths pass false,
     * and only the success dialog's close passes true.
     */
    private fun onCloseCallback(isPaySuccess: Boolean) {
        DramaTracker.trackPageAction51(activityPageEntry)
        mInnerBuyCallback?.onInnerBuyResult(this, isPaySuccess)
    }

    /**
     * Creates the pulse once: scale 1.0 to 1.05 about the centre over 300 ms, reversing forever. A
     * running pulse is cancelled and restarted from the beginning.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.also {
            if (it.animation == null) {
                it.animation = ScaleAnimation(
                    1.0f, 1.05f, 1.0f, 1.05f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f
                )
                it.animation.duration = 300
                it.animation.repeatMode = Animation.REVERSE
                it.animation.repeatCount = Animation.INFINITE
            }
            if (it.animation.hasStarted()) {
                it.animation.cancel()
            }
            it.animation.start()
        }

    }

    /**
     * Built once, on first show, from the goods list of that moment. Its price is taken from the
     * first goodsType 1 goods, else the first goods, with firstPrice preferred over unitPrice.
     * Without an attached activity nothing is created and show does nothing.
     */
    private fun showStayDialog() {
        if (stayDialog == null) {
            activity?.also {
                stayDialog = DramaInnerBuyStayDialog(it)
                // 获取开通价格
                var goods: UserInfo3.MemberInfo.MemberGoods? = null
                for (good in mGoodsList) {
                    if (good.goodsType == 1) {
                        goods = good
                        break
                    }
                }
                if (goods == null && mGoodsList.isNotEmpty()) {
                    goods = mGoodsList[0]
                }
                goods?.also { g ->
                    stayDialog?.setOpenNowPrice(
                        ((if (!TextUtils.isEmpty(g.firstPrice)) {
                            g.firstPrice
                        } else {
                            g.unitPrice
                        }) ?: "")
                    )
                }

                // The stay dialog's pay button always buys with the ALIPAY type and the goods
                // picked above, whatever the grid selection; with no goods it only tracks.
                stayDialog!!.onPayCallback = Runnable {
                    DramaTracker.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    goods?.also { g ->
                        onConfirmClick(
                            UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY_UNUSED,
                            g
                        )
                    }
                }
                // Leaving from the stay dialog closes the page with isPaySuccess false; its close
                // button only tracks.
                stayDialog!!.onLeaveCallback = Runnable {
                    DramaTracker.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    onCloseCallback(false)
                }
                stayDialog!!.onCloseCallback = Runnable {
                    DramaTracker.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                stayDialog!!.onShowCallback = Runnable {
                    DramaTracker.trackPopEvent(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
        stayDialog?.show()
    }


    /**
     * Built once; its close reports isPaySuccess true to the host.
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            activity?.also {
                paySuccessDialog = DramaPaySuccessDialog(it)
                paySuccessDialog!!.closeRunnable = Runnable {
                    onCloseCallback(true)
                }
            }
        }
        paySuccessDialog?.show()
    }

    /**
     * Inner class because binding uses the fragment's blurHelper. INVISIBLE in hideCoverBg hides
     * the overlay but keeps its space.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val playCountTv: TextView? by lazy { itemView.findViewById(R.id.play_count_tv) }

        private val coverRiv: RoundImageView? by lazy { itemView.findViewById(R.id.cover_riv) }

        private val coverBgV: View? by lazy { itemView.findViewById(R.id.cover_bg_v) }

        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }

        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        /**
         * A null item leaves the previous cover and play count in place; an empty cover URL skips
         * the image load.
         */
        fun onBind(dramaItem: DramaItem?) {
            dramaItem?.also { p ->
                val url = p.getCoverUrl()
                if (!TextUtils.isEmpty(url)) {
                    coverRiv?.also { riv ->
                        blurHelper?.loadImage(itemView.context, riv, url)
                    }
                }
                playCountTv?.text = DecimalUtils.formatCount(p.heatNum)
            }
        }

    }

    /**
     * Goods cell: binds price and name, runs an expiry countdown in the original-price text while
     * attached, and switches selection styling.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val goodsPriceSignTv: TextView? by lazy { itemView.findViewById(R.id.goods_price_sign_tv) }

        private val goodsTagTv: TextView? by lazy { itemView.findViewById(R.id.goods_tag_tv) }

        private val itemBgCl: ConstraintLayout? by lazy { itemView.findViewById(R.id.item_bg_cl) }

        private val goodsNameTv: TextView? by lazy { itemView.findViewById(R.id.goods_name_tv) }

        private val goodsPriceTv: TextView? by lazy { itemView.findViewById(R.id.goods_price_tv) }

        private val goodsOriginPriceTv: TextView? by lazy { itemView.findViewById(R.id.goods_origin_price_tv) }
        /**
         * Both colors are parsed once per holder and applied by setSelected.
         */
        private val originPriceSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        /**
         * Last bound goods; the countdown checks on attach read it.
         */
        private var mBean: UserInfo3.MemberInfo.MemberGoods? = null

        private var timberDisposable: Disposable? = null

        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(goods: UserInfo3.MemberInfo.MemberGoods) {
            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            this.mBean = goods
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == goods.tagType) {
                goodsTagTv?.also { tv ->
                    tv.setCompoundDrawablesWithIntrinsicBounds(
                        itemView.context.getDrawable(R.drawable.drama_inner_buy_hot), null, null, null
                    )
                }
            } else {
                goodsTagTv?.also { tv ->
                    tv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
            }
            if (TextUtils.isEmpty(goods.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.text = goods.tips
                goodsTagTv?.visibility = View.VISIBLE
            }

            goodsNameTv?.text = if (!TextUtils.isEmpty(goods.showCommodityName)) goods.showCommodityName else goods.commodityName
            goodsPriceTv?.also { tv ->
                tv.text = ((if (!TextUtils.isEmpty(goods.firstPrice)) {
                    goods.firstPrice
                } else {
                    goods.unitPrice
                }) ?: "")
            }

        }

        /**
         * matchesAnyRule() chooses between the shared page-wide expiry time and each goods' own
         * expireTime.
         */
        fun onViewAttachedToWindow() {

            if (UserGroupTestManager.instance.matchesAnyRule()) {
                checkExpireTimber2()
            }else{
                checkExpireTimber()
            }

        }

        /**
         * A null expireTime counts as 0, which is already past. Expired goods show the original
         * price struck through, or the decoded text without strike-through when there is none.
         * Otherwise the countdown runs to expireTime.
         */
        private fun checkExpireTimber() {
            if ((mBean?.expireTime ?: 0) <= System.currentTimeMillis()) {
                //原价
                stopTimber()

                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.apply {
                        paint.flags = 0
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.also { tv ->
                        tv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        tv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            } else {
                startTimber((mBean?.expireTime) ?: 0L)
            }
        }

        /**
         * goodsType 1 counts down to the shared InnerBuyExpireManager time. If that time is within
         * 10 minutes (600,000 ms) or already past, it is reset and read again. For example, 5
         * minutes left gives 300,000 <= 600,000, so it resets. Other goods show the original price
         * as in checkExpireTimber.
         */
        private fun checkExpireTimber2() {
            if (mBean != null && mBean?.goodsType ==1){
                var expireTime = InnerBuyExpireManager.getExpireTime()
                if (expireTime - System.currentTimeMillis() <= 10 *60* 1000L){
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    InnerBuyExpireManager.resetExpireTime()
                    expireTime = InnerBuyExpireManager.getExpireTime()
                }

                startTimber(expireTime)
            }else{
                //原价
                stopTimber()

                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.apply {
                        paint.flags = 0
                        text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.also { tv ->
                        tv.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        tv.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            }

        }

        /**
         * First tick comes after 1 second, on the main thread. Days are split off and not
         * displayed: a remaining 90,061,000 ms gives day 1, hour 25-24=1, min 1501-1440-60=1, sec
         * 1, so the text is 01:01:01. At zero or below it shows the decoded end text and disposes
         * itself.
         */
        private fun startTimber(expireTime: Long) {
            timberDisposable = Observable.interval(1, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(
                    AndroidSchedulers.mainThread()
                ).subscribe {

                    val diff = expireTime - System.currentTimeMillis()
                    if (diff > 0) {
                        val day = diff / (24 * 60 * 60 * 1000)
                        val hour = (diff / (60 * 60 * 1000) - day * 24)
                        val min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60)
                        val sec = ((diff / 1000) - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60)
                        val hourStr = if (hour < 10) "0$hour" else hour.toString()
                        val minStr = if (min < 10) "0$min" else min.toString()
                        val secStr = if (sec < 10) "0$sec" else sec.toString()
                        val formatText = "$hourStr:$minStr:$secStr"
                        goodsOriginPriceTv?.apply {
                            paint.flags = 0
                            text = formatText
                        }
                        // 价格文字回调
                        if (UserGroupTestManager.instance.matchesAnyRule()) {
                            expireTimeCallback?.invoke(formatText)
                        }
                    } else {
                        goodsOriginPriceTv?.apply {
                            paint.flags = 0
                            text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                        // 价格文字回调
                        if (UserGroupTestManager.instance.matchesAnyRule()) {
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        timberDisposable?.dispose()
                    }
                }
        }

        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        /**
         * Detaching stops the countdown, and attaching starts it again from the current time, so
         * no ticks are lost in the displayed value.
         */
        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        /**
         * Receives each countdown text or the end text; set by the goods adapter only for position
         * 0 when matchesAnyRule() is true.
         */
        var expireTimeCallback: ((text: String) -> Unit)? = null

        /**
         * Selection changes only the cell background and the original-price color; the price texts
         * are untouched.
         */
        fun setSelected(select: Boolean) {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }

    }

}
