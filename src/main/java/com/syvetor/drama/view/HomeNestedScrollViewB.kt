/*
 * A ScrollView that shares vertical nested scrolling with a list-area child (drama_total_list_ll)
 * below some header content. On an upward swipe, onNestedPreScroll scrolls this view first and
 * hands only the leftover to the child. Once this view can move no further, the tab row gets its
 * on-top background. On a downward swipe the child scrolls first, and onNestedScroll passes its
 * leftover back here and clears the on-top state. onMeasure sizes the list area to this view's own
 * height, so the list area fills the viewport once it has been scrolled up to the top.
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
import unnamed.DimenUtils2
import unnamed.StringDecoder

class HomeNestedScrollViewB @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ScrollView(context, attrs, defStyleAttr), NestedScrollingParent3 {
    private var mScrollingParentHelper: NestedScrollingParentHelper? = null
    /**
     * Coordinates of the latest ACTION_DOWN, used in onInterceptTouchEvent to tell the direction
     * of the first move.
     */
    private var mDownY = 0
    private var mDownX = 0

    val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private var dramaTabLl: View? = null//tablayout的父控件
    private var dramaTotalListLl: View? = null//剧集列表的父控件
    private var dramaTabLayout: TabLayout? = null
    private var dramaTabLayoutHeight = 0
    private var isTabOnTheTop: Boolean = false //tab是否固定在顶部
    private var mTopMargin = DimenUtils2.getDimen(R.dimen.gz_dp_88)

    private var scaledTouchSlop: Int = 0
    /**
     * True once the first ACTION_MOVE of a gesture has been checked, so each gesture is tested for
     * interception only once.
     */
    private var isInSameEvent: Boolean = false
    /**
     * Reused output array for getLocationInWindow, so reading the position allocates nothing.
     */
    private val tabOutLocation = IntArray(2)
    /**
     * The helper is created on first access and then kept.
     */
    private val scrollingParentHelper: NestedScrollingParentHelper?
        get() {
            if (mScrollingParentHelper == null) {
                mScrollingParentHelper = NestedScrollingParentHelper(this)
            }
            return mScrollingParentHelper
        }

    init {
        scaledTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * 能上滑的距离 = tab距离顶部的距离 - 顶部的距离
     */
    private val tabCanScrollY: Int
        get() = Math.max(tabTopToWindow - mTopMargin, 0)

    /**
     * Window y of the list area's top edge, or 0 before onFinishInflate finds it.
     */
    private val tabTopToWindow: Int
        get() {
            if (null != dramaTotalListLl) {
                dramaTotalListLl?.getLocationInWindow(tabOutLocation)
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + tabOutLocation[1]
                return tabOutLocation[1]
            }
            return 0
        }

    /**
     * False whenever the list area is missing, otherwise true once its top has reached mTopMargin
     * or gone above it.
     */
    private val isTabScrolledTop: Boolean
        get() = dramaTotalListLl != null && tabTopToWindow <= mTopMargin

    /**
     * Any of these can be null if the layout lacks the id, and every later use is null-guarded.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        dramaTotalListLl = findViewById(R.id.drama_total_list_ll)
        dramaTabLayout = findViewById(R.id.drama_tab_layout)
        dramaTabLl = findViewById(R.id.drama_tab_ll)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        var intercept = false
        ev?.let { event ->
            val downY = event.getY().toInt()
            val downX = event.getX().toInt()
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    mDownY = downY
                    mDownX = downX
                    isInSameEvent = false
                    // Lets ScrollView's own gesture tracking see the down; its result is not used,
                    // so a down itself is never intercepted.
                    super.onInterceptTouchEvent(event)
                }

                MotionEvent.ACTION_UP -> {
                    isInSameEvent = false
                }

                MotionEvent.ACTION_MOVE -> {
                    // A first move whose horizontal change is equal or larger, including no
                    // movement at all, is not intercepted, and later moves are not rechecked.
                    if (!isInSameEvent) {
                        val dyTouch = downY - mDownY
                        val dxTouch = downX - mDownX
                        if (Math.abs(dyTouch) > Math.abs(dxTouch)) {
                            dramaTotalListLl?.let {
                                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + scrollY +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + downY +
                                        StringDecoder.decode(byteArrayOf(), byteArrayOf()) + it.getTop()
                                // scrollY + downY turns the touch into content coordinates. With
                                // scrollY 100, y 200 and list top 500, 300 < 500 means the touch
                                // is on the header above the list, so this view takes the drag.
                                if (scrollY + downY < it.getTop()) {
                                    intercept = true
                                }
                            }
                        }
                        isInSameEvent = true
                    }
                }
            }
        }
        return intercept
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        dramaTotalListLl?.let {
            val layoutParams = it.getLayoutParams()
            // With a measured height of 1920 and a different list-area height, the list area is
            // set to 1920. setLayoutParams then requests another layout, and the next pass skips
            // this branch.
            if (layoutParams.height != measuredHeight) {
                layoutParams.height = measuredHeight
                it.setLayoutParams(layoutParams)
                val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + measuredHeight
            }
        }
        dramaTabLayout?.let {
            dramaTabLayoutHeight = it.measuredHeight
        }
        StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    private fun setTabOnTheTop(onTop: Boolean) {
        // Acts only on a real change, so repeated calls during a scroll don't reset the
        // background.
        if (isTabOnTheTop != onTop) {
            isTabOnTheTop = onTop
            val message = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + isTabOnTheTop
            if (onTop) {
                dramaTabLl?.setBackgroundResource(R.drawable.drama_tab_on_top_bg)
            } else {
                dramaTabLl?.setBackground(null)
            }
        }
    }

    /**
     * True while the view is not yet at its top and can still show content above.
     */
    private fun viewCanScrollDown(view: View): Boolean {
        return view.canScrollVertically(-1)
    }

    private fun viewCanScrollUp(view: View): Boolean {
        return view.canScrollVertically(1)
    }

    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        scrollingParentHelper?.onNestedScrollAccepted(child, target, axes, type)
    }

    /**
     * Accepts every nested scroll on any axis and of any type.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return true
    }

    override fun onStopNestedScroll(target: View, type: Int) {
        scrollingParentHelper?.onStopNestedScroll(target, type)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        dramaTotalListLl?.let {
            val isUp = isScrollUp(dy)
            if (isUp) { //hold住dy，优先让外层滚动
                // With dy 30, scrollY 900 and a maximum of 910, this view consumes 10 and the
                // child gets 20. The next call consumes 0, so the tab is marked on top.
                if (onNestedScrollInternal(dy, consumed) <= 0) {
                    //外层已经不能再滚动了，说明是在内层上滚，则需要修改tab的状态
                    setTabOnTheTop(true)
                }
            }
        }
    }

    private fun onNestedScrollInternal(dyScroll: Int, consumed: IntArray?): Int {
        val oldScrollY = scrollY
        //此处是本layout的滚动
        scrollBy(0, dyScroll)
        val myConsumed = scrollY - oldScrollY
        consumed?.let {
            it[1] += myConsumed
        }
        return myConsumed
    }

    /**
     * Leftover scroll is handled only by the overload that also takes a consumed array.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {

    }

    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int, consumed: IntArray) {
        //子滚动, dyUnconsumed < 0, target是不能再向下滚动
        if (isScrollDown(dyUnconsumed) && !viewCanScrollDown(target)) {
            // With the child at its top and a drag of 40 down, dyUnconsumed is -40, scrollY drops
            // by up to 40, and that amount is added to consumed[1].
            onNestedScrollInternal(dyUnconsumed, consumed)
            setTabOnTheTop(false)
        }
    }

    private fun isScrollDown(dy: Int): Boolean {
        return dy < 0
    }

    private fun isScrollUp(dy: Int): Boolean {
        return dy > 0
    }

    /**
     * Returning false leaves both pre-fling and fling to the child; this view only moves through
     * scrolls.
     */
    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        return false
    }

    override fun onNestedFling(target: View, velocityX: Float, velocityY: Float, consumed: Boolean): Boolean {
        return false
    }
}
