/*
 * Shows a dialog that cannot be cancelled, with a received red pocket amount and an optional
 * experience award. When it is dismissed, it reports where the red pocket and experience images
 * sit on screen. setData wraps the amount in a UserProfile. onStart fills the texts from
 * getUserProfile, and startBalanceAnimation measures the images and hands their positions to
 * DramaBalanceView.show. The go and close buttons each choose dismissCallback before calling
 * dismiss(). notifyDismissed measures the images again and passes both rectangles to that
 * callback.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.syvetor.drama.R
import com.syvetor.drama.play.DramaBalanceView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class RedPocketSuccessDialog(activity: Activity) : BaseDialog(activity) {

    private var rootContainer: ViewGroup? = null
    private var animContainer: ViewGroup? = null
    private var titleImage: ImageView? = null
    private var redPocketImage: ImageView? = null
    private var balanceNumView: TextView? = null
    private var balanceUnitView: TextView? = null
    private var expImage: ImageView? = null
    private var expNumView: TextView? = null
    private var expUnitView: TextView? = null
    private var balanceDescView: TextView? = null
    private var goView: TextView? = null
    /**
     * Receives the red pocket rectangle first and the experience rectangle second; stays null, so
     * nothing runs, when the dialog is dismissed without either button.
     */
    private var dismissCallback: TwoArgCallback<IntArray?, IntArray?, Unit>? = null
    /**
     * Holds [x, y, width, height] in window coordinates, or null when the image had no size when
     * measured.
     */
    private var redPocketRect: IntArray? = null
    private var expRect: IntArray? = null
    private var balanceView: DramaBalanceView? = null
    /**
     * Controls both whether the experience views are shown in onStart and whether expRect is
     * measured at all.
     */
    var expVisible: Boolean = false
    /**
     * An empty value keeps the go button's default text.
     */
    var goText: String = ""
    var descText: String = ""

    override fun getLayoutRes(): Int {
        return R.layout.gz_drama_new_user_red_pocket_success_dialog
    }

    override fun initViews() {
        super.initViews()
        // With back press and outside touches disabled, the dialog closes only through its buttons
        // or a dismiss() call from code.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        rootContainer = findViewById(R.id.container)
        titleImage = findViewById(R.id.iv_title)
        redPocketImage = findViewById(R.id.iv_red_pocket)
        balanceNumView = findViewById(R.id.tv_balance_num)
        balanceUnitView = findViewById(R.id.tv_balance_unit)
        expImage = findViewById(R.id.iv_exp)
        expNumView = findViewById(R.id.tv_exp_num)
        expUnitView = findViewById(R.id.tv_exp_unit)
        balanceDescView = findViewById(R.id.tv_balance_desc)
        goView = findViewById(R.id.iv_go)
        goView?.text = StringDecoder.decode(byteArrayOf(),
            byteArrayOf())
        balanceUnitView?.text = StringDecoder.decode(byteArrayOf(),
            byteArrayOf())
        balanceDescView?.text = StringDecoder.decode(byteArrayOf(),
            byteArrayOf())
        goView?.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                // Must be set before dismiss(), because notifyDismissed reads dismissCallback to
                // report the rectangles.
                dismissCallback = createGoCallback()
                dramaClickListener?.invoke(true)
                dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        val closeView = findViewById<View>(R.id.iv_close)
        closeView?.setOnClickListener(object : View.OnClickListener {
            @SensorsDataInstrumented
            override fun onClick(view: View?) {
                closeDialog()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        })
        balanceView = findViewById(R.id.drama_balance_view)
        balanceView?.setEditable(false)
        animContainer = findViewById(R.id.fl_ani)
    }

    private fun closeDialog() {
        dismissCallback = createCloseCallback()
        dismiss()
    }

    /**
     * Returns null for a view that has not been laid out; for example, a 120x90 view at (40, 300)
     * gives [40, 300, 120, 90].
     */
    private fun getViewRect(view: View): IntArray? {
        val array = IntArray(2)
        if (view.width <= 0 || view.height <= 0) {
            return null
        }
        view.getLocationInWindow(array)
        return intArrayOf(array[0], array[1], view.width, view.height)
    }

    /**
     * Experience is measured only when expVisible, so otherwise expRect stays null; the animation
     * runs only when both a profile and the animation container exist.
     */
    override fun startBalanceAnimation() {
        super.startBalanceAnimation()
        if (expVisible) {
            expImage?.let {
                expRect = getViewRect(it)
            }
        }
        redPocketImage?.let {
            redPocketRect = getViewRect(it)
        }
        val userProfile: UserProfile? = getUserProfile()
        if (userProfile != null) {
            val group = animContainer
            if (group != null) {
                balanceView?.show(group, expRect, redPocketRect, userProfile)
            }
        }
    }

    /**
     * Measures again just before reporting, so the callback gets positions from the final layout
     * rather than from the start of the animation.
     */
    override fun notifyDismissed() {
        redPocketImage?.let {
            redPocketRect = getViewRect(it)
        }
        if (expVisible) {
            expImage?.let {
                expRect = getViewRect(it)
            }
        }
        // The callback runs before the base class finishes its own dismissal handling.
        dismissCallback?.invoke(redPocketRect, expRect)
        super.notifyDismissed()
    }

    @SuppressLint("")
    override fun onStart() {
        super.onStart()
        val userProfile: UserProfile? = getUserProfile()
        if (userProfile != null) {
            // setData stores the amount as accountName, so an amount of 5 shows as "+5".
            balanceNumView?.text = "+" + userProfile.accountName
            balanceUnitView?.text = StringDecoder.decode(byteArrayOf(),
                byteArrayOf())
            if (expVisible) {
                // GONE in the other branch also removes the views' layout space, not just their
                // pixels.
                expImage?.visibility = View.VISIBLE
                expNumView?.visibility = View.VISIBLE
                expUnitView?.visibility = View.VISIBLE
                expNumView?.text = "+" + userProfile.awardExp
                expUnitView?.text = StringDecoder.decode(byteArrayOf(),
                    byteArrayOf())
            } else {
                expImage?.visibility = View.GONE
                expNumView?.visibility = View.GONE
                expUnitView?.visibility = View.GONE
            }
        }
        // A caller-supplied description wins; otherwise the default text is restored.
        if (descText.isNotEmpty()) {
            balanceDescView?.text = descText
        } else {
            balanceDescView?.text = StringDecoder.decode(byteArrayOf(),
                byteArrayOf())
        }
        if (goText.isNotEmpty()) {
            goView?.text = goText
        } else {
            goView?.text = StringDecoder.decode(byteArrayOf(),
                byteArrayOf())
        }
    }

    /** Shows [bean]'s received award: its amount is the "+" balance figure. */
    fun setData(bean: RedPocketSuccessBean) {
        // accountName gets the amount as text because onStart displays accountName after the plus
        // sign.
        setBalanceBean(UserProfile().apply {
            accountName = bean.amount.toString()
            awardBalance = bean.amount
            totalBalance = bean.totalAmount
        })
    }

    /**
     * Null means clicks on go are not reported, though the dialog still dismisses.
     */
    private var dramaClickListener: ((Boolean) -> Unit)? = null

    /** [listener] hears the go button's click, reported as a click on the pop. */
    fun setOnDramaClickListener(listener: (Boolean) -> Unit) {
        dramaClickListener = listener
    }

    /** [listener] runs when the dialog is left by its close or its go button. */
    fun setOnCloseOrGoListener(listener: TwoArgCallback<IntArray?, IntArray?, Unit>) {
        // The same listener serves both exits; which one fired is decided by createGoCallback or
        // createCloseCallback.
        setCloseRunnable(listener)
        setGoRunnable(listener)
    }
}
