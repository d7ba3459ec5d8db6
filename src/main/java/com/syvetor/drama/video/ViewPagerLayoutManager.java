/*
 * Makes a LinearLayoutManager behave like a pager that shows one page at a time. When attached, it
 * binds a PagerSnapHelper so each fling settles on a single item, and it registers itself for
 * child attach and recycle events. Scroll calls record the last delta. When scrolling goes idle on
 * a fully snapped page, the listener is told which position was selected, the scroll direction and
 * whether the page is near the end. An init callback fires when a child attaches while it is the
 * only child.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.DisplayUtils;
import unnamed.PageEventListener;
import unnamed.StringDecoder;

/**
 * 自定义LayoutManager
 */
public class ViewPagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener, RecyclerView.RecyclerListener {
    /**
     * 最近一次滚动的偏移量
     */
    private int mDrift;
    /**
     * 页面监听，用于初始化完成和选中的状态回调
     */
    private PageEventListener mOnViewPagerListener;

    private PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
    private RecyclerView mRecyclerView;

    public ViewPagerLayoutManager(Context context, int orientation) {
        this(context, orientation, false);
    }

    public ViewPagerLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * 预加载RecyclerView的Item
     */
    @Override
    public void calculateExtraLayoutSpace(@NonNull RecyclerView.State state, @NonNull int[] extraLayoutSpace) {
        // Lays out 200 pixels beyond the start edge and a screen width beyond the end edge, so
        // upcoming items are created and bound before they scroll in.
        extraLayoutSpace[0] = 200;
        extraLayoutSpace[1] = DisplayUtils.getScreenWidth();
    }

    /**
     * 绑定PagerSnapHelper，并注册子View的附着和回收监听
     */
    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // The RecyclerView is kept so that adapter positions can be looked up from child views
        // later.
        mRecyclerView = view;
        mPagerSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
        view.setRecyclerListener(this);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                + mRecyclerView.getChildAdapterPosition(view);
        // Fires when a child attaches while it is the only attached child, as happens for the
        // first page after the initial layout.
        if (mOnViewPagerListener != null && getChildCount() == 1) {
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                + mRecyclerView.getChildAdapterPosition(view);
    }

    @Override
    public void onScrollStateChanged(int state) {
        switch (state) {
            //空闲状态
            case RecyclerView.SCROLL_STATE_IDLE:
                View snapView = mPagerSnapHelper.findSnapView(this);
                if (snapView == null) {
                    return;
                }
                //获取与该view的左上角的偏移量
                int[] snapDistance = mPagerSnapHelper.calculateDistanceToFinalSnap(this, snapView);
                // Index 1 is the vertical distance; a nonzero value means the page has not
                // settled, so no selection is reported yet.
                if (snapDistance == null || snapDistance[1] != 0) {
                    return;
                }
                int position = mRecyclerView.getChildAdapterPosition(snapView);
                if (mOnViewPagerListener != null && position != -1) {
                    // Direction is true when the last scroll delta was zero or positive. The third
                    // flag is true for the last three positions; for example, with 10 items it
                    // holds for positions 7, 8 and 9.
                    mOnViewPagerListener.onPageSelected(mDrift >= 0, position, position >= getItemCount() - 1 - 2);
                }
            default:
                break;
        }
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder viewHolder) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                + viewHolder.getAdapterPosition();
    }

    /**
     * 左右滚动，记录偏移量
     */
    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stores the requested delta rather than the amount actually consumed;
        // onScrollStateChanged reads its sign as the direction.
        mDrift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    /**
     * 上下滚动，记录偏移量
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    public void setOnViewPagerListener(PageEventListener listener) {
        this.mOnViewPagerListener = listener;
    }

}
