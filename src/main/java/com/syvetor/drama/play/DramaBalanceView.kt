/*
 * Acts as a container that picks one of two balance views and forwards every IDramaBalanceView
 * call to it. The choice is made in callbacks started from init. Operate mode 5, or the
 * lottery-and-level withdrawal version with activity id 2, adds a DramaBalanceView2; otherwise a
 * DramaBalanceView1 is added. Until a child is chosen, balanceCallback is null, so forwarded calls
 * do nothing and onBackPressed returns false. While attached, it listens on the default EventBus
 * and refreshes the child on each EmptyPlaceholder event.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvetor.drama.datacenter.DataCenter
import com.syvetor.drama.util.OperateModeUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EmptyPlaceholder
import unnamed.IDramaBalanceView
import unnamed.UserProfile

class DramaBalanceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), IDramaBalanceView {

    /**
     * Set once the operate-mode check picks a child; it is null before then.
     */
    private var balanceCallback: IDramaBalanceView? = null

    init {

        OperateModeUtil.getInstance().getOperateMode { mode ->
            if (mode == 5) {
                DramaBalanceView2(context).apply {
                    balanceCallback = this
                    this@DramaBalanceView.addView(this)
                }
            } else {
                DataCenter.getInstance().isLotteryAndLevelWithdrawVersion { isA, activityId ->
                    if (isA && activityId == 2) {
                        DramaBalanceView2(context).apply {
                            balanceCallback = this
                            this@DramaBalanceView.addView(this)
                        }
                    } else {
                        DramaBalanceView1(context).apply {
                            balanceCallback = this
                            this@DramaBalanceView.addView(this)
                        }
                    }
                }
            }
        }

    }

    override fun hide() {
        balanceCallback?.hide()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        balanceCallback?.onVisibilityChanged(isVisible)
    }

    override fun show(
        container: ViewGroup?,
        safeArea: IntArray?,
        minValidWatchNum: IntArray?,
        episodeInfo: UserProfile
    ) {
        // The container becomes visible even when no child has been chosen yet.
        visibility = View.VISIBLE
        balanceCallback?.show(container, safeArea, minValidWatchNum, episodeInfo)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the unregister in onDetachedFromWindow, so the bus delivers events only
        // while the view is attached.
        EventBus.getDefault().register(this)
    }

    override fun onBackPressed(): Boolean {
        return balanceCallback?.onBackPressed() ?: false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)

    }

    override fun refresh() {
        balanceCallback?.refresh()
    }

    override fun setEditable(editable: Boolean) {
        balanceCallback?.setEditable(editable)
    }

    override fun showGuide() {
        balanceCallback?.showGuide()
    }

    /**
     * Delivered on the main thread, because refreshing touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: EmptyPlaceholder) {
        refresh()
    }
}
