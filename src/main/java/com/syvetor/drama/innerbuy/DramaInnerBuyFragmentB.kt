/*
 * Drives an in-app purchase screen for membership goods, with a looping carousel of dramas over a
 * blurred backdrop, a fixed set of user comments, a three-column goods grid with countdowns,
 * pay-method rows, a protocol checkbox and a pulsing confirm button. After the view is created,
 * the presenter is asked for carousel dramas and goods. Its answers arrive in
 * carouselDramasCallback and goodsListCallback, and the first goods is auto-clicked so that
 * goodsSelectedCallback sets the price, pay rows and protocol text. Confirming goes through
 * onConfirmClick, which blocks double taps with isPaying and hands the purchase to the presenter;
 * orderWithCommodityCallback then receives the result. UserGroupTestManager checks choose between
 * layouts, dialogs and retention flows, and leaving reports success or failure through
 * onCloseCallback.
 */
package com.syvetor.drama.innerbuy

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.BarUtils
import com.syvetor.basis.base.decoration.RecycleViewDivider
import com.syvetor.basis.base.dialog.CoverPageLoadingDialog
import com.syvetor.basis.base.dialog.LoadingV2Dialog
import com.syvetor.basis.componentprovider.ComponentManager
import com.syvetor.basis.widget.RoundImageView
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaRouterPath
import com.syvetor.drama.model.InnerBuyCommentBean
import com.syvetor.drama.util.DramaStringUtil
import com.syvetor.drama.util.GridSpaceItemDecoration2
import com.syvetor.drama.util.UserGroupTestManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmField
import unnamed.AdCallback2
import unnamed.AdManager2
import unnamed.AdRequest
import unnamed.AppHelper
import unnamed.AppStatsStore
import unnamed.BlurHelper
import unnamed.DecimalUtils
import unnamed.DimenUtils2
import unnamed.DisplayUtils
import unnamed.DramaItem
import unnamed.DramaTracker
import unnamed.InnerBuyView
import unnamed.InnerBuyExpireManager
import unnamed.MainThreadPoster
import unnamed.RouterNavigator
import unnamed.StringDecoder
import unnamed.TextStyler
import unnamed.ToastHelper
import unnamed.UserInfo3

/**
 * Registered under this ARouter path so the fragment can be created by route. The presenter it
 * builds reports back through the InnerBuyView callbacks overridden below.
 */
@Route(path = "/Drama/DramaInnerBuyFragmentB")
class DramaInnerBuyFragmentB : AbDramaInnerBuyFragment<DramaInnerBuyPresenter>(), InnerBuyView {

    /**
     * Filled by ARouter's Autowired injection from the route arguments, which needs a plain JVM
     * field. Only read in orderWithCommodityCallback, where it gates the stay-play dialog shown
     * after a failed payment.
     */
    @Autowired(name = "isNewUser")
    @JvmField
    var isNewUser: Boolean = false

    /**
     * Route argument passed to every DramaTracker call, so all events from this page carry the
     * same entry value.
     */
    @Autowired(name = "activity_page_entry")
    @JvmField
    var activityPageEntry: String = ""

    /**
     * Each lazy lookup runs once and keeps its result, null included, so these views must first be
     * read after the fragment's view exists. A read before that would pin null for the rest of the
     * fragment's life.
     */
    private val backView: View? by lazy { view?.findViewById<View>(R.id.back_view) }
    private val customerServiceView: View? by lazy { view?.findViewById<View>(R.id.customer_service_view) }
    private val dramaCoverBgIv: ImageView? by lazy { view?.findViewById<ImageView>(R.id.drama_cover_bg_iv) }
    private val viewPager: ViewPager2? by lazy { view?.findViewById<ViewPager2>(R.id.view_pager) }
    private val dramaNameTv: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_name_tv) }
    private val dramaDescTv: TextView? by lazy { view?.findViewById<TextView>(R.id.drama_desc_tv) }

    private val userCommentRecyclerView: RecyclerView? by lazy { view?.findViewById<RecyclerView>(R.id.user_comment_rv) }
    private val goodsRecyclerView: RecyclerView? by lazy { view?.findViewById<RecyclerView>(R.id.goods_recycler_view) }

    private val payWayOneAlipayCl: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_alipay_cl) }
    private val payWayOneWechatCl: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_one_wechat_cl) }
    private val payWayTwoLl: LinearLayout? by lazy { view?.findViewById<LinearLayout>(R.id.pay_way_two_ll) }
    private val payWayTwoAlipayCl: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_alipay_cl) }
    private val payWayTwoWechatCl: ConstraintLayout? by lazy { view?.findViewById<ConstraintLayout>(R.id.pay_way_two_wechat_cl) }
    private val payWayTwoAlipaySelectV: View? by lazy { view?.findViewById<View>(R.id.pay_way_two_alipay_select_v) }
    private val payWayTwoWechatSelectV: View? by lazy { view?.findViewById<View>(R.id.pay_way_two_wechat_select_v) }

    private val confirmTv: TextView? by lazy { view?.findViewById<TextView>(R.id.confirm_tv) }
    private val protocolTextTv: TextView? by lazy { view?.findViewById<TextView>(R.id.protocol_text_tv) }
    private val productDescTv: TextView? by lazy { view?.findViewById<TextView>(R.id.product_desc_tv) }
    private val productDescTv2: TextView? by lazy { view?.findViewById<TextView>(R.id.product_desc_tv_2) }
    private val vProtocolSelect: View? by lazy { view?.findViewById<View>(R.id.v_protocol_select) }

    private val tvAlipay: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_alipay) }
    private val tvWechat: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_wechat) }

    private val tvAlipay1: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_alipay1) }
    private val tvWechat1: TextView? by lazy { view?.findViewById<TextView>(R.id.tv_wechat1) }

    /**
     * A view inside the layout, not a window dialog. onBackPressed asks it to hide first, and
     * onViewCreated shows its first page with a payment action.
     */
    private val dramaCustomer1Dialog: DramaCustomer1Dialog? by lazy { view?.findViewById<DramaCustomer1Dialog>(R.id.drama_customer_dialog) }

    /**
     * Starts at 0 until a pay row is clicked or checkPayTypeViewShow picks a type. onConfirmClick
     * passes this value through unchanged.
     */
    private var selectedPayType = 0

    /**
     * An empty list is ignored and leaves the previous goods and adapter in place. Otherwise the
     * list is replaced and a fresh adapter is built.
     */
    override fun goodsListCallback(goodsList: List<UserInfo3.MemberInfo.MemberGoods>) {
        if (goodsList.isNotEmpty()) {
            mGoodsList.clear()
            mGoodsList.addAll(goodsList)
            setUpGoodsRecyclerView()
            goodsRecyclerView?.let { recycler ->
                recycler.post {
                    // Runs after the next layout pass so the holder for position 0 exists.
                    // Clicking it goes through the adapter's click listener, which marks it
                    // selected and calls goodsSelectedCallback. Without the post,
                    // findViewHolderForAdapterPosition would return null on a fresh adapter, and
                    // nothing would be selected.
                    val selectedHolder = recycler.findViewHolderForAdapterPosition(0)
                    if (selectedHolder is InnerBuyGoodsHolder) {
                        selectedHolder.itemView.performClick()
                    }
                }
            }
        }
    }

    /**
     * The field is stored before checkPayTypeViewShow runs, because that method reads
     * selectedGoodsConfig rather than its argument to pick the default pay type.
     */
    fun goodsSelectedCallback(selectedGoodsConfig: UserInfo3.MemberInfo.MemberGoods) {
        this.selectedGoodsConfig = selectedGoodsConfig
        checkPayTypeViewShow(selectedGoodsConfig)
        // firstPrice wins when it is non-empty; otherwise unitPrice is used, and a null unitPrice
        // becomes an empty string. For example, firstPrice "" and unitPrice "30" gives "30". The
        // same fallback appears in the goods holder and the retention dialogs.
        val price = if (!TextUtils.isEmpty(selectedGoodsConfig.firstPrice)) selectedGoodsConfig.firstPrice else selectedGoodsConfig.unitPrice
        val priceStr = price ?: ""
        confirmTv?.text = priceStr + StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // For memberType 1 there are three cases. If the test group is inactive, or active with a
        // matching account id, the protocol checkbox is shown and subDesc goes to the second
        // description. If active without a match, the checkbox is hidden and subDesc goes to the
        // first description.
        if (selectedGoodsConfig.memberType == 1) {
            // These branches mirror the confirm button's listener: the matching-account case is
            // the one that requires isAgreeProtocol before paying.
            if (UserGroupTestManager.instance.isActive()) {
                if (UserGroupTestManager.instance.matchesAccountId()) {

                    protocolTextTv?.visibility = View.VISIBLE
                    vProtocolSelect?.visibility = View.VISIBLE

                    productDescTv?.visibility = View.GONE

                    if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
                        productDescTv2?.text = selectedGoodsConfig.subDesc
                        productDescTv2?.visibility = View.VISIBLE
                    } else {
                        productDescTv2?.visibility = View.INVISIBLE
                    }
                } else {
                    // In this case the confirm button opens the customer dialog's second page
                    // instead of paying, so no protocol consent is collected here.
                    protocolTextTv?.visibility = View.GONE
                    vProtocolSelect?.visibility = View.GONE

                    if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
                        productDescTv?.text = selectedGoodsConfig.subDesc
                        productDescTv?.visibility = View.VISIBLE
                    } else {
                        productDescTv?.visibility = View.GONE
                    }

                    productDescTv2?.visibility = View.INVISIBLE
                }
            } else {
                // When the test group is inactive the checkbox is shown, but the confirm listener
                // pays directly in this case without checking isAgreeProtocol.
                protocolTextTv?.visibility = View.VISIBLE
                vProtocolSelect?.visibility = View.VISIBLE

                productDescTv?.visibility = View.GONE

                if (!TextUtils.isEmpty(selectedGoodsConfig.subDesc)) {
                    productDescTv2?.text = selectedGoodsConfig.subDesc
                    productDescTv2?.visibility = View.VISIBLE
                } else {
                    productDescTv2?.visibility = View.INVISIBLE
                }
            }

            // 处理用户协议的超链接
            protocolTextTv?.let {
                // Member goods get text with two links and other goods get text with one link.
                // LinkMovementMethod is required for the spans to respond to taps, and the
                // transparent highlight keeps a tapped link from flashing a background.
                it.text = DramaStringUtil.buildDualLinkText()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.setHighlightColor(Color.TRANSPARENT)
            }
        } else {
            // Non-member goods hide both descriptions and the checkbox but keep the single-link
            // protocol text. productDescTv2 uses INVISIBLE so it still holds its layout space.
            productDescTv?.visibility = View.GONE
            productDescTv2?.visibility = View.INVISIBLE

            protocolTextTv?.visibility = View.VISIBLE
            vProtocolSelect?.visibility = View.GONE

            // 处理用户协议的超链接
            protocolTextTv?.let {
                it.text = DramaStringUtil.buildSingleLinkText()
                it.movementMethod = LinkMovementMethod.getInstance()
                it.setHighlightColor(Color.TRANSPARENT)
            }
        }

        // The tracking call is handed to the shared task provider rather than run inline in the
        // selection callback.
        ComponentManager.instance.getTaskProvider().execute {
            DramaTracker.trackPurchaseEvent3(activityPageEntry, selectedGoodsConfig)
        }
    }

    /**
     * Called once per purchase attempt. It clears the pending onResume check and the loading
     * dialog before handling the result, so neither can fire or stay on screen afterwards.
     */
    override fun orderWithCommodityCallback(success: Boolean, value: String?) {
        // 取消自动重试逻辑
        onResumesCheckPayRunnable?.let { MainThreadPoster.removeCallbacks(it) }

        StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // 取消 支付loading
        hidePayLoading()

        // payResult is assigned on every branch and is reported to DramaTracker at the end.
        val payResult: String

        // On success isPaySuccess is set, which stops back and close actions from offering the
        // stay dialog again. Both retention dialogs are closed before the success dialog opens.
        if (success) {
            // 购买成功
            isPaySuccess = true
            // The play-stay dialog is dismissed without its animation so it does not overlap the
            // success dialog.
            dramaInnerPlayStayDialog?.let {
                if (it.isShowing) {
                    it.dismissNoAnimation()
                }
            }
            hideStayDialog()
            // 展示购买成功的弹窗
            showPaySuccessDialog()
            payResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        } else {
            // 购买失败
            if (value.isNullOrEmpty()) {
                // An empty or null failure message falls back to decoded text for both the toast
                // and the tracked result.
                ToastHelper.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                payResult = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                ToastHelper.show(context, value)
                payResult = value
            }

            // A retention offer is shown only for new users in the session-key group whose failed
            // goods is member type 1. The dialog and the ad manager are created lazily on the
            // first failure and reused after that.
            if (UserGroupTestManager.instance.matchesSessionKey() && isNewUser) {
                selectedGoodsConfig?.let { goods ->
                    if (goods.memberType == 1) {
                        // initDramaA runs only when the dialog is first created, so the ad manager
                        // is built once per fragment. If activity is null at this point the dialog
                        // stays null while the ad manager is still built.
                        if (dramaInnerPlayStayDialog == null) {
                            activity?.let {
                                dramaInnerPlayStayDialog = DramaInnerPlayStayDialog(it)
                            }
                            initDramaA()
                        }
                        // Chooses the first memberType 1 goods in list order, or the first goods
                        // if none qualifies. For example, in [type 2, type 1, type 1] the second
                        // item is chosen. Its price is shown as the "open now" price.
                        var memberGoods: UserInfo3.MemberInfo.MemberGoods? = null
                        for (i in mGoodsList) {
                            if (i.memberType == 1) {
                                memberGoods = i
                                break
                            }
                        }
                        if (memberGoods == null && mGoodsList.isNotEmpty()) {
                            memberGoods = mGoodsList[0]
                        }
                        memberGoods?.let {
                            dramaInnerPlayStayDialog!!.setOpenNowPrice((if (!TextUtils.isEmpty(it.firstPrice)) it.firstPrice else it.unitPrice) ?: "")
                        }
                        // The button label uses the failed goods' own price, which can differ from
                        // the open-now price picked above.
                        val price = if (!TextUtils.isEmpty(goods.firstPrice)) goods.firstPrice else goods.unitPrice
                        // The callbacks are reassigned on every failure, so each lambda sees the
                        // current fields.
                        dramaInnerPlayStayDialog?.onCloseCallback = Runnable {
                            DramaTracker.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        dramaInnerPlayStayDialog?.onPayCallback = Runnable {
                            DramaTracker.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            // Retries with the Alipay constant and whatever goods is selected when
                            // the button is tapped, regardless of the pay row the user chose.
                            onConfirmClick(UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY_UNUSED, selectedGoodsConfig)
                        }
                        // Shows the animated loading dialog and then requests the rewarded ad.
                        // showDramaA's listener hides the loading again on failure or reward.
                        dramaInnerPlayStayDialog?.onLookGGUseCallback = Runnable {
                            DramaTracker.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                            showLoadingWithAni()
                            showDramaA()
                        }
                        dramaInnerPlayStayDialog?.onShowCallback = Runnable {
                            DramaTracker.trackPopEvent(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        // The label is decoded text followed by the price, with an empty string
                        // for a null price.
                        dramaInnerPlayStayDialog?.setButtonDesc(StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (price ?: ""))
                        dramaInnerPlayStayDialog?.show()
                    }
                }
            }

        }

        // Releasing the flag here lets onConfirmClick start a new purchase. Until the presenter
        // calls this method, every confirm tap is ignored.
        isPaying.set(false)

        // Runs on both outcomes and receives selectedGoodsConfig, which can be null if no goods
        // was ever selected.
        DramaTracker.trackPurchaseResult(activityPageEntry, selectedGoodsConfig, payResult)
    }

    /**
     * Backing list for the carousel adapter. carouselDramasCallback replaces its contents in
     * place, so the adapter always reads the current items.
     */
    private var mDramaItemList = mutableListOf<DramaItem>()

    // 初始
    private var isInitSelected = true
    /**
     * Page shown first, replaced by the presenter's centerPosition. isInitSelected stays true only
     * until the first onPageSelected runs.
     */
    private var dramaDefaultSelectedPosition = 1
    /**
     * Written by onPageSelected and read by the auto-scroll loop and by the idle-state jump logic.
     */
    private var dramaCurPosition = 0

    /**
     * ViewPager2's internal RecyclerView is kept so onPageSelected can look up holders by adapter
     * position.
     */
    private var viewPagerAdapter: RecyclerView.Adapter<InnerBuyDramaHolder>? = null
    private var viewPagerRecyclerView: RecyclerView? = null
    /**
     * Subscription of the three-second auto-scroll. It is disposed before a restart and in
     * onDestroy.
     */
    private var dramaLooper: Disposable? = null
    /**
     * True only while the user is actively dragging the pager. touchTimeMillis records when the
     * last drag began, in epoch milliseconds.
     */
    private var isDramaDragging = false
    private var touchTimeMillis = 0L

    /**
     * Filled with three fixed entries by setUpUserCommentRecyclerView.
     */
    private var mCommentList = mutableListOf<InnerBuyCommentBean>()
    private var commentAdapter: RecyclerView.Adapter<InnerBuyCommentHolder>? = null

    /**
     * Goods rows shown in the grid. mGoodsSelectedPosition is -1 until the first click and then
     * holds the highlighted row's adapter position.
     */
    private var mGoodsList = mutableListOf<UserInfo3.MemberInfo.MemberGoods>()
    private var goodsAdapter: RecyclerView.Adapter<InnerBuyGoodsHolder>? = null
    /**
     * The goods that the confirm button, the customer dialog and the retention dialogs all pay
     * for. It is set only by goodsSelectedCallback.
     */
    private var selectedGoodsConfig: UserInfo3.MemberInfo.MemberGoods? = null
    private var mGoodsSelectedPosition = -1

    /**
     * Loads blurred and plain cover images; onDestroy releases it.
     */
    private var blurHelper: BlurHelper? = null
    /**
     * Set by compareAndSet in onConfirmClick and cleared in orderWithCommodityCallback, so only
     * one purchase request runs at a time.
     */
    private val isPaying = AtomicBoolean(false)

    /**
     * Retention dialog shown after a failed member purchase. It is created on the first such
     * failure and is also dismissed on success.
     */
    internal var dramaInnerPlayStayDialog: DramaInnerPlayStayDialog? = null

    /**
     * Builds the presenter and passes this fragment as the view that receives its callbacks.
     */
    override fun newBasePresenter(): DramaInnerBuyPresenter {
        val basePresenter = DramaInnerBuyPresenter(this)
        return basePresenter
    }

    /**
     * Always returns true, so the host never handles back itself. Each press does exactly one
     * thing: close the customer dialog, show the stay dialog once, or close the page.
     */
    override fun onBackPressed(): Boolean {
        // hide() returning true means the customer dialog was open and consumed the press.
        if (dramaCustomer1Dialog?.hide() == true) {
            return true
        }
        // The stay dialog is offered at most once per fragment, only to the matched group, and
        // never after a successful payment. The back button listener applies the same rule.
        if (UserGroupTestManager.instance.isGroupMatched() && !isHadShowStayDialog && !isPaySuccess) {
            isHadShowStayDialog = true
            showStayDialog()
            return true
        }
        // 页面关闭
        onCloseCallback(false)
        // Reports a close without payment.
        return true
    }

    /**
     * Wires every listener, then starts the carousel and goods requests, the button pulse, the
     * customer dialog and the comment list. The calls are bracketed by InnerBuyExpireManager start
     * and end notifications.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with onPageCreateEnd at the end of this method, so everything in between falls
        // inside that bracket.
        InnerBuyExpireManager.onPageCreateStart()

        // A click listener makes the root clickable, so taps on empty areas are consumed by the
        // page instead of reaching whatever lies beneath it, and each one is reported to the
        // analytics helper.
        view.setOnClickListener {
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Colours the system navigation bar from R.color.color_000000 while this page is shown.
        activity?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(it, R.color.color_000000))
        }

        val keysString = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activityPageEntry

        // Page-shown event, handed to the shared task provider.
        ComponentManager.instance.getTaskProvider().execute {
            DramaTracker.trackPageAction1(activityPageEntry)
        }

        // Both pay-row variants get their labels from decoded text.
        tvAlipay?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvAlipay1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWechat?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        tvWechat1?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Consent is reset whenever the view is created, so an earlier agreement does not carry
        // over.
        isAgreeProtocol = false
        vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_unselect)
        // Toggles consent and swaps the checkbox drawable. Only the switch to agreed is tracked.
        vProtocolSelect?.setOnClickListener {
            isAgreeProtocol = !isAgreeProtocol
            vProtocolSelect?.setBackgroundResource(if (isAgreeProtocol) R.drawable.drama_inner_buy_protocol_select else R.drawable.drama_inner_buy_protocol_unselect)
            if (isAgreeProtocol) {
                DramaTracker.trackPageAction55(activityPageEntry)
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Same rule as onBackPressed, but without the customer-dialog check.
        backView?.setOnClickListener {
            if (UserGroupTestManager.instance.isGroupMatched() && !isHadShowStayDialog && !isPaySuccess) {
                isHadShowStayDialog = true
                showStayDialog()
            } else {
                // 页面关闭
                onCloseCallback(false)
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // A later setOnClickListener on the same view id replaces this listener, so a tap runs the
        // DramaRouterPath.navigateTo call further down.
        customerServiceView?.setOnClickListener {
            RouterNavigator.navigateToPage(DramaRouterPath.getPagePath(), null)

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Single-row variants only record the type, since each one is the only visible option and
        // has no selection indicator.
        payWayOneAlipayCl?.setOnClickListener {
            selectedPayType = UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY_UNUSED

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        // Two-row variants also swap the selection indicators. checkPayTypeViewShow calls
        // performClick on these rows to apply its default.
        payWayTwoAlipayCl?.setOnClickListener {
            selectedPayType = UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY_UNUSED
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        payWayOneWechatCl?.setOnClickListener {
            selectedPayType = UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_WECHAT_NONE_UNUSED

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        payWayTwoWechatCl?.setOnClickListener {
            selectedPayType = UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_WECHAT_NONE_UNUSED
            payWayTwoAlipaySelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_unselected)
            payWayTwoWechatSelectV?.setBackgroundResource(R.drawable.drama_inner_buy_pay_way_selected)

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Decides how a confirm tap proceeds for the selected goods. With no selection nothing
        // happens apart from tracking.
        confirmTv?.setOnClickListener {

            // The tap is tracked before any check, so rejected or deferred taps are counted too.
            DramaTracker.trackPurchaseEvent2(activityPageEntry, selectedGoodsConfig)

            // The gate follows the same three memberType 1 cases as goodsSelectedCallback.
            // Non-member goods always go straight to payment.
            selectedGoodsConfig?.let { goods ->
                if (goods.memberType == 1) {
                    // If the test group is active, the account-id match decides between requiring
                    // consent and opening the customer dialog's second page.
                    if (UserGroupTestManager.instance.isActive()) {
                        if (UserGroupTestManager.instance.matchesAccountId()) {
                            // Without consent a tip dialog is shown. Agreeing there sets consent,
                            // updates the checkbox drawable and pays in one step.
                            if (isAgreeProtocol) {
                                onConfirmClick(selectedPayType, selectedGoodsConfig)
                            } else {
                                // The tip dialog is created once and reused. Its runnables are
                                // reassigned on every tap.
                                if (dramaPlayTipDialog == null) {
                                    activity?.let {
                                        dramaPlayTipDialog = DramaPlayTipDialog(it)
                                    }
                                }
                                dramaPlayTipDialog?.cancelRunnable = Runnable {
                                    DramaTracker.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                }
                                dramaPlayTipDialog?.agreeRunnable = Runnable {
                                    DramaTracker.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                    isAgreeProtocol = true
                                    vProtocolSelect?.setBackgroundResource(R.drawable.drama_inner_buy_protocol_select)
                                    onConfirmClick(selectedPayType, selectedGoodsConfig)
                                }
                                DramaTracker.trackPopEvent(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                                dramaPlayTipDialog?.show()
                            }
                        } else {
                            // Here the purchase continues through the customer dialog's second
                            // page, which receives the goods and the page entry.
                            dramaCustomer1Dialog?.showSecondPage(selectedGoodsConfig, activityPageEntry)
                        }
                    } else {
                        // Test group inactive: pays without checking isAgreeProtocol.
                        onConfirmClick(selectedPayType, selectedGoodsConfig)
                    }
                } else {
                    // Passes the non-null goods from let rather than the field, which is the same
                    // object at this point.
                    onConfirmClick(selectedPayType, goods)
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Replaces the customerServiceView listener set earlier, since the view id is the same.
        view.findViewById<View>(R.id.customer_service_view).setOnClickListener {
            DramaRouterPath.navigateTo(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The two numeric arguments are passed to BlurHelper's constructor as they stand.
        blurHelper = BlurHelper(8f, 0.8f)

        // The results arrive in carouselDramasCallback and goodsListCallback.
        presenter.requestCarouselDramas()

        presenter.loadGoodsList()

        // Starts the infinite scale pulse on the confirm button.
        startConfirmBtnAnimator()

        // 请求支付
        activity?.let {
            // The runnable reads selectedPayType and selectedGoodsConfig when it runs, not when it
            // is created, so it pays with the selection current at that moment.
            dramaCustomer1Dialog?.showFirstPage(it, Runnable {
                onConfirmClick(selectedPayType, selectedGoodsConfig)
            })
        }

        // The comment list uses fixed local data, so it needs no presenter call.
        setUpUserCommentRecyclerView()

        // Closes the bracket opened by onPageCreateStart.
        InnerBuyExpireManager.onPageCreateEnd()
    }

    /**
     * When returning from a WeChat payment (payMode 1) that has not reported back, member info is
     * refreshed after 2000 ms as a fallback check.
     */
    override fun onResume() {
        super.onResume()
        // 微信支付的兜底检测
        if (payMode == 1) {
            // Any earlier pending check is removed first, so repeated resumes leave only one
            // scheduled check.
            if (onResumesCheckPayRunnable != null) {
                MainThreadPoster.removeCallbacks(onResumesCheckPayRunnable!!)
            }

            // The flag is checked both now and again after the delay. If
            // orderWithCommodityCallback arrives within the 2 s, the refresh is skipped, and that
            // callback also removes the runnable.
            if (isPaying.get()) {
                onResumesCheckPayRunnable = Runnable {
                    if (isPaying.get()) {
                        presenter.startRefreshMemberUserTimer("")
                    }
                }
                MainThreadPoster.postDelayed(onResumesCheckPayRunnable!!, 2000L)
            }
        }
    }

    /**
     * Layout inflated by the base fragment; every lazy view above looks up ids in it.
     */
    override fun layoutResID(): Int {
        return R.layout.gz_drama_inner_buy_fragment_b
    }

    /**
     * An empty list leaves the carousel untouched. Otherwise centerPosition becomes the starting
     * page before setUpViewPager reads it.
     */
    override fun carouselDramasCallback(dramaItemList: List<DramaItem>, centerPosition: Int) {
        if (dramaItemList.isNotEmpty()) {
            dramaDefaultSelectedPosition = centerPosition
            mDramaItemList.clear()
            mDramaItemList.addAll(dramaItemList)

            // Builds the adapter and registers a new page-change callback on every call.
            setUpViewPager()
            // The loop disposes any earlier subscription, so repeated callbacks keep a single
            // timer.
            ComponentManager.instance.getTaskProvider().execute {
                startDramaLoop()
            }
        } else {
            StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * Sets up the ViewPager2 carousel: adapter, peeking side pages, transformer and page-change
     * handling.
     */
    private fun setUpViewPager() {
        viewPager?.let {
            // Keeps one page on each side attached, which the side padding below makes visible.
            it.offscreenPageLimit = 1
            // ViewPager2's first child is its internal RecyclerView.
            val recyclerView = it.getChildAt(0) as RecyclerView
            // 92dp of padding on each side with clipToPadding off leaves the neighbouring pages
            // visible at the edges.
            val horizontal = DimenUtils2.getPixelSize(R.dimen.gz_dp_92)
            recyclerView.setPadding(horizontal, 0, horizontal, 0)
            recyclerView.clipToPadding = false
            viewPagerRecyclerView = recyclerView

            // InnerBuyViewPagerTransformerB is applied to each page as it scrolls.
            it.setPageTransformer(InnerBuyViewPagerTransformerB())

            // Tracks drag state for the auto-scroll and wraps the position around when the pager
            // comes to rest near either end.
            it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    super.onPageScrollStateChanged(state)
                    // 1 is ViewPager2's dragging state. Settling (2) and idle (0) both clear the
                    // dragging flag, but touchTimeMillis keeps the drag start time.
                    if (state == 1) { // down
                        isDramaDragging = true
                        touchTimeMillis = System.currentTimeMillis()
                    } else {
                        isDramaDragging = false
                    }

                    // A missing adapter counts as 0 items, which turns off the wrap logic below.
                    val viewPagerAdapterCount = viewPagerAdapter?.itemCount ?: 0
                    // In the idle state, with at least 6 items, landing on either of the first two
                    // or last two positions jumps without animation to a mirror position. With 10
                    // items: 0→6, 1→7, 8→2 and 9→3. For smaller lists no jump happens and the
                    // pager stops at its ends.
                    if (state == 0 && viewPagerAdapterCount >= 6) {
                        if (dramaCurPosition == 0) {
                            it.setCurrentItem(viewPagerAdapterCount - 4, false)
                        } else if (dramaCurPosition == 1) {
                            it.setCurrentItem(viewPagerAdapterCount - 3, false)
                        } else if (dramaCurPosition == viewPagerAdapterCount - 2) {
                            it.setCurrentItem(2, false)
                        } else if (dramaCurPosition == viewPagerAdapterCount - 1) {
                            it.setCurrentItem(3, false)
                        }
                    }
                }

                // Moves the highlight from the previous page to the new one and updates the name,
                // description and blurred backdrop.
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // The previous position is kept before the field is overwritten, so its holder
                    // can be un-highlighted.
                    val lastSelected = dramaCurPosition
                    dramaCurPosition = position;
                    // Both helpers look up holders by adapter position. A holder that is not laid
                    // out returns null and is skipped.
                    viewPagerRecyclerView?.let {
                        // Shows the highlight on the current page's holder.
                        fun setCurrentSelected(isNeedPost: Boolean) {
                            val curHolder = it.findViewHolderForAdapterPosition(dramaCurPosition)
                            if (curHolder is InnerBuyDramaHolder) {
                                curHolder.showCoverBg()
                            }
                        }
                        // Hides the highlight on the previous holder, then highlights the current
                        // one, either now or after a post.
                        fun setLastDramaSelected(isNeedPost: Boolean) {
                            val lastSelectedHolder = it.findViewHolderForAdapterPosition(lastSelected)
                            if (lastSelectedHolder is InnerBuyDramaHolder) {
                                lastSelectedHolder.hideCoverBg()
                            }
                            if (isNeedPost) {
                                it.post {
                                    setCurrentSelected(false)
                                }
                            } else {
                                setCurrentSelected(false)
                            }
                        }
                        // The first selection comes from setCurrentItem right after the adapter is
                        // set, before the RecyclerView has laid out any holders. Posting waits for
                        // that layout so the holder can be found.
                        if (isInitSelected) { // 要确保recyclerView已经初始化完毕
                            setLastDramaSelected(true)
                        } else {
                            setLastDramaSelected(false)
                        }
                    }
                    // Positions beyond the list are skipped, and a missing cover URL leaves the
                    // backdrop unchanged.
                    if (dramaCurPosition < mDramaItemList.size) {
                        val drama = mDramaItemList[dramaCurPosition]
                        dramaNameTv?.text = drama.getDramaName() ?: ""
                        dramaDescTv?.text = drama.getTitle() ?: ""
                        dramaCoverBgIv?.let {
                            if (!TextUtils.isEmpty(drama.getCoverUrl())) {
                                blurHelper?.loadBlur(it, drama.getCoverUrl()!!)
                            }
                        }
                    }
                    // After the first selection the highlight is applied synchronously.
                    if (isInitSelected) isInitSelected = false
                }
            })

            // Items past the list end bind null, which leaves a holder untouched.
            viewPagerAdapter = object : RecyclerView.Adapter<InnerBuyDramaHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyDramaHolder {
                    return InnerBuyDramaHolder(LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_inner_buy_drama_holder, parent, false))
                }

                override fun getItemCount(): Int {
                    return mDramaItemList.size
                }

                override fun onBindViewHolder(holder: InnerBuyDramaHolder, position: Int) {
                    holder.onBind(if (position < mDramaItemList.size) mDramaItemList[position] else null)
                }
            }
            // setCurrentItem runs after the adapter is set, so the initial selection goes through
            // onPageSelected.
            it.adapter = viewPagerAdapter
            it.setCurrentItem(dramaDefaultSelectedPosition, false)
        }
    }

    /**
     * Advances the carousel by one page every 3000 ms on the main thread. The first tick comes 3 s
     * after subscription.
     */
    private fun startDramaLoop() {
        dramaLooper?.dispose()
        // The interval timer ticks on the io scheduler and the page change is observed on the main
        // thread.
        dramaLooper = Observable.interval(3000L, 3000L, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // A tick is skipped while dragging, or within 3000 ms of the last drag start. With
                // a drag at t, ticks at t+1s and t+2.5s are skipped and one at t+3.5s advances. A
                // touchTimeMillis of 0 (no drag yet) never blocks.
                if (isDramaDragging || (touchTimeMillis > 0 && System.currentTimeMillis() - touchTimeMillis < 3000L)) {
                    val skipState = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isDramaDragging + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (System.currentTimeMillis() - touchTimeMillis)
                } else {
                    // The move stops at the last item. Wrapping comes from the idle-state jump in
                    // onPageScrollStateChanged, which the smooth scroll triggers when it settles.
                    val nextPosition = dramaCurPosition + 1
                    if (nextPosition < (viewPagerAdapter?.itemCount ?: 0)) {
                        viewPager?.setCurrentItem(nextPosition, true)
                    }
                }
            }
    }

    /**
     * Builds three fixed comments dated the previous day and shows them in a non-scrolling list.
     */
    private fun setUpUserCommentRecyclerView() {
        // The date pattern comes from decoded text and is formatted with the device locale.
        val dateFormat = SimpleDateFormat(StringDecoder.decode(byteArrayOf(), byteArrayOf()), Locale.getDefault())

        val calendar = Calendar.getInstance()
        // Subtracting one day of year on Calendar rolls back across month and year ends, so 1
        // January yields 31 December of the previous year.
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        val preDay = dateFormat.format(calendar.time)
        // Clearing first keeps the list at exactly three entries even if the method runs again.
        mCommentList.clear()
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_1,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                preDay + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
        )
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_2,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                preDay + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
        )
        mCommentList.add(
            InnerBuyCommentBean(
                R.drawable.drama_inner_buy_user_head_3,
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                preDay + StringDecoder.decode(byteArrayOf(), byteArrayOf()),
            )
        )

        // The list lives inside the page and does not scroll on its own.
        userCommentRecyclerView?.let {
            it.layoutManager = object : LinearLayoutManager(it.context) {
                override fun canScrollVertically(): Boolean = false
            }
            // Adds a divider built from sp sizes converted to pixels and a colour parsed from
            // decoded text. Color.parseColor throws if that text is not a valid colour.
            it.addItemDecoration(RecycleViewDivider(it.context, 1, DisplayUtils.spToPxRound(1f), DisplayUtils.spToPxRound(16f), DisplayUtils.spToPxRound(16f), Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))))
            // Binds mCommentList by position. The three entries above are the whole data set.
            commentAdapter = object : RecyclerView.Adapter<InnerBuyCommentHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyCommentHolder {
                    return InnerBuyCommentHolder(LayoutInflater.from(parent.context).inflate(R.layout.gz_drama_inner_buy_user_comment_holder, parent, false))
                }

                override fun getItemCount(): Int {
                    return mCommentList.size
                }

                override fun onBindViewHolder(holder: InnerBuyCommentHolder, position: Int) {
                    holder.onBind(mCommentList[position])
                }

            }
            it.adapter = commentAdapter
        }
    }

    /**
     * Static holder that copies a comment bean into four views.
     */
    class InnerBuyCommentHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val userHeadIv: ImageView? by lazy { itemView.findViewById<ImageView>(R.id.user_head_iv) }
        private val userNameTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.user_name_tv) }
        private val userCommentTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.user_comment_tv) }
        private val timeTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.time_tv) }

        /**
         * Each field is copied as is, with the avatar from a drawable resource id.
         */
        fun onBind(bean: InnerBuyCommentBean) {
            userHeadIv?.setImageResource(bean.headResId)
            userNameTv?.text = bean.name
            userCommentTv?.text = bean.comment
            timeTv?.text = bean.time
        }
    }

    /**
     * Grid cell for one goods item. It runs a per-second countdown in the original-price slot
     * while attached and reports each formatted time to expireTimeCallback.
     */
    class InnerBuyGoodsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Called with each formatted countdown string when the holder's test-group checks pass.
         */
        var expireTimeCallback: ((String) -> Unit)? = null
        /**
         * Set by onBind and read by the expiry checks when the view is attached.
         */
        private var mBean: UserInfo3.MemberInfo.MemberGoods? = null
        /**
         * The running countdown; stopTimber disposes it on detach.
         */
        private var timberDisposable: Disposable? = null

        private val goodsTagTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_tag_tv) }
        private val itemBgCl: ConstraintLayout? by lazy { itemView.findViewById<ConstraintLayout>(R.id.item_bg_cl) }
        private val goodsNameTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_name_tv) }
        private val goodsPriceTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_price_tv) }
        private val goodsOriginPriceTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_origin_price_tv) }
        private val goodsPriceSignTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.goods_price_sign_tv) }

        /**
         * Text colours for the selected and unselected states, parsed once per holder from decoded
         * text.
         */
        private val originPriceSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        private val originPriceUnSelectedColor = Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        /**
         * Default countdown: counts toward the goods' own expireTime. A past or missing expireTime
         * (null counts as 0) shows the original price or a fallback instead.
         */
        private fun checkExpireTimber() {
            // Anything at or before the current time counts as expired.
            if ((mBean?.expireTime ?: 0L) <= System.currentTimeMillis()) {
                stopTimber()
                // No original price gives decoded text without strikethrough. Otherwise the
                // original price is shown struck through after a decoded prefix.
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = 0
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            } else {
                // Future expiry: the countdown replaces the original-price text each second.
                startTimber(mBean?.expireTime ?: 0L)
            }
        }

        /**
         * Matched-group countdown: member type 1 goods count down to a shared expiry from
         * InnerBuyExpireManager. Other goods show the original price as in checkExpireTimber.
         */
        private fun checkExpireTimber2() {
            val bean = mBean
            if (bean != null && bean.memberType == 1) {
                // The deadline is shared across holders rather than taken from each goods.
                var expireTime = InnerBuyExpireManager.getExpireTime()
                // 剩余时间不足 10 分钟时重新计时
                if (expireTime - System.currentTimeMillis() <= 600000L) {
                    // When 600000 ms (10 minutes) or less remain, the shared deadline is reset and
                    // read again. With 5 minutes left, the manager resets and the new value is
                    // used, so the displayed countdown does not fall below that threshold when
                    // binding.
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    InnerBuyExpireManager.resetExpireTime()
                    expireTime = InnerBuyExpireManager.getExpireTime()
                }
                // The countdown starts from the deadline read above, or from the reset value when
                // less than 10 minutes remained.
                startTimber(expireTime)
            } else {
                // Non-member or unbound holders drop any running countdown before writing the
                // static price text.
                stopTimber()
                if (TextUtils.isEmpty(mBean?.originalPrice)) {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = 0
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    }
                } else {
                    goodsOriginPriceTv?.let {
                        it.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mBean!!.originalPrice
                    }
                }
            }
        }

        /**
         * Ticks every second on the main thread and formats the time left as hh:mm:ss. The day
         * part is calculated but never shown.
         */
        @SuppressLint("")
        private fun startTimber(expireTime: Long) {
            // These hold the latest breakdown between ticks.
            var day = 0L
            var hour = 0L
            var minute = 0L
            var second = 0L
            // The first tick comes 1 s after subscription, so the original-price text stays as set
            // by onBind or the previous state until then.
            timberDisposable = Observable.interval(1L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // Recomputed from the wall clock on each tick, so missed ticks do not make the
                    // display drift.
                    val remain = expireTime - System.currentTimeMillis()
                    if (remain > 0L) {
                        // Example: remain 90061000 ms gives day 1, hour 25−24=1, minute
                        // 1501−1440−60=1 and second 90061−86400−3600−60=1, shown as "01:01:01".
                        day = remain / 86400000
                        hour = remain / 3600000 - day * 24
                        minute = remain / 60000 - day * 24 * 60 - hour * 60
                        second = remain / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60
                        // Each field under 10 is zero-padded to two digits. Hours stay within 0–23
                        // because whole days are taken out first.
                        val time = StringBuilder()
                            .append(if (hour < 10L) "0$hour" else hour.toString())
                            .append(':')
                            .append(if (minute < 10L) "0$minute" else minute.toString())
                            .append(':')
                            .append(if (second < 10L) "0$second" else second.toString())
                            .toString()
                        goodsOriginPriceTv?.let {
                            // Clearing the paint flags removes the strikethrough that the
                            // expired-price branches may have set.
                            it.paint.flags = 0
                            it.text = time
                        }
                        // The callback fires only in the matched group or the session-key group.
                        if (UserGroupTestManager.instance.isGroupMatched()) {
                            expireTimeCallback?.invoke(time)
                        } else if (UserGroupTestManager.instance.matchesSessionKey()) {
                            expireTimeCallback?.invoke(time)
                        }
                    } else {
                        // When the time runs out, decoded text replaces the countdown and is sent
                        // to the callback under the same group checks.
                        goodsOriginPriceTv?.let {
                            it.paint.flags = 0
                            it.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        }
                        if (UserGroupTestManager.instance.isGroupMatched()) {
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        } else if (UserGroupTestManager.instance.matchesSessionKey()) {
                            expireTimeCallback?.invoke(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        }
                        // The subscription disposes itself so no further ticks run after expiry.
                        timberDisposable?.dispose()
                    }
                }
        }

        /**
         * Called on detach and before the static price branches. Disposing an already disposed
         * subscription does nothing.
         */
        private fun stopTimber() {
            timberDisposable?.dispose()
        }

        /**
         * Fills the tag, name and price from the goods and keeps the bean for the expiry checks
         * that run on attach.
         */
        @SuppressLint("UseCompatLoadingForDrawables")
        fun onBind(mBean: UserInfo3.MemberInfo.MemberGoods) {
            this.mBean = mBean
            // The hot drawable is set only when tagType equals the decoded value; otherwise it is
            // cleared, so recycled holders do not keep a stale icon.
            if (StringDecoder.decode(byteArrayOf(), byteArrayOf()) == mBean.tagType) {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(itemView.context.getDrawable(R.drawable.drama_inner_buy_hot), null, null, null)
            } else {
                goodsTagTv?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            }
            // Empty tips hide the tag entirely, drawable included.
            if (TextUtils.isEmpty(mBean.tips)) {
                goodsTagTv?.visibility = View.GONE
            } else {
                goodsTagTv?.text = mBean.tips
                goodsTagTv?.visibility = View.VISIBLE
            }
            goodsPriceSignTv?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            // showCommodityName takes precedence when it is non-empty.
            goodsNameTv?.text = if (!TextUtils.isEmpty(mBean.showCommodityName)) mBean.showCommodityName else mBean.commodityName
            goodsPriceTv?.let {
                // Same firstPrice-then-unitPrice fallback as the confirm button.
                val price = if (!TextUtils.isEmpty(mBean.firstPrice)) mBean.firstPrice else mBean.unitPrice
                it.text = price ?: ""
            }
            // Applied after the text is set, with two decoded values as its arguments.
            TextStyler.applyGradientText(goodsPriceTv, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        }

        /**
         * Starts the countdown that matches the current group whenever the cell enters the window,
         * so recycled or re-attached cells restart from the current time.
         */
        fun onViewAttachedToWindow() {
            if (UserGroupTestManager.instance.isGroupMatched()) {
                checkExpireTimber2()
            } else {
                checkExpireTimber()
            }
        }

        /**
         * Stops ticking when off screen; the next attach starts it again.
         */
        fun onViewDetachedFromWindow() {
            stopTimber()
        }

        /**
         * Only swaps the background and the original-price colour. The adapter's click handler
         * keeps track of which position is selected.
         */
        fun setSelected(select: Boolean) {
            if (select) {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_selected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceSelectedColor)
            } else {
                itemBgCl?.setBackgroundResource(R.drawable.drama_inner_buy_goods_unselected_bg_b)
                goodsOriginPriceTv?.setTextColor(originPriceUnSelectedColor)
            }
        }
    }

    /**
     * An inner class so binding can reach the fragment's blurHelper. It shows a cover, a play
     * count and a highlight layer.
     */
    inner class InnerBuyDramaHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val playCountTv: TextView? by lazy { itemView.findViewById<TextView>(R.id.play_count_tv) }
        private val coverRiv: RoundImageView? by lazy { itemView.findViewById<RoundImageView>(R.id.cover_riv) }
        private val coverBgV: View? by lazy { itemView.findViewById<View>(R.id.cover_bg_v) }

        /**
         * INVISIBLE keeps the highlight layer's size so the layout does not shift when the
         * highlight moves.
         */
        fun hideCoverBg() {
            coverBgV?.visibility = View.INVISIBLE
        }

        /**
         * A null drama leaves whatever a recycled holder last showed; an empty cover URL skips the
         * image load.
         */
        fun onBind(drama: DramaItem?) {
            if (drama != null) {
                val coverUrl = drama.getCoverUrl()
                if (!TextUtils.isEmpty(coverUrl)) {
                    coverRiv?.let {
                        blurHelper?.loadCover(itemView.context, it, coverUrl)
                    }
                }
                // heatNum is shown through DecimalUtils.formatCount.
                playCountTv?.text = DecimalUtils.formatCount(drama.heatNum)
            }
        }

        /**
         * Called by onPageSelected for the current position only.
         */
        fun showCoverBg() {
            coverBgV?.visibility = View.VISIBLE
        }
    }

    /**
     * Builds a three-column, non-scrolling goods grid with 12dp gaps and click-to-select handling.
     * goodsListCallback calls it on every non-empty load.
     */
    private fun setUpGoodsRecyclerView() {
        goodsRecyclerView?.let {
            val recycler = it
            // Vertical scrolling is turned off so the grid sits inside the page's own layout.
            it.layoutManager = object : GridLayoutManager(it.context, 3) {
                override fun canScrollVertically(): Boolean = false
            }
            // The same pixel size is used for both the horizontal and vertical gaps between cells.
            val space = DimenUtils2.getPixelSize(R.dimen.gz_dp_12)
            it.addItemDecoration(GridSpaceItemDecoration2(3, space, space))
            // Forwards attach and detach events to the holder so the countdowns only run while
            // visible.
            goodsAdapter = object : RecyclerView.Adapter<InnerBuyGoodsHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InnerBuyGoodsHolder {
                    return InnerBuyGoodsHolder(
                        LayoutInflater.from(parent.context).inflate(
                            R.layout.gz_drama_inner_buy_goods_holder_b,
                            parent,
                            false
                        )
                    )
                }

                override fun getItemCount(): Int {
                    return mGoodsList.size
                }

                // Sets up the click behaviour, binds the data and assigns the countdown callback.
                override fun onBindViewHolder(holder: InnerBuyGoodsHolder, position: Int) {
                    // The listener captures the bind-time position to pick the goods;
                    // mGoodsSelectedPosition stores bindingAdapterPosition.
                    holder.itemView.setOnClickListener {
                        // The new cell is highlighted before the previous one is cleared, so
                        // re-clicking the current cell leaves it highlighted.
                        holder.setSelected(true)
                        goodsSelectedCallback(mGoodsList[position])
                        val selectLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + mGoodsSelectedPosition
                        // The previous cell is un-highlighted only when it differs and is
                        // currently laid out. An off-screen cell keeps its selected background
                        // until it is next set.
                        if (mGoodsSelectedPosition >= 0 && mGoodsSelectedPosition != position) {
                            recycler.findViewHolderForAdapterPosition(mGoodsSelectedPosition)?.let { it ->
                                if (it is InnerBuyGoodsHolder) {
                                    it.setSelected(false)
                                }
                            }
                        }
                        // Records the clicked cell so the next click can un-highlight it.
                        mGoodsSelectedPosition = holder.bindingAdapterPosition

                        SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    }
                    // Binds data after the listener is set. The countdown starts later, on attach.
                    holder.onBind(mGoodsList[position])
                    // The callback assigned in this branch is overwritten by the assignment that
                    // follows, so every holder ends with the same empty lambda.
                    if (UserGroupTestManager.instance.isGroupMatched()) {
                        if (position == 0) {
                            holder.expireTimeCallback = { }
                        }
                    }
                    holder.expireTimeCallback = { }
                }

                // Starts the holder's countdown when it enters the window.
                override fun onViewAttachedToWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewAttachedToWindow(holder)

                    holder.onViewAttachedToWindow()
                }

                // Stops the countdown when the holder leaves the window.
                override fun onViewDetachedFromWindow(holder: InnerBuyGoodsHolder) {
                    super.onViewDetachedFromWindow(holder)

                    holder.onViewDetachedFromWindow()
                }

            }
            // Assigning a new adapter drops the old one's holders and rebinds from mGoodsList.
            it.adapter = goodsAdapter
        }
    }

    /**
     * Single exit point for the page. It tracks the close and reports the outcome to
     * mInnerBuyCallback, which is supplied by the base fragment; if none is set, only the tracking
     * runs.
     */
    private fun onCloseCallback(isPaySuccess: Boolean) {
        DramaTracker.trackPageAction51(activityPageEntry)
        mInnerBuyCallback?.let {
            it.onInnerBuyResult(this@DramaInnerBuyFragmentB, isPaySuccess)
        }
    }

    /**
     * Protocol consent. It is cleared in onViewCreated and set by the checkbox or the tip dialog's
     * agree action.
     */
    private var isAgreeProtocol = false
    /**
     * Created on the first confirm without consent and reused after that.
     */
    private var dramaPlayTipDialog: DramaPlayTipDialog? = null

    /**
     * Kept so later calls can remove it from MainThreadPoster.
     */
    private var onResumesCheckPayRunnable: Runnable? = null // onResume 后延迟刷新用户信息，检查是否支付成功

    /**
     * Starts a purchase: checks the WeChat precondition, maps the pay type to payMode, takes the
     * isPaying lock and asks the presenter to buy, then shows the pay loading dialog.
     */
    private fun onConfirmClick(payType: Int, goods: UserInfo3.MemberInfo.MemberGoods?) {
        // A new attempt cancels any pending onResume check left from the previous one.
        onResumesCheckPayRunnable?.let { MainThreadPoster.removeCallbacks(it) }

        // WeChat payment is refused with a toast when AppHelper reports that the permission is not
        // granted.
        if (payType == UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_WECHAT_NONE_UNUSED && !AppHelper.isPermissionGrantedFor(context)) {
            ToastHelper.show(context, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }
        // Without an activity or goods nothing happens and isPaying is left unchanged.
        val currentActivity = activity
        if (currentActivity != null) {
            goods?.let { selectedGoods ->
                if (payType == UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY_UNUSED) {
                    // 2 means Alipay and 1 means WeChat, matching the payMode field's comment. A
                    // pay type that is neither leaves payMode at its previous value.
                    payMode = 2
                } else if (payType == UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_WECHAT_NONE_UNUSED) {
                    payMode = 1
                }
                // payMode is still -1 only if no earlier call has set it, in which case nothing is
                // bought.
                if (payMode != -1) {
                    // If a purchase is already in flight the tap is dropped. The flag is released
                    // only by orderWithCommodityCallback.
                    if (!isPaying.compareAndSet(false, true)) {
                        return // 防止重复点击
                    }
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                    // commodityId and payMode go to the presenter, which reports back through
                    // orderWithCommodityCallback.
                    presenter.purchaseCommodity(currentActivity, selectedGoods.commodityId, payMode)
                    // The loading dialog appears after a 300 ms delay and stays until
                    // hidePayLoading.
                    showPayLoading()
                }
            }
        }
    }

    /**
     * Shows pay rows that match the goods' pay types and selects a default by clicking the chosen
     * row.
     */
    private fun checkPayTypeViewShow(goods: UserInfo3.MemberInfo.MemberGoods) {
        var useAlipay = false
        var useWechat = false
        // Both types available: the two-choice row is shown, and the default is chosen from the
        // goods' preference when defaultPayType is not 0.
        if (goods.hasSubscriptionPayType() && goods.hasOneTimePayType()) {
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.VISIBLE
            // selectedGoodsConfig is the goods passed in, because goodsSelectedCallback sets it
            // first.
            selectedGoodsConfig?.let {
                // With defaultPayType 0, selectedPayType keeps its previous value, which comes
                // from an earlier goods or a row click.
                if (it.defaultPayType != 0) {
                    selectedPayType = it.preferredPayType

                    // WeChat without the permission falls back to Alipay, but only if the goods
                    // lists Alipay among its pay types.
                    if (selectedPayType == UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_WECHAT_NONE_UNUSED && !AppHelper.isPermissionGrantedFor(context)) {
                        if (selectedGoodsConfig!!.payTypes.contains(UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY_UNUSED)) {
                            selectedPayType = UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY_UNUSED
                        }
                    }
                }
            }

            // Anything other than the two constants, such as the initial 0, is turned into WeChat.
            if (selectedPayType == UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY_UNUSED) {
                useAlipay = true
                useWechat = false
            } else if (selectedPayType == UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_WECHAT_NONE_UNUSED) {
                useAlipay = false
                useWechat = true
            } else {
                selectedPayType = UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_WECHAT_NONE_UNUSED
                useAlipay = false
                useWechat = true
            }

            // performClick runs the two-row listener, which sets selectedPayType again and updates
            // the indicators.
            if (useAlipay) {
                // 支付宝
                payWayTwoAlipayCl?.performClick()
            } else {
                // 微信
                payWayTwoWechatCl?.performClick()
            }
        } else if (goods.hasSubscriptionPayType()) {
            // Subscription only: the single Alipay row is shown and clicked to set the pay type.
            // The two-choice row is hidden.
            payWayOneAlipayCl?.visibility = View.VISIBLE
            payWayOneAlipayCl?.performClick()
            payWayOneWechatCl?.visibility = View.GONE
            payWayTwoLl?.visibility = View.GONE
        } else if (goods.hasOneTimePayType()) {
            // One-time only: the single WeChat row is shown and clicked. Goods with neither type
            // leave the rows and selectedPayType unchanged.
            payWayOneAlipayCl?.visibility = View.GONE
            payWayOneWechatCl?.visibility = View.VISIBLE
            payWayOneWechatCl?.performClick()
            payWayTwoLl?.visibility = View.GONE
        }
    }

    /**
     * Releases the blur loader, stops the button pulse and the carousel timer, clears queued
     * loading updates and closes the success dialog.
     */
    override fun onDestroy() {
        super.onDestroy()

        // Releases whatever BlurHelper holds.
        blurHelper?.release()
        confirmTv?.clearAnimation()
        dramaLooper?.dispose()

        // Removes queued dot-animation and delayed-show runnables so they cannot touch dialogs
        // after destroy.
        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)
        loadingV2DialogHandler.removeCallbacksAndMessages(null)

        // The field is also set to null, so showPaySuccessDialog would build a new dialog if
        // called again.
        paySuccessDialog?.dismiss()
        paySuccessDialog = null
    }

    /**
     * Pulses the confirm button between 100% and 105% scale around its centre. The animation
     * reverses every 300 ms and repeats forever.
     */
    private fun startConfirmBtnAnimator() {
        confirmTv?.let {
            // The animation is created only once per view, so calling this again reuses it.
            it.animation ?: run {
                // Both axes scale from 1 to 1.05 with the pivot at half width and half height, so
                // the button grows evenly from its centre.
                it.animation = ScaleAnimation(1F, 1.05F, 1F, 1.05F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F, ScaleAnimation.RELATIVE_TO_SELF, 0.5F).apply {
                    duration = 300
                    repeatMode = ScaleAnimation.REVERSE
                    repeatCount = ScaleAnimation.INFINITE
                }
            }
            // A running animation is cancelled before start so it restarts from the beginning.
            it.animation.apply {
                if (hasStarted()) cancel()
            }.start()
        }
    }

    /**
     * Ensures the back and close stay dialog is offered at most once per fragment.
     */
    private var isHadShowStayDialog = false
    /**
     * Built on first use; its pay target is fixed at that moment.
     */
    internal var stayDialog: DramaInnerBuyStayDialog? = null
    /**
     * Set on a successful purchase. Once true, back and close skip the stay dialog.
     */
    private var isPaySuccess = false // 是否已经支付成功

    /**
     * Shows the leave-page retention dialog, building it and its callbacks on the first call.
     */
    private fun showStayDialog() {
        // Without an activity on the first call, nothing is built and show is skipped.
        if (stayDialog == null) {
            activity?.let {
                stayDialog = DramaInnerBuyStayDialog(it)

                // 获取默认选中的会员商品
                var goods: UserInfo3.MemberInfo.MemberGoods? = null
                // Chooses the first memberType 1 goods, or else the first goods. If the list is
                // still empty the dialog gets no price and its pay action does nothing.
                for (i in mGoodsList) {
                    if (i.memberType == 1) {
                        goods = i
                        break
                    }
                }
                // The choice is captured here and not updated if the goods list changes later.
                if (goods == null && mGoodsList.isNotEmpty()) {
                    goods = mGoodsList[0]
                }
                goods?.let {
                    stayDialog!!.setOpenNowPrice((if (!TextUtils.isEmpty(it.firstPrice)) it.firstPrice else it.unitPrice) ?: "")
                }

                // Pays with the Alipay constant for the goods captured above, not the current
                // selection.
                stayDialog!!.onPayCallback = Runnable {
                    DramaTracker.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    goods?.let {
                        onConfirmClick(UserInfo3.MemberInfo.MemberGoods.PAY_TYPE_ALIPAY_UNUSED, it)
                    }
                }
                // Leaving reports a close without payment.
                stayDialog!!.onLeaveCallback = Runnable {
                    DramaTracker.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // 页面关闭
                    onCloseCallback(false)
                }
                // Closing the dialog only tracks and keeps the user on the page.
                stayDialog!!.onCloseCallback = Runnable {
                    DramaTracker.trackPopButtonClick(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()), StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
                stayDialog!!.onShowCallback = Runnable {
                    DramaTracker.trackPopEvent(activityPageEntry, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }
            }
        }
        // Reuses the existing dialog on later calls.
        stayDialog?.show()
    }

    /**
     * Closes the stay dialog if it exists; called when a purchase succeeds.
     */
    private fun hideStayDialog() {
        stayDialog?.dismiss()
    }

    /**
     * -1 until onConfirmClick maps a pay type. onResume uses 1 to decide whether to run the
     * fallback check.
     */
    private var payMode = -1 // 1微信，2支付宝
    /**
     * Current text of the pay loading dialog, which grows by one dot per tick. The dialog itself
     * is created lazily from a non-null context on first use.
     */
    private var loadingV2PayDialogTitleNew = ""

    /**
     * 支付loading
     */
    private val loadingPayV2Dialog by lazy { CoverPageLoadingDialog(context!!, StringDecoder.decode(byteArrayOf(), byteArrayOf()), false, false) }
    /**
     * Main-thread handler that queues the dot animation for the pay loading dialog.
     */
    private val loadingPayV2DialogHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Sets the first text and starts the 300 ms dot cycle. Any exception from creating or updating
     * the dialog is swallowed.
     */
    private fun showLoadingPayWithAni() {
        try {
            loadingV2PayDialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingPayV2Dialog.showDesc(loadingV2PayDialogTitleNew)
            loadingPayV2DialogTitle()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Reposts itself every 300 ms until hidePayLoading clears the handler. Every tick also calls
     * show, so the dialog first appears 300 ms after the request.
     */
    private fun loadingPayV2DialogTitle() {
        loadingPayV2DialogHandler.postDelayed({
            // Once the text contains the decoded marker it is reset to decoded text; otherwise one
            // dot is appended. This keeps the text cycling instead of growing without limit.
            if (loadingV2PayDialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2PayDialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2PayDialogTitleNew += "."
            }
            loadingPayV2Dialog.showDesc(loadingV2PayDialogTitleNew)
            // Calling show on every tick brings the dialog back if it was dismissed but its
            // handler was not cleared.
            loadingPayV2Dialog.show()
            loadingPayV2DialogTitle()
        }, 300)
    }

    /**
     * Entry point used after a purchase request is sent.
     */
    private fun showPayLoading() {
        showLoadingPayWithAni()
    }

    /**
     * Clearing the handler first stops the next tick from showing the dialog again after it is
     * dismissed.
     */
    private fun hidePayLoading() {
        loadingPayV2DialogHandler.removeCallbacksAndMessages(null)
        loadingPayV2Dialog.dismiss()
    }

    /**
     * Built on first success and dismissed and cleared in onDestroy.
     */
    private var paySuccessDialog: DramaPaySuccessDialog? = null

    /**
     * Rewarded-ad manager built by initDramaA on the first member-purchase failure in the
     * retention group.
     */
    private var dramaA: AdManager2? = null

    /**
     * Creates the ad request with the current activity and a decoded ad position.
     */
    private fun initDramaA() {
        val adRequest = AdRequest().apply {
            context = activity
            adPosition =
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        // Only built here, so showDramaA does nothing until a qualifying failure has occurred.
        dramaA = AdManager2(adRequest)
    }

    /**
     * Current text of the general loading dialog. That dialog is created lazily, uses color_000000
     * and cannot be cancelled by the user.
     */
    private var loadingV2DialogTitleNew = ""

    /**
     * 普通loadingv2
     */
    private val loadingV2Dialog by lazy { LoadingV2Dialog(context!!, ContextCompat.getColor(context!!, R.color.color_000000)).apply { setCancelable(false) } }
    /**
     * Queues the general loading's dot cycle and delayed shows.
     */
    private val loadingV2DialogHandler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Separate handler for the auto-hide delay, so clearing the show handler does not cancel a
     * pending hide.
     */
    private val loadingV2DialogNoADHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * Starts the general loading dialog's 300 ms dot cycle before an ad is requested.
     */
    private fun showLoadingWithAni() {
        try {
            loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2DialogTitle()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Clears queued updates, blanks the hint and closes the dialog. Exceptions are swallowed.
     */
    private fun hideLoading() {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            loadingV2Dialog.setHint("")
            loadingV2Dialog.dismiss()
        } catch (ignored: Exception) {
        }
    }

    /**
     * Cancels any queued show or dot tick, then shows the hint after 300 ms.
     */
    private fun showLoading(hint: String) {
        try {
            loadingV2DialogHandler.removeCallbacksAndMessages(null)
            // The delayed show is what the auto-hide path relies on, because hiding is scheduled
            // separately.
            loadingV2DialogHandler.postDelayed({
                loadingV2Dialog.setHint(hint)
                loadingV2Dialog.show()
            }, 300)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Shows a hint briefly. The show lands at 300 ms and the hide at 1000 ms, so it stays up for
     * about 700 ms.
     */
    private fun showLoadingAutoHide(hint: String) {
        showLoading(hint)
        // A repeated call restarts the 1000 ms hide delay instead of stacking hides.
        loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
        loadingV2DialogNoADHandler.postDelayed({
            hideLoading()
        }, 1000)
    }

    /**
     * Same self-reposting 300 ms dot cycle as the pay dialog, stopped only by clearing
     * loadingV2DialogHandler.
     */
    private fun loadingV2DialogTitle() {
        loadingV2DialogHandler.postDelayed({
            if (loadingV2DialogTitleNew.contains(StringDecoder.decode(byteArrayOf(), byteArrayOf()))) {
                loadingV2DialogTitleNew = StringDecoder.decode(byteArrayOf(), byteArrayOf())
            } else {
                loadingV2DialogTitleNew += "."
            }
            loadingV2Dialog.setHint(loadingV2DialogTitleNew)
            loadingV2Dialog.show()
            loadingV2DialogTitle()
        }, 300)
    }

    /**
     * Shows the success dialog, building it once with a close action that reports a paid close.
     */
    private fun showPaySuccessDialog() {
        if (paySuccessDialog == null) {
            activity?.let { activity ->
                paySuccessDialog = DramaPaySuccessDialog(activity)
                // Closing the success dialog leaves the page with success true.
                paySuccessDialog!!.closeRunnable = Runnable {
                    onCloseCallback(true)
                }
            }
        }

        // Nothing is shown if there was no activity when it was first needed.
        paySuccessDialog?.show()
    }

    /**
     * Attaches a listener and requests the rewarded ad. It does nothing if initDramaA has not run.
     */
    private fun showDramaA() {
        dramaA?.let { dramaAdApi ->
            dramaAdApi.setAdListener(object : AdCallback2() {
                override fun onAdShown() {
                    super.onAdShown()
                }

                override fun onAdClicked() {
                    super.onAdClicked()
                }

                // Failure swaps the dotted loading for a short hint; showLoading's handler reset
                // also stops the dot cycle.
                override fun onAdFailed(message: String?) {
                    super.onAdFailed(message)
                    hideLoading()
                    // The hint comes from decoded text and hides itself after 1 s.
                    showLoadingAutoHide(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                }

                // When the reward is earned, the loading is hidden and the page closes as paid,
                // just like a successful purchase.
                override fun onRewarded() {
                    super.onRewarded()
                    hideLoading()

                    // Given the current activity, which may be null at this point.
                    dramaAdApi.showInActivity(activity)

                    // Reports success without a purchase result.
                    onCloseCallback(true)
                }
            })
            // Displays the ad using the manager's default timeout; the listener above handles the
            // outcome.
            dramaAdApi.showWithDefaultTimeout()
        }
    }


}
