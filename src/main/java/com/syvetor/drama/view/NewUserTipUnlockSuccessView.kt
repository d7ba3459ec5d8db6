/*
 * Shows a tip overlay for a newly unlocked episode, with a close control that reports a click and
 * then asks its owner to dismiss it. Setup runs in init: the layout is inflated, the lazy view
 * lookups are resolved, and the host activity's navigation bar is recolored. Dismissal only
 * notifies dismissListener, so the owner must remove the view. Each attach to a window reports one
 * popup impression.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.syvetor.drama.R

import unnamed.DramaItem
import unnamed.DramaTrackReporter
import unnamed.StringDecoder

/**
 * 新用户刚获得解锁剧集使用
 */
class NewUserTipUnlockSuccessView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    interface OnDismissListener {

        /**
         * @param selfView 当前弹窗视图
         */
        fun onDismiss(selfView: View)

    }

    /**
     * If this is null when close is tapped, nothing happens and the overlay stays on screen.
     */
    var dismissListener: OnDismissListener? = null

    private lateinit var rootView: View
    /**
     * These lazy lookups read rootView, so they must not be touched before init assigns it.
     */
    private val tipRootCl by lazy { rootView.findViewById<ViewGroup>(R.id.tip_root_cl) }
    private val closeV by lazy { rootView.findViewById<View>(R.id.close_v) }
    private val animatorView: KSNewUserTipAnimatorView by lazy { rootView.findViewById(R.id.animator_view) }

    /**
     * If no activity can be found, this returns null and the navigation bar color is left
     * unchanged.
     */
    private fun getActivity(): Activity? {
        return if (context is Activity) {
            context as Activity
        } else {
            ActivityUtils.getActivityByContext(context)
        }
    }

    init {
        // With attachToRoot set to true, inflate returns this view, so the lookups search its new
        // children.
        rootView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_tip_kuaishou, this, true)
        // 消费点击事件，不做处理
        tipRootCl?.setOnClickListener {}
        closeV?.setOnClickListener {
            DramaTrackReporter.trackPopupClick(DramaItem().apply {
                dramaSourceType = 2
            }, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, "",
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            dismiss()
        }
        getActivity()?.let {
            BarUtils.setNavBarColor(it, ContextCompat.getColor(context, com.syvetor.drama.R.color.color_000000))
        }
    }

    /**
     * 设置动画视图顶部的位置，会减去 animatorView 的 strokeWidth
     * @param px 要调整到的位置单位是px
     */
    fun setAnimatorTopMargin(px: Int) {
        val param = animatorView.layoutParams as ConstraintLayout.LayoutParams
        // For example, px 200 and strokeWidth 4.5 give 195.5, and toInt truncates that to a margin
        // of 195.
        param.topMargin = (px - animatorView.strokeWidth).toInt()
        animatorView.layoutParams = param
    }

    fun dismiss() {
        // The view is not detached here; removing it is up to the listener.
        dismissListener?.onDismiss(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // This runs on every attach, so re-adding the view reports another impression.
        DramaTrackReporter.trackPopup(DramaItem().apply {
            dramaSourceType = 2
        }, StringDecoder.decode(byteArrayOf(), byteArrayOf()), 0, "",
            StringDecoder.decode(byteArrayOf(), byteArrayOf()))
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
