/*
 * Decides whether a player frame takes a touch gesture away from its children, judged when the
 * finger lifts by how far and in which direction it moved since going down. onInterceptTouchEvent
 * keeps state across calls for one gesture. The down event sets the start point and clears
 * isVerticalScroll, each move event updates that flag from its own step, and the lift reads both.
 * A short lift runs tapAction. onLayout keeps the quarter-height limit matched to the view's own
 * height.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.abs
import unnamed.StringDecoder

class CsjPlayView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): FrameLayout(context, attrs) {

    /**
     * Position of the previous event, so each move measures only its own step rather than the
     * whole gesture.
     */
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    /**
     * Written by move events and read only on lift. It is cleared on each down so an earlier
     * gesture cannot leak in, and it stays false if no move arrives.
     */
    private var isVerticalScroll = false
    /**
     * Vertical lift distance above which the gesture is not intercepted. It starts from the screen
     * height with integer division, e.g. 1920 / 4 = 480, and layout replaces it.
     */
    private var screenQuarterHeight = ScreenUtils.getScreenHeight() / 4

    /**
     * Density-scaled platform distance below which movement counts as none.
     */
    private var touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * 处理单击事件
     */
    var tapAction: Runnable? = null

    /**
     * Start of the gesture, used only on lift to get total travel.
     */
    private var downY = 0f
    private var downX = 0f

    /**
     * Move events always end at the final return false, so interception can only happen on lift. A
     * true result there makes the framework send the child ACTION_CANCEL. ev.action is compared
     * raw, so pointer-down and pointer-up events of extra fingers match no branch and return
     * false.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return false
        }
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                isVerticalScroll = false
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                //记录点击位置的坐标
                downX = ev.x
                downY = ev.y
                lastTouchX = ev.x
                lastTouchY = ev.y
                // Returning false lets the child receive the gesture until lift.
                return false
            }

            MotionEvent.ACTION_MOVE -> {
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                val dx = ev.x - lastTouchX
                val dy = ev.y - lastTouchY
                //计算各个方向的速度
                val speedLeft = abs(dx) * 0.5f
                val speedUp = abs(dy) * 1.0f
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                val slopText = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                val dxText = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + dx
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                val speedLeftText = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + speedLeft
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                val dyText = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + dy
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                val speedUpText = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + speedUp
                lastTouchX = ev.x
                lastTouchY = ev.y
                // With touchSlop 8, dx 40 and dy 10 give speeds 20 and 10; 10 is under 3 × 20, so
                // the flag becomes true. dx 20 and dy 30 give 10 and 30, which falls in the band
                // from 3 to 5 times; 10 is not above 12, so the flag becomes false.
                if (speedLeft > touchSlop || speedUp > touchSlop) {
                    if (speedUp > speedLeft * 5) {
                        //竖直方向滑动
                        StringDecoder.decode(byteArrayOf(),byteArrayOf())
                        StringDecoder.decode(byteArrayOf(),byteArrayOf())
                        isVerticalScroll = false
                    } else if (speedUp < speedLeft * 3) {
                        //水平滑动
                        StringDecoder.decode(byteArrayOf(),byteArrayOf())
                        StringDecoder.decode(byteArrayOf(),byteArrayOf())
                        isVerticalScroll = true
                    } else {
                        if (speedUp < speedLeft) {
                            //水平方向占优
                            StringDecoder.decode(byteArrayOf(),byteArrayOf())
                            StringDecoder.decode(byteArrayOf(),byteArrayOf())
                            isVerticalScroll = true
                        } else {
                            if (speedLeft < touchSlop) {
                                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                //水平滑动速度太小，不处理
                                isVerticalScroll = false
                            } else {
                                if (speedLeft > touchSlop * 1.5) {
                                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                    //水平滑动速度大于1.5倍最小固定值，当前view拦截
                                    isVerticalScroll = true
                                } else {
                                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                                    isVerticalScroll = false
                                }
                            }
                        }
                    }
                } else {
                    // A step within the slop in both directions sets the flag true.
                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    StringDecoder.decode(byteArrayOf(),byteArrayOf())
                    //移动距离未超过阈值
                    isVerticalScroll = true
                }
            }

            MotionEvent.ACTION_UP -> {
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                //当前的总滑动距离
                val distanceX = ev.x - downX
                val distanceY = ev.y - downY
                val distance = abs(distanceX)
                val movedX = distance * 0.5f
                val movedY = abs(distanceY) * 1.0f
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                val slopText = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + touchSlop
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                val distanceXText = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + distanceX
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                val movedXText = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + movedX
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                val distanceYText = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + distanceY
                StringDecoder.decode(byteArrayOf(),byteArrayOf())
                val movedYText = StringDecoder.decode(byteArrayOf(),byteArrayOf()) + movedY
                // With slop 8, a lift 10 px sideways and 6 px down gives 5 and 6, both within
                // slop, so it is treated as a tap.
                if (movedX > touchSlop || movedY > touchSlop) {
                    if (movedY > movedX) {
                        // With a quarter height of 480, a vertical travel of 600 px returns false
                        // whatever the flag says.
                        if (movedY > screenQuarterHeight) {
                            return false
                        }
                        // A mostly vertical travel under the limit is intercepted only if the last
                        // move set the flag.
                        return if (isVerticalScroll) {
                            //处理上下滑动
                            true
                        } else {
                            //处理顶部调出快速面板
                            false
                        }
                    }
                    //处理左右滑动
                    return true
                }
                //处理点击事件
                tapAction?.run()
                return true
            }
        }
        return false
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // 重新计算高度值
        screenQuarterHeight = height / 4
    }
}
