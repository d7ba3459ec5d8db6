package unnamed

import android.app.Activity
import android.app.Dialog
import android.os.Bundle

/**
 * A full-screen reward dialog: shows its layout, holds the user's balance data it displays, and on closing
 * hands the screen locations of its reward images to the close ("cancel") or go ("confirm") callback.
 */
abstract class BaseDialog(private val host: Activity) : Dialog(host) {

    private var balanceBean: UserProfile? = null

    /** Called with the reward image locations when the dialog closes by its close button (or by itself). */
    private var closeResult: TwoArgCallback<IntArray?, IntArray?, Unit>? = null

    /** Called with the reward image locations when the dialog closes by its go button. */
    private var goResult: TwoArgCallback<IntArray?, IntArray?, Unit>? = null

    open fun getLayoutId(): Int = getLayoutRes()

    open fun getLayoutRes(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutId = getLayoutId()
        if (layoutId != 0) {
            setContentView(layoutId)
        }
        onCreate()
        initViews()
        initView()
        onPrepare()
    }

    open fun onCreate() {}

    open fun initViews() {}

    open fun initView() {}

    open fun onPrepare() {}

    open fun onShow() {}

    override fun show() {
        if (host.isFinishing || host.isDestroyed) return
        super.show()
        onShow()
    }

    override fun dismiss() {
        if (!isShowing) return
        onDismiss()
        updateRewardView()
        super.dismiss()
        notifyDismissed()
        onDismissed()
    }

    open fun onDismiss() {}

    open fun notifyDismissed() {}

    open fun onDismissed() {}

    /** Called as the dialog closes, while its views still stand: places the reward views and hands them on. */
    open fun updateRewardView() {}

    open fun refreshBalance() {}

    open fun startBalanceAnimation() {}

    fun getUserProfile(): UserProfile? = balanceBean

    fun setBalanceBean(bean: UserProfile?) {
        balanceBean = bean
    }

    fun bindBalance(bean: UserProfile?) {
        setBalanceBean(bean)
    }

    fun initData(bean: UserProfile?) {
        setBalanceBean(bean)
    }

    fun setCloseCallback(callback: TwoArgCallback<IntArray?, IntArray?, Unit>?) {
        closeResult = callback
    }

    fun setOnCloseCallback(callback: TwoArgCallback<IntArray?, IntArray?, Unit>?) {
        setCloseCallback(callback)
    }

    fun setCloseRunnable(callback: TwoArgCallback<IntArray?, IntArray?, Unit>?) {
        setCloseCallback(callback)
    }

    fun setOnCancelListener(callback: TwoArgCallback<IntArray?, IntArray?, Unit>?) {
        setCloseCallback(callback)
    }

    fun setOpenCallback(callback: TwoArgCallback<IntArray?, IntArray?, Unit>?) {
        goResult = callback
    }

    fun setGoRunnable(callback: TwoArgCallback<IntArray?, IntArray?, Unit>?) {
        setOpenCallback(callback)
    }

    fun setOnConfirmListener(callback: TwoArgCallback<IntArray?, IntArray?, Unit>?) {
        setOpenCallback(callback)
    }

    fun setOnISeeCallback(callback: TwoArgCallback<IntArray?, IntArray?, Unit>?) {
        setOpenCallback(callback)
    }

    /** The callback for a close by the close button, a countdown or the dialog itself. */
    protected fun resolveCloseResult(): TwoArgCallback<IntArray?, IntArray?, Unit>? = closeResult

    protected fun createCloseCallback(): TwoArgCallback<IntArray?, IntArray?, Unit>? = closeResult

    protected fun fallbackDismissCallback(): TwoArgCallback<IntArray?, IntArray?, Unit>? = closeResult

    protected fun buildCountdownCallback(): TwoArgCallback<IntArray?, IntArray?, Unit>? = closeResult

    /** The callback for a close by the go button. */
    protected fun resolveGoResult(): TwoArgCallback<IntArray?, IntArray?, Unit>? = goResult

    protected fun createGoCallback(): TwoArgCallback<IntArray?, IntArray?, Unit>? = goResult

    protected fun buildGoCallback(): TwoArgCallback<IntArray?, IntArray?, Unit>? = goResult

    protected fun resolveDismissCallback(): TwoArgCallback<IntArray?, IntArray?, Unit>? = goResult
}
