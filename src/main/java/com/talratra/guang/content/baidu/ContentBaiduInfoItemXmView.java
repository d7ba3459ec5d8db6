/*
 * Row view that shows a TextHolder placeholder through a ContentAdController, keeping one
 * controller per holder in a map so that a recycled row reuses it. showAd gets or creates the
 * controller, hides the other children and calls showOrRetry. release, called from the fragment's
 * onDestroy, frees every controller and drops the map and the listener.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.ContentAdController;
import unnamed.ContentBase;
import unnamed.TextHolder;

public final class ContentBaiduInfoItemXmView extends RelativeLayout {
    /**
     * Entries stay until release, so one recycled row can hold controllers for several holders.
     */
    private Map<ContentBase, ContentAdController> itemViews = new HashMap<>();

    public ContentBaiduInfoItemXmView(Context context) {
        this(context, null);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ContentBaiduInfoItemXmView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void showAd(final TextHolder holder) {
        if (holder == null) {
            return;
        }

        ContentAdController controller = itemViews.get(holder);
        if (controller == null) {
            controller = new ContentAdController(this, holder);
            // Gets the listener current at creation; a later setListener does not reach
            // controllers already made.
            controller.setListener(listener);

            itemViews.put(holder, controller);
        }

        View adView = controller.getAdView();
        // hide the other child views
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (adView != child && child != null && child.getVisibility() != View.INVISIBLE) {
                child.setVisibility(View.INVISIBLE);
            }
        }

        // Called on every showAd, including for a cached controller.
        controller.showOrRetry();
    }

    private ItemRemoveListener listener;

    public void setListener(ItemRemoveListener listener) {
        this.listener = listener;
    }

    /**
     * Releases each controller, then nulls the map.
     */
    public void release() {
        if (itemViews != null) {
            for (ContentBase item : itemViews.keySet()) {
                ContentAdController controller = itemViews.get(item);
                if (controller != null) {
                    controller.release();
                }
            }

            itemViews.clear();
            itemViews = null;
        }
        listener = null;
    }

    /**
     * Implemented by the fragment to remove a TextHolder from its list.
     */
    public interface ItemRemoveListener {
        void onItemRemoved(ContentBase item);
    }
}
