/*
 * Inflates a loading layout into this frame, swallows taps on it so views underneath get none,
 * sets its description text from a decoded string, and plays its Lottie animation on request. A
 * callback slot is kept for outside code to set and read.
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
import kotlin.jvm.JvmOverloads
import unnamed.OneArgCallback
import unnamed.StringDecoder

class NewUserRedPocketLoadingView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleRes) {

    private lateinit var loadingRoot: View
    /**
     * Both lookups read loadingRoot, so their first access must come after init assigns it, or the
     * uninitialized lateinit throws.
     */
    private val lottieView: LottieAnimationView? by lazy { loadingRoot.findViewById(R.id.lottie_animation_view) }
    private val tvDesc: TextView? by lazy { loadingRoot.findViewById(R.id.tv_desc) }

    private var callback: OneArgCallback<Boolean, Unit?>? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.gz_drama_new_user_red_pocket_loading2, this, true).let {
            // Consume clicks so they don't reach the views underneath
            it.setOnClickListener { clicked ->
                SensorsDataAutoTrackHelper.trackViewOnClick(clicked)
            }

            // Assigned before tvDesc is first read on the next line, which its lazy lookup needs.
            loadingRoot = it
            tvDesc?.text = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
    }

    /**
     * Returns the context itself when it is an Activity; otherwise the else branch resolves one
     * through ActivityUtils, which may still give null.
     */
    private fun getActivity(): Activity? {
        return if (context is Activity) context as Activity else null

            ?: ActivityUtils.getActivityByContext(context)
    }

    fun getCallback(): OneArgCallback<Boolean, Unit?>? {
        return callback
    }

    fun setCallback(callback: OneArgCallback<Boolean, Unit?>?) {
        this.callback = callback
    }

    /**
     * Does nothing if the layout has no view with the Lottie id.
     */
    fun playLottieAnimation() {
        lottieView?.playAnimation()
    }

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
