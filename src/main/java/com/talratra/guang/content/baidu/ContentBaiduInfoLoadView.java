/*
 * Shows a pull-to-refresh ListView whose footer switches between a loading row and a retry row. A
 * pull gesture goes to the listener's onRefresh. onScroll records the scroll position, and
 * onScrollStateChanged uses it: when the list settles at its end it sets the loading flag, shows
 * the loading row and calls onLoadMore. The caller then calls finishLoading to hide the footer, or
 * updateFooterState to swap a pending load for the retry row. Tapping retry runs the settle check
 * again. The loading flag lets only one load-more request be pending at a time.
 */
package com.talratra.guang.content.baidu;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import unnamed.FloatConverter;
import unnamed.StringDecoder;

public final class ContentBaiduInfoLoadView extends LinearLayout implements AbsListView.OnScrollListener{

    /**
     * Callbacks for the two triggers: onRefresh for the pull gesture, onLoadMore when the list
     * rests at its end. After either one, the implementer should call finishLoading or
     * updateFooterState.
     */
    public interface OnLoadMoreListener{
        void onRefresh();
        void onLoadMore();
    }

    private ListView listView;
    private SwipeRefreshLayout swipeRefreshLayout;

    private View loadingView;
    private View retryView;
    private ViewGroup footerView;

    /**
     * Set true when onLoadMore is sent and cleared by finishLoading or updateFooterState. While
     * true, further end-of-list settles do not send onLoadMore again.
     */
    private boolean loading = false;

    private OnLoadMoreListener loadMoreListener;

    /**
     * One past the last visible position (first visible plus visible count), filled in by onScroll
     * and compared with totalItemCount to spot the end of the list.
     */
    private int lastVisibleIndex;
    private int totalItemCount;


    public ContentBaiduInfoLoadView(Context context) {
        super(context);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ContentBaiduInfoLoadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }
    private void initView(Context context) {
        long startTime = System.currentTimeMillis();
        LinearLayout loadingView = new LinearLayout(context);
        ProgressBar progressBar = new ProgressBar(context);
        TextView loadingTxt = new TextView(context);
        TextView retryTxt = new TextView(context);
        LinearLayout retryView = new LinearLayout(context);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);

        // FrameLayout that stacks the retry and loading rows. Both rows start GONE, so the footer
        // takes no height until a load or a retry shows one of them.
        footerView = new FrameLayout(context);

        this.loadingView = loadingView;
        this.retryView = retryView;

        // The same parsed color is used for both the loading text and the retry text.
        int color = Color.parseColor(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        loadingTxt.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        loadingTxt.setTextColor(color);
        loadingTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

        retryTxt.setText(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        retryTxt.setTextColor(color);
        retryTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);

        loadingView.setOrientation(HORIZONTAL);
        loadingView.setGravity(Gravity.CENTER);
        loadingView.setVisibility(GONE);

        retryView.setOrientation(HORIZONTAL);
        retryView.setGravity(Gravity.CENTER);
        retryView.setVisibility(GONE);

        LayoutParams progressParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams loadingTxtParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams retryTxtParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        LayoutParams swipeRefreshParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ViewGroup.LayoutParams listViewParam = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        FrameLayout.LayoutParams loadingViewParam = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        FrameLayout.LayoutParams retryViewParam = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The value returned by FloatConverter is used as the margin on all four sides of the
        // retry text.
        int intDp = FloatConverter.truncateFloat(6.0F);
        retryTxtParam.setMargins(intDp,intDp,intDp,intDp);

        loadingView.addView(progressBar, progressParam);
        loadingView.addView(loadingTxt, loadingTxtParam);

        retryView.addView(retryTxt, retryTxtParam);

        footerView.addView(retryView, retryViewParam);
        footerView.addView(loadingView, loadingViewParam);

        // The footer is added before any adapter exists, because callers can set one only later
        // through getListView, and older platform versions reject addFooterView after setAdapter.
        listView.addFooterView(footerView);

        swipeRefreshLayout.addView(listView, listViewParam);
        addView(swipeRefreshLayout, swipeRefreshParam);

        // SwipeRefreshLayout keeps its spinner running after a gesture until setRefreshing(false).
        // With no listener set, it keeps spinning until finishLoading or setRefreshing is called.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                long startTime = System.currentTimeMillis();
                if (loadMoreListener != null) {
                    loadMoreListener.onRefresh();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683031307L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        listView.setOnScrollListener(this);

        retryView.setOnClickListener(new OnClickListener() {
            @SensorsDataInstrumented
            @Override
            public void onClick(View v) {
                long startTime = System.currentTimeMillis();
                // Replays an idle scroll state using the stored positions. onLoadMore fires only
                // if the list is still at its end and updateFooterState has already cleared the
                // loading flag.
                onScrollStateChanged(getListView(), SCROLL_STATE_IDLE);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683031307L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031307L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRefreshing(boolean flag) {
        long startTime = System.currentTimeMillis();
        swipeRefreshLayout.setRefreshing(flag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031307L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isRefreshing() {
        long startTime = System.currentTimeMillis();
        boolean refreshing = swipeRefreshLayout.isRefreshing();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031307L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return refreshing;
    }

    /**
     * Ends both kinds of load: it stops the refresh spinner, clears the loading flag so a later
     * settle at the end can load again, and hides the whole footer.
     */
    public void finishLoading(){
        long startTime = System.currentTimeMillis();
        setRefreshing(false);
        loading =false;
        footerView.setVisibility(GONE);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031307L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setRefreshEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        swipeRefreshLayout.setEnabled(enabled);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031307L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ListView getListView() {
        long startTime = System.currentTimeMillis();
        ListView view = listView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031307L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    public void setLoadMoreListener(OnLoadMoreListener listener) {
        long startTime = System.currentTimeMillis();
        loadMoreListener = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031307L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * If a load-more is still marked pending, it shows the retry row in place of the loading row.
     * Otherwise it hides the footer and stops the refresh spinner. Either way the flag is cleared,
     * so a retry tap or a later settle can send onLoadMore again.
     */
    public void updateFooterState() {
        long startTime = System.currentTimeMillis();
        if (loading) {
            footerView.setVisibility(VISIBLE);
            retryView.setVisibility(VISIBLE);
            loadingView.setVisibility(GONE);
        }else{
            footerView.setVisibility(GONE);
            setRefreshing(false);
        }
        loading = false;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031307L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }



    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
        long startTime = System.currentTimeMillis();
        // Example: first visible 15, 5 rows visible, 20 items in total gives lastVisibleIndex 20.
        // That equals totalItemCount, so the end of the list is on screen.
        lastVisibleIndex = i + i1;
        totalItemCount = i2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031307L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
        long startTime = System.currentTimeMillis();
        // Load more once the list rests at its last item
        if (totalItemCount == lastVisibleIndex){
           // Only the idle state counts, so a fling that passes the end does not trigger a load. A
           // null listener or a pending load skips it as well.
           if (i == SCROLL_STATE_IDLE && loadMoreListener != null && !loading) {
               loading = true;
               // The footer is made visible again here because finishLoading or updateFooterState
               // may have set it to GONE.
               footerView.setVisibility(VISIBLE);
               loadingView.setVisibility(VISIBLE);
               retryView.setVisibility(GONE);
               loadMoreListener.onLoadMore();
           }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031307L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
