/*
 * A ScrollView that acts as the nested-scroll parent for a header followed by a list container
 * holding a TabLayout. When a child scrolls up, this view scrolls itself first and hands the rest
 * of the distance to the child. Once it can move no further, the tab gets a background that marks
 * it as pinned. Leftover downward scroll from a child already at its top scrolls this view back
 * and clears that background. onMeasure sizes the container to this view's height, and
 * onInterceptTouchEvent decides once per gesture whether a vertical drag belongs to this view.
 */
package com.syvetor.drama.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ScrollView

import androidx.core.view.NestedScrollingParent3
import androidx.core.view.NestedScrollingParentHelper

import com.google.android.material.tabs.TabLayout
import com.syvetor.drama.R

import kotlin.jvm.JvmOverloads
import kotlin.math.abs
import kotlin.math.max

import unnamed.DimenUtils2
import unnamed.StringDecoder

/**
 * 实现了 [NestedScrollingParent3] 接口，来处理子view的事件滑动
 */
class HomeNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {

    val TAG = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var mDownX = 0
    private var mDownY = 0
    /**
     * Makes the intercept decision only once per gesture, on its first MOVE. It is reset on DOWN
     * and UP.
     */
    private var isInSameEvent = false

    /**
     * Created lazily by the scrollingParentHelper getter, so always read it through that getter.
     */
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    /**
     * Reused buffer that getLocationInWindow fills with [x, y], so no array is allocated on each
     * read.
     */
    private val tabOutLocation = intArrayOf(0, 0)

    /**
     * 导航条吸顶时距离窗口顶部的距离
     */
    private var mTopMargin = DimenUtils2.dimenPixel(R.dimen.gz_dp_88)

    private var dramaTabLayout: TabLayout? = null
    private var dramaTabLayoutHeight = 0

    private var dramaTotalListLl: View? = null
    private var scaledTouchSlop = 0
    private var isTabOnTheTop = false

    init {
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // These views stay null until inflation finishes, so nested-scroll handling is skipped
        // before then.
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
    }

    private val scrollingParentHelper: NestedScrollingParentHelper?
        get() {
            if (null == mScrollingParentHelper) {
                mScrollingParentHelper = NestedScrollingParentHelper(this)
            }
            return mScrollingParentHelper
        }

    /**
     * 导航条距离吸顶位置还能滑动的距离
     */
    private val tabCanScrollY: Int
        get() = max(tabTopToWindow - mTopMargin, 0)

    /**
     * 列表容器在窗口中的顶部位置
     */
    private val tabTopToWindow: Int
        get() {
            if (null == dramaTotalListLl) return 0
            dramaTotalListLl!!.getLocationInWindow(tabOutLocation)
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
            return tabOutLocation[1]
        }

    /**
     * 导航条是否滑动到顶部
     */
    private val isTabScrolledTop: Boolean
        get() {
            if (null == dramaTotalListLl) return false
            val currentTabTopY = tabTopToWindow
            //当前标签线经离顶部的距离，和 mTopMargin 作比较
            return currentTabTopY <= mTopMargin
        }

    /**
     * Accepts every nested scroll on any axis, so every descendant's scroll reaches the callbacks
     * below.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    /**
     * Returning false in both fling callbacks leaves each fling to the child, which then flings
     * with its own speed.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return false
    }


    /**
     * 处理子View的滑动事件， 这里拿到滑动的距离，并调用 [onNestedScrollInternal]处理
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        if (null == dramaTotalListLl) return

        // A positive dy means the content moves toward its end. For example, with dy=30 and 10px
        // of scroll left here, this view takes 10px and the child gets 20px. The next event
        // consumes 0, which pins the tab.
        if (isScrollUp(dy)) {
            //处理向上滑动
            val consumedY = onNestedScrollInternal(dy, consumed)
            if (consumedY <= 0) {
                setTabOnTheTop(true)
            }
        }
    }

    private fun viewCanScrollDown(view: View): Boolean {
        return view.canScrollVertically(-1)
    }

    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    /**
     * 主要处理向下滑动的时候，child已经滑动到了头部，那么父布局处理事件的消耗，参数consumed
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        // Runs only for downward distance the child could not use because it is already at its
        // top. This view scrolls back by that amount and the tab is unpinned.
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            //直接滑动自己
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    /**
     * The older overload without consumed does nothing, because the NestedScrollingParent3
     * overload above does the work.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {}

    /**
     * 滚动了dy距离，以手动控制自己的滑动距离，并通过consumed传递给孩子滑动的数据
     *
     * @param dy 要滑动的距离
     * @return 自己实际滑动的距离
     */
    private fun onNestedScrollInternal(dy: Int, consumed: IntArray?): Int {
        val oldScrollY = scrollY
        // ScrollView clamps scrollBy to its range, so the real movement is read back from scrollY.
        // For example, with oldScrollY=100, a max of 120 and dy=50, this returns 20.
        scrollBy(0, dy)
        val myConsumed = scrollY - oldScrollY
        if (null != consumed) {
            // Adds to the value rather than overwriting it, so any distance already marked as
            // consumed is kept.
            consumed[1] += myConsumed
        }
        return myConsumed
    }


    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        val scrollingParentHelper = scrollingParentHelper
        scrollingParentHelper?.onNestedScrollAccepted(child, target, axes, type)
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        val scrollingParentHelper = scrollingParentHelper
        scrollingParentHelper?.onStopNestedScroll(target, type)
    }

    /**
     * 导航滑到顶部了
     */
    private fun setTabOnTheTop(onTop: Boolean) {
        // Acts only when the state changes, so the background is not reset on every scroll event.
        if (this.isTabOnTheTop != onTop) {
            this.isTabOnTheTop = onTop
            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (onTop) {
                dramaTabLayout?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLayout?.background = null
            }
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var intercept = false
        if (null != ev) {
            var x: Int = ev.x.toInt()
            val y: Int = ev.y.toInt()

            when (ev.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mDownY = y
                    mDownX = x
                    isInSameEvent = false
                    // Passes DOWN to ScrollView so it starts its own drag tracking. Its return
                    // value is ignored, so DOWN is never intercepted.
                    super.onInterceptTouchEvent(ev)
                }
                MotionEvent.ACTION_MOVE -> {
                    //我们只拦截滑动的事件
                    if (!isInSameEvent) {
                        val dataX = mDownX - x
                        val dataY = mDownY - y
                        // The drag counts as vertical when the Y displacement is larger than the X
                        // displacement. For example, a down at y=500 and a move to y=480 with the
                        // same x gives dataY=20.
                        val ifNestedScroll = abs(dataY) > abs(dataX)
                        if (ifNestedScroll) {
                            val temp = dramaTotalListLl
                            if (null != temp) {

                                val sb = StringBuilder()
                                sb.append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(scrollY)
                                sb.append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(y)
                                sb.append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(temp.top)

                                //判断有没有超过tab距离父容器的距离
                                if (scrollY + y < temp.top) {
                                    intercept = true
                                }
                            }
                        }
                        // Set even when no intercept happens, so later MOVEs in the same gesture
                        // pass through to the child.
                        isInSameEvent = true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }
                else -> {}
            }
        }
        return intercept
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (null != dramaTotalListLl) {
            val layoutParams = dramaTotalListLl!!.layoutParams
            if (layoutParams.height != measuredHeight) {
                // Sizing the container to the viewport lets it fill the screen once this view is
                // scrolled to its end. The height is set only when it differs, since assigning
                // layoutParams requests another layout.
                layoutParams.height = measuredHeight
                dramaTotalListLl!!.layoutParams = layoutParams
                StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }
        if (null != dramaTabLayout) {
            // Records the tab's measured height after each measure pass.
            dramaTabLayoutHeight = dramaTabLayout!!.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }
}
