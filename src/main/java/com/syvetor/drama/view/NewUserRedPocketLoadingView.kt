/*
 * Shows a full-size loading overlay that inflates a layout with a Lottie animation and a text
 * view, and fills the text from a decoded string. The overlay takes clicks and reports each one to
 * Sensors analytics. After construction, callers start the animation with playAnimation and may
 * set callback.
 */
package com.syvetor.drama.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.drama.R
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import unnamed.OneArgCallback
import unnamed.StringDecoder

/**
 * 新用户红包Loading界面
 */
class NewUserRedPocketLoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0) :
    FrameLayout(context, attrs, defStyleRes) {
    companion object {
        /**
         * JvmField exposes TAG to Java as a plain static field, without a getter.
         */
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private lateinit var inflatedView: View
    /**
     * Uses the context directly when it is an Activity, otherwise asks ActivityUtils to find one
     * behind it; the result may be null.
     */
    private val activity: Activity?
        get() = (if (context is Activity) context as Activity else null) ?: ActivityUtils.getActivityByContext(
            context
        )
    /**
     * Lazy, so the lookup happens only after init has assigned inflatedView; the result is null
     * when the layout lacks the id.
     */
    private val lottieAnimationView by lazy { inflatedView.findViewById<LottieAnimationView?>(R.id.lottie_animation_view) }
    private val tvDesc by lazy { inflatedView.findViewById<TextView?>(R.id.tv_desc) }

    /**
     * The in projection lets a callback that accepts any supertype of Boolean be assigned.
     */
    var callback: OneArgCallback<in Boolean, Unit>? = null

    init {
        // With attachToRoot true, the layout's views go under this FrameLayout and inflate returns
        // this view itself.
        inflatedView = LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading, this, true)

        tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())

        // Setting a listener makes the overlay clickable, so taps stop here instead of reaching
        // views beneath it.
        inflatedView.setOnClickListener { view ->
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
    }


    /**
     * Does nothing when the animation view was not found.
     */
    fun playAnimation() {
        lottieAnimationView?.playAnimation()
    }

}
