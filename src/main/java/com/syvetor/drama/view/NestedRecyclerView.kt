/*
 * Wraps RecyclerView so that nested scrolling, flings, touch interception and enabling nested
 * scrolling all pass through overrides. Each override hands its arguments unchanged to
 * RecyclerView's own method and returns that result, so scrolling behaves as in a plain
 * RecyclerView. Around each call it joins decoded strings with the arguments or the result into
 * local strings. Some overrides build the string before the super call and others after it, so
 * only the latter can include the result. minTop is taken from a dimension resource when the view
 * is built.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.syvetor.drama.R
import unnamed.DimenUtils2
import unnamed.StringDecoder

/**
 * JvmOverloads generates the one-, two- and three-argument constructors that code and XML
 * inflation call; missing arguments default to null attrs and a zero style attribute.
 */
class NestedRecyclerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    /**
     * Decoded once for each instance, when the view is constructed.
     */
    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Resolved to pixels once, at construction, from the dimension resource.
     */
    private var minTop = DimenUtils2.getDimensionPixelSize(R.dimen.gz_dp_84)

    /**
     * Returns whatever the nested scrolling parent chain reports about consuming the fling; no
     * velocity is altered here.
     */
    override fun dispatchNestedFling(velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return super.dispatchNestedFling(velocityX, velocityY, consumed)
    }

    override fun dispatchNestedPreFling(velocityX: Float, velocityY: Float): Boolean {
        return super.dispatchNestedPreFling(velocityX, velocityY)
    }

    /**
     * consumed and offsetInWindow are out-parameters that the super call may fill; consumed may be
     * null when the caller does not need the consumed distances.
     */
    override fun dispatchNestedPreScroll(
        dx: Int, dy: Int, consumed: IntArray?, offsetInWindow: IntArray?, type: Int
    ): Boolean {
        // The built messages are never written anywhere
        val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dx +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dy +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        // Read before the super call, so these values are what the array held on entry, not what
        // the parent consumed.
        if (null != consumed) {
            val consumedLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consumed[0] +
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + consumed[1]
        }
        // True when a nested scrolling parent consumed part of dx or dy before this view scrolls.
        val dispatchNestedPreScroll = super.dispatchNestedPreScroll(
            dx, dy, consumed, offsetInWindow, type
        )
        val resultLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dispatchNestedPreScroll
        return dispatchNestedPreScroll
    }

    /**
     * Variant without a type argument; the overload below also receives whether the scroll comes
     * from touch or from a fling.
     */
    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?): Boolean {
        val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed
        val dispatchNestedScroll = super.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow
        )
        val resultLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dispatchNestedScroll
        return dispatchNestedScroll
    }

    /**
     * The value is read first and returned unchanged.
     */
    override fun isNestedScrollingEnabled(): Boolean {
        val nestedScrollingEnabled = super.isNestedScrollingEnabled()
        val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + nestedScrollingEnabled
        return nestedScrollingEnabled
    }

    /**
     * The super call runs first so the strings can include its decision; only down, up and move
     * are matched, and other actions such as cancel build nothing.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        val ret = super.onInterceptTouchEvent(ev)
        if (null != ev) {
            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ret
                }
                MotionEvent.ACTION_UP -> {
                    val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ret
                }
                MotionEvent.ACTION_MOVE -> {
                    val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + ret
                }
            }
        }
        return ret
    }

    /**
     * The string is built before the flag changes.
     */
    override fun setNestedScrollingEnabled(enabled: Boolean) {
        val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + enabled
        super.setNestedScrollingEnabled(enabled)
    }

    /**
     * True when a cooperating parent accepted the given axes for this scroll type.
     */
    override fun startNestedScroll(axes: Int, type: Int): Boolean {
        val startNestedScroll = super.startNestedScroll(axes, type)
        val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + axes +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + startNestedScroll
        return startNestedScroll
    }

    /**
     * type separates touch-driven scrolling from fling-driven non-touch scrolling.
     */
    override fun dispatchNestedScroll(dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, offsetInWindow: IntArray?, type: Int): Boolean {
        val log = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyConsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dxUnconsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dyUnconsumed +
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + type
        val dispatchNestedScroll = super.dispatchNestedScroll(
            dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type
        )
        val resultLog = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + dispatchNestedScroll
        return dispatchNestedScroll
    }
}
