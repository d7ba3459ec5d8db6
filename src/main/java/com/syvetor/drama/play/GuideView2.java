/*
 * Dims the whole view with a translucent black layer and cuts a rounded hole over a target view,
 * animating the hole from the full view size down to the target's bounds. setDramaHolder measures
 * the target's position once, show starts a 0-to-1 animator whose updates move the hole edges and
 * redraw, and dispatchDraw paints the mask over the children. Touches inside the target bounds
 * report outside=false at once; touches elsewhere are consumed and report outside=true on release.
 * setDramaHolder must run after both views are laid out, and before show.
 */
package com.syvetor.drama.play;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ScreenUtils;
import com.syvetor.drama.R;

import unnamed.DimenUtils2;
import unnamed.DramaHolder;

public class GuideView2 extends FrameLayout {
    /**
     * Screen position of the target; stays null until setDramaHolder finds a laid-out target, and
     * while it is null nothing is drawn.
     */
    private int[] targetLocation;
    private ValueAnimator animator;
    /**
     * Hole edges currently drawn, moved by the animator between the full view bounds and the
     * target edges.
     */
    private float animLeft;
    private float animTop;
    private float animRight;
    private float animBottom;
    private GuideClickListener clickListener;
    /**
     * Target bounds with x in screen coordinates and y relative to this view's top; they are also
     * the hit area for touches.
     */
    private float targetLeft;
    private float targetTop;
    private float targetRight;
    private float targetBottom;
    /**
     * Set on ACTION_DOWN outside the target so the matching ACTION_UP reports outside=true.
     */
    private boolean touchOutside = false;
    /**
     * Initial size only; drawHighlight replaces it with the canvas size on each draw.
     */
    private int screenHeight = ScreenUtils.getAppScreenHeight();
    private int screenWidth = ScreenUtils.getAppScreenWidth();
    private final Paint paint = new Paint();
    private Path clipPath;
    private DramaHolder dramaHolder;

    public GuideView2(@NonNull Context context) {
        this(context, null);
    }

    /**
     * Returns null for an unmeasured view (zero width or height), so callers can tell layout has
     * not happened yet.
     */
    private int[] getViewLocation(View targetView) {
        int[] location = new int[2];
        if (targetView.getWidth() > 0 && targetView.getHeight() > 0) {
            targetView.getLocationOnScreen(location);
            return location;
        }
        return null;
    }

    /**
     * Interpolates each edge from the view border to the target edge. Example: screenWidth 1080,
     * targetRight 500 and value 0.5 give animRight 1080 - 580*0.5 = 790, and targetLeft 100 gives
     * animLeft 50.
     */
    private void updateAnimation(ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        animLeft = targetLeft * value;
        animTop = targetTop * value;
        animRight = screenWidth - (screenWidth - targetRight) * value;
        animBottom = screenHeight - (screenHeight - targetBottom) * value;
        invalidate();
    }

    private void startAnimation() {
        // The animator is built once and reused, so repeated show calls replay the same 350 ms
        // run.
        if (animator == null) {
            animator = ValueAnimator.ofFloat(0, 1);
            animator.setDuration(350);
            animator.addUpdateListener(animation -> updateAnimation(animation));
        }
        animator.start();
    }

    private void drawHighlight(Canvas canvas) {
        if (targetLocation == null) {
            return;
        }

        // Uses the real canvas size when available, so the mask and the animation's outer edges
        // match this view rather than the app screen.
        if (canvas.getWidth() != 0 && canvas.getHeight() != 0) {
            screenWidth = canvas.getWidth();
            screenHeight = canvas.getHeight();
        }
        RectF totalRect = new RectF(0, 0, screenWidth, screenHeight);
        paint.setColor(0xE6000000);
        // Drawing into an offscreen layer lets the DST_IN pass clear only the mask, not the
        // children already drawn below it.
        canvas.saveLayer(totalRect, paint);
        canvas.drawRect(totalRect, paint);
        // With DST_IN and a fully transparent colour, the layer keeps its pixels only where the
        // source has alpha, so the path area becomes clear and shows the content beneath.
        paint.setColor(0x00FFFFFF);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        if (targetLocation != null) {
            clipPath = new Path();
            int[] dpR = dramaHolder.cornerRadii;
            RectF targetRect = new RectF(animLeft, animTop, animRight, animBottom);
            // Path radii run top-left, top-right, bottom-right, bottom-left as x,y pairs, so
            // cornerRadii entries 0, 1, 3 and 2 go to those corners in that order.
            float[] radius = new float[]{
                    dpR[0], dpR[0],
                    dpR[1], dpR[1],
                    dpR[3], dpR[3],
                    dpR[2], dpR[2]
            };
            clipPath.addRoundRect(targetRect, radius, Path.Direction.CW);
            canvas.drawPath(clipPath, paint);
        }
        paint.setXfermode(null);
        canvas.restore();
    }


    @Override
    public void dispatchDraw(Canvas canvas) {
        // The mask is drawn after the children so it covers them.
        super.dispatchDraw(canvas);
        drawHighlight(canvas);
    }

    public void setDramaHolder(DramaHolder dramaHolder) {
        this.dramaHolder = dramaHolder;
        // Vertical coordinates are made relative to this view by subtracting its screen top;
        // horizontal ones stay in screen coordinates, and the left edge is shifted right by the
        // gz_dp_3 dimension.
        int[] mRootLocation = getViewLocation(this); //获取根布局位置信息 坐标
        if (mRootLocation != null) {
            targetLocation = getViewLocation(dramaHolder.targetView);
            if (targetLocation != null) {//根据dp转换成px
                targetLeft = targetLocation[0] + DimenUtils2.getDimen(R.dimen.gz_dp_3);
                targetTop = targetLocation[1] - mRootLocation[1];
                targetRight = (targetLocation[0] + dramaHolder.targetView.getWidth());
                targetBottom = (targetLocation[1] + dramaHolder.targetView.getHeight() - mRootLocation[1]);
            }
        }
    }

    public void show() {
        if (dramaHolder != null) {
            // Posting to the target's queue starts the animation only after work already queued
            // there has run; nothing happens if setDramaHolder has not been called.
            dramaHolder.targetView.post(() -> startAnimation());//添加动画
        }
    }

    public void setGuideClickListener(GuideClickListener mGuideViewClickListener) {
        clickListener = mGuideViewClickListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //处理点击事件的方法
        int action = event.getActionMasked();
        switch (action) {
            // Hit testing uses the final target bounds, not the animated hole.
            case MotionEvent.ACTION_DOWN:
                float x = event.getX();
                float y = event.getY();
                //触摸的点在高亮区域内
                if (targetLeft < x && x < targetRight && targetTop < y && y < targetBottom) {
                    touchOutside = false;
                    if (clickListener != null) {
                        clickListener.onGuideClick(false);
                    }
                } else {
                    touchOutside = true;
                    // Consuming the down event keeps the rest of the gesture coming here, so
                    // ACTION_UP can report the outside touch.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (touchOutside) {
                    if (clickListener != null) {
                        clickListener.onGuideClick(true);
                    }
                }
                break;
        }
        // For inside touches, the default handling's result decides whether later events of the
        // gesture reach this view.
        return super.onTouchEvent(event);
    }


    public interface GuideClickListener {
        //触摸的点在高亮区域外时 outside 为 true
        void onGuideClick(final boolean outside);
    }


    public GuideView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuideView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setAntiAlias(true);
        paint.setDither(true);
        // This colour is replaced on every draw by drawHighlight.
        paint.setColor(0xCC000000);
        animLeft = 0;
        animTop = 0;
        // The hole starts at the full view bounds, matching the animator's start value of 0.
        animRight = screenWidth;
        animBottom = screenHeight;
    }


}
