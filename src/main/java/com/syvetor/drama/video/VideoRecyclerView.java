/*
 * A vertical, page-at-a-time video feed inside a pull-to-refresh layout, where one shared player
 * view is moved into whichever list item becomes current. Page changes come from the layout
 * manager's listener (onPageSelected) or from commands (pageSelect, pageSelectByCmd). Each path
 * pauses the old page with pausePage, then calls resumePage, which starts playback and lets
 * onPageChanged move mCurPos. Items come from a preferences cache read at construction and from
 * requestData, which either replaces or appends the adapter's list; onPause writes the unanswered
 * tail back to the cache. Play-order lookups are served from alreadyResumeVideoBeanList or else
 * queued per position in waitgetVideoOrder; that list and recentVideoIds are each capped at 100
 * and guarded by their own lock object.
 */
package com.syvetor.drama.video;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ColorUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.drama.R;
import com.syvetor.drama.model.DramaNetModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AppHelper;
import unnamed.BooleanCallback;
import unnamed.FeatureFlags;
import unnamed.MainThreadPoster;
import unnamed.PageEventListener;
import unnamed.PlayerUtils2;
import unnamed.PrefsHelper;
import unnamed.RequestCallbacks;
import unnamed.StringDecoder;
import unnamed.ToastHelper;
import unnamed.VideoPageListener;
import unnamed.VideoPreloader;

import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayer;
import xyz.doikki.videoplayer.player.MyVideoView;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Acts as its own page listener, player state and info listener and page event listener, so every
 * callback lands here and reads or writes the fields below.
 */
public class VideoRecyclerView extends SwipeRefreshLayout implements VideoPageListener, MyVideoView.OnStateChangeListener, MyVideoView.OnInfoListener, PageEventListener {
    /**
     * Copied from the init attributes; getReturnPos uses it as a count threshold, and
     * removeLastIntervalResumeIds uses it as the number of newest entries to drop.
     */
    private int answerInterval;
    /**
     * Guards alreadyResumeVideoBeanList, and inside getVideoOrder also waitgetVideoOrder, because
     * lookups can come from network callbacks as well as the UI.
     */
    private final Object alreadyResumeVideoIdLock;
    /**
     * Guards recentVideoIds between saveRecentVideoIds, which runs in the request success
     * callback, and getIdsJsonArray.
     */
    private final Object recentVideoIdLock;
    private RecyclerView mRecyclerView;
    private MyVideoView<AndroidMediaPlayer> mVideoView;
    private TikTokController mController;
    private ListVideoAdapter listVideoAdapter;
    private boolean isNewly;
    /**
     * Exam ids of the most recently fetched videos in arrival order; it never grows past 100
     * because the oldest entry is dropped first.
     */
    private final LinkedList<Integer> recentVideoIds;
    /**
     * Entries matched by a string exam-id key; getVideoOrder answers from here and drops the
     * oldest entry once the size reaches 100.
     */
    private final LinkedList<AlreadyResumeVideoBean> alreadyResumeVideoBeanList;
    /**
     * Adapter position of the current page, or -1 before the first page change; only onPageChanged
     * assigns it.
     */
    private int mCurPos;
    /**
     * Position that onInitComplete resumes when isScrollReturn is set.
     */
    private int returnPos;
    /**
     * Gates resumeVideo, so a hidden feed never restarts the player even when the player reports
     * state 5.
     */
    private boolean isVideoShow;
    /**
     * Set only by the enterVideo callback and cleared when a lookup finishes after the player
     * reports state -1 or 3.
     */
    private boolean waitPlayVideo;
    private int waitPlayVideoPos;
    /**
     * Set by onPause so that a player which reaches state 3 afterwards is paused at once.
     */
    private boolean isOnPause;
    private WebView webView;
    private boolean isScrollReturn;
    private boolean isSaveList;
    /**
     * Callbacks waiting for a play order, keyed by adapter position; several callbacks can queue
     * for one position.
     */
    private final Map<Integer, List<BooleanCallback<Long>>> waitgetVideoOrder;
    /**
     * Single-flight guard: requestData returns at once while it is true, and every success, error
     * or exception path clears it.
     */
    private boolean isRequestData;
    /**
     * Becomes true only after the first automatic resume in onInitComplete; until then onResume
     * does nothing.
     */
    private boolean isLaunchStatus;
    /**
     * Collections, locks and defaults must be set before initView, because initView fills the
     * adapter and may start a request that touches them.
     */
    public VideoRecyclerView(@NonNull Context context, @NonNull VideoInitBean attrs) {
        super(context);
        this.recentVideoIds = new LinkedList<>();
        this.recentVideoIdLock = new Object();
        this.alreadyResumeVideoBeanList = new LinkedList<>();
        this.alreadyResumeVideoIdLock = new Object();
        // -1 means no page is current yet, so the first resumePage reaches onPageChanged with
        // lastVideoPos -1.
        this.mCurPos = -1;
        this.returnPos = 0;
        this.isVideoShow = true;
        this.waitPlayVideo = false;
        this.waitPlayVideoPos = 0;
        this.waitgetVideoOrder = new HashMap<>();

        int color = getResources().getColor(R.color.transparent, null);
        setBackgroundColor(color);
        initView(webView, attrs);
    }


    /**
     * Answer clicks in any item are routed to callBackVideoAnswerToWebView, and the page layout
     * manager reports onInitComplete and onPageSelected back to this view.
     */
    private void initRecyclerView(@NonNull VideoInitBean attrs) {
        addRecyclerView();
        listVideoAdapter = new ListVideoAdapter(getContext(), attrs);
        listVideoAdapter.setAnswerClickListener((bean, canAnswer, isShowFinger, isSkipReward) -> {
            callBackVideoAnswerToWebView(bean, canAnswer, isShowFinger, isSkipReward);
        });
        ViewPagerLayoutManager viewPagerLayoutManager = new ViewPagerLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        viewPagerLayoutManager.setOnViewPagerListener(this);
        mRecyclerView.setLayoutManager(viewPagerLayoutManager);
        mRecyclerView.setAdapter(listVideoAdapter);
        mRecyclerView.setHasFixedSize(true);
    }

    /**
     * The list fills the whole refresh layout as its only content child.
     */
    private void addRecyclerView() {
        mRecyclerView = new RecyclerView(getContext());
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        addView(mRecyclerView, layoutParams);
    }

    /**
     * The player config is registered on VideoViewManager before the view is built; looping is
     * off, so a finished clip reports state 5 instead of restarting.
     */
    private void initMyVideoView() {
        VideoViewConfig config = VideoViewConfig.newBuilder()
                .setLogEnabled(FeatureFlags.getAutoRestore())
                .setPlayerFactory(IjkPlayerFactory.create())
                .build();
        VideoViewManager.setConfig(config);
        mVideoView = new MyVideoView<>(getContext());
        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mVideoView.setScreenScaleType(6);
        mVideoView.setLooping(false);
        mVideoView.addOnStateChangeListener(this);
        mVideoView.setOnInfoListener(this);
        // The controller gets each item's control view attached in startPlayVideo.
        mController = new TikTokController(getContext());
        mVideoView.setVideoController(mController);
    }

    /**
     * Pull-to-refresh always asks for a full replace of the list (isRefresh true).
     */
    private void initRefreshLayout() {
        setOnRefreshListener(() -> requestData(true));
        setColorSchemeColors(ColorUtils.getColor(R.color.swipe_color));
    }


    /**
     * Called from onPause; the value is written with setNonAnswerListSp and then committed in one
     * step.
     */
    private void saveVideoMessage() {
        PrefsHelper prefsHelper = PrefsHelper.getCachePrefs(AppHelper.getApplication());
        setNonAnswerListSp(prefsHelper);
        prefsHelper.commit2();
    }

    /**
     * Walks backward from the end of the list to max(mCurPos, 0) and keeps the unanswered type-1
     * items in list order, stopping at the first answered item. Example: size 6 and mCurPos 2,
     * where items 3 to 5 are unanswered type 1 and item 2 is answered, stores items 3, 4 and 5. If
     * item 5 is answered, the walk stops there and an empty string is stored.
     */
    private void setNonAnswerListSp(PrefsHelper defaultSharedPreference) {
        if (listVideoAdapter != null && !listVideoAdapter.videoList.isEmpty()) {
            LinkedList<VideoShowBean> nonAnswerVideoList = new LinkedList<>();
            int startPosition = Math.max(mCurPos, 0);
            if (isSaveList) {
                for (int i = listVideoAdapter.videoList.size() - 1; i >= startPosition; i--) {
                    if (!listVideoAdapter.videoList.get(i).isAlreadyAnswer()) {
                        // Unanswered items of other types are skipped but do not end the walk.
                        if (listVideoAdapter.videoList.get(i).getType() == 1) {
                            // addFirst during a backward walk keeps the saved items in forward
                            // order.
                            nonAnswerVideoList.addFirst((VideoShowBean) listVideoAdapter.videoList.get(i));
                        }
                    } else {
                        // Only the run of unanswered items after the last answered one is kept.
                        break;
                    }
                }
                // An empty string is stored in place of an empty array, which getData treats as no
                // cache through TextUtils.isEmpty.
                if (nonAnswerVideoList.isEmpty()) {
                    String a = StringDecoder.decode(new byte[]{}, new byte[]{});
                    defaultSharedPreference.putString(a, "");
                } else {
                    String value = JSON.toJSONString(nonAnswerVideoList);
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + value;
                    String a = StringDecoder.decode(new byte[]{}, new byte[]{});
                    defaultSharedPreference.putString(a, value);
                }
            }
        }
    }

    /**
     * Flags are read from attrs first because getData depends on isSaveList. The adapter must
     * exist before getData adds cached items or requests new ones.
     */
    private void initView(@NonNull WebView webView, @NonNull VideoInitBean attrs) {
        this.webView = webView;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + attrs;
        answerInterval = attrs.getAnswerInterval();
        isNewly = attrs.getNewly();
        isSaveList = attrs.getSaveList();
        setEnabled(false);//先禁用SwipeRefreshLayout的滑动
        initRecyclerView(attrs);
        initMyVideoView();
        initRefreshLayout();
        getData();
    }

    /**
     * Cached items are only restored when isSaveList is true; if the list is still empty after
     * that, a refreshing request is made.
     */
    private void getData() {
        if (isSaveList) {
            PrefsHelper sharedPreferences = PrefsHelper.getCachePrefs(AppHelper.getApplication());
            String videoListCache = sharedPreferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            if (!TextUtils.isEmpty(videoListCache)) {
                List<VideoShowBean> caches = JSON.parseArray(videoListCache, VideoShowBean.class);
                if (caches != null) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    caches.size();
                    listVideoAdapter.videoList.addAll(caches);
                    // The cache is inserted at position 0, because the list is empty at
                    // construction.
                    listVideoAdapter.notifyItemRangeInserted(0, caches.size());
                    listVideoAdapter.checkAndAddInfoAd(1, 1);
                }
            }
        }
        if (listVideoAdapter.videoList.isEmpty()) {
            requestData(true);
        }
    }

    /**
     * Skips the first selection (lastVideoPos -1) and out-of-range positions; otherwise it scans
     * the resume list under its lock for the selected exam id and stops at the first matching key.
     */
    private void addResumeBean(int lastVideoPos, int selectPos) {
        if (selectPos >= 0 && selectPos < listVideoAdapter.videoList.size()) {
            if (lastVideoPos == -1) {
                return;
            }
            int examId = listVideoAdapter.videoList.get(selectPos).getExamId();
            synchronized (alreadyResumeVideoIdLock) {
                Iterator<AlreadyResumeVideoBean> iterator = alreadyResumeVideoBeanList.iterator();
                while (iterator.hasNext()) {
                    AlreadyResumeVideoBean bean = iterator.next();
                    if (Objects.equals(bean.getExamIdKey(), examId + "")) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Forwards events from outside straight to the SwipeRefreshLayout dispatch, so refresh
     * gestures still work when touches are intercepted elsewhere.
     */
    @Override
    public void myDispatchTouchEvent(MotionEvent ev) {
        super.dispatchTouchEvent(ev);
    }

    /**
     * Releases the shared player and the adapter's resources and drops the WebView reference when
     * the view leaves the window.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
        mVideoView.release();
        listVideoAdapter.onDestroy();
        webView = null;
    }

    /**
     * Called by the layout manager once pages are laid out. On a scroll return, the newest
     * answerInterval resume entries are dropped, returnPos is resumed and the answer guide is
     * shown. Otherwise the first page starts only after the component is ready, and that work is
     * posted to the main thread.
     */
    @Override
    public void onInitComplete() {
        if (isScrollReturn) {
            isScrollReturn = false;
            removeLastIntervalResumeIds();
            resumePage(returnPos, true, false);
            videoGuideAnswer(true);
        } else {
            ComponentManager.Companion.getInstance().getComponent().runWhenReady(() -> {
                MainThreadPoster.post(() -> {
                    // With mCurPos at -1 this reaches onPageChanged(-1, 0), which sets mCurPos to
                    // 0 and calls enterVideo(0).
                    resumePage(0, true, false);
                    isLaunchStatus = true;
                });
            });
        }
    }

    @Override
    public void onPageSelected(boolean isNext, int selectedPosition, boolean needLoadMore) {
        // Repeated reports for the page that is already current are ignored, so playback is not
        // restarted.
        if (mCurPos != selectedPosition) {
            pageSelect(isNext, selectedPosition);
            if (needLoadMore) {
                requestData(false);
            }
        }
    }

    /**
     * The flag is set before pausing so that a player finishing preparation afterwards is caught
     * in onPlayStateChanged; the list is saved last.
     */
    @Override
    public void onPause() {
        isOnPause = true;
        pausePage(mCurPos, false);
        saveVideoMessage();
    }

    /**
     * Resumes without a page change, so only the existing player is resumed and mCurPos stays the
     * same.
     */
    @Override
    public void onResume() {
        if (isLaunchStatus) {
            isOnPause = false;
            resumePage(mCurPos, false, false);
        }
    }

    @Override
    public void onInfoRenderingStart() {

    }

    /**
     * 播放状态变化回调
     */
    @Override
    public void onPlayStateChanged(int playState) {
        // For states -1 and 3, a pending wait is resolved through getVideoActionBean. The flag is
        // cleared only when the order callback runs, which may be later if the lookup is queued.
        switch (playState) {
            case -1:
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new BooleanCallback<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean bean) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            case 3:
                // Covers playback that reaches state 3 after onPause was already called.
                if (isOnPause) {
                    pauseVideo();
                }
                if (waitPlayVideo) {
                    getVideoActionBean(waitPlayVideoPos, new BooleanCallback<VideoActionBean>() {
                        @Override
                        public void onResult(VideoActionBean bean) {
                            waitPlayVideo = false;
                        }
                    });
                }
                break;
            case 5:
                // Goes through resumeVideo, so nothing happens while isVideoShow is false.
                resumeVideo();
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int newState) {

    }

    /**
     * 开始播放视频
     */
    private void startPlayVideo(int position) {
        // Does nothing unless the item at that position is laid out as a VideoViewHolder; an
        // off-screen position is silently skipped.
        if (listVideoAdapter.videoList.isEmpty()) {
            return;
        }
        RecyclerView.ViewHolder itemHolder = mRecyclerView.findViewHolderForAdapterPosition(position);
        if (itemHolder instanceof VideoViewHolder) {
            // The single player is released and detached from its old item first, because an
            // Android view can have only one parent.
            mVideoView.release();
            PlayerUtils2.removeFromParent(mVideoView);
            VideoShowBean video = listVideoAdapter.videoList.get(position);
            // Plays through the preloader's proxy URL while also keeping the original URL on the
            // player.
            String playUrl = VideoPreloader.getInstance(getContext()).getProxyUrl(video.getPlayUrl());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + position + StringDecoder.decode(new byte[]{}, new byte[]{}) + playUrl;
            mVideoView.setUrl(playUrl);
            mVideoView.setOriginUrl(video.getPlayUrl());
            // The item's control view joins the controller, and the player is added at child index
            // 0 so it sits beneath the item's other views.
            mController.addControlComponent(((VideoViewHolder) itemHolder).videoControlView, true);
            ((VideoViewHolder) itemHolder).mPlayerContainer.addView(mVideoView, 0);
            mVideoView.start();
        }
    }

    @Override
    public void pageSelect(boolean nextPage, boolean lastPage, int selectPos) {
        pageSelectByCmd(nextPage, lastPage, selectPos);
    }

    @Override
    public void resetVideoAnswer() {
        // Only the current item's answer state is reset; nothing happens if that item is not a
        // laid-out VideoViewHolder.
        RecyclerView.ViewHolder itemHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (itemHolder instanceof VideoViewHolder) {
            ((VideoViewHolder) itemHolder).resetAnswer();
        }
    }

    @Override
    public void setUserLabel(String age, String sex) {

    }

    @Override
    public void setVideoShow(boolean isShow) {
        isVideoShow = isShow;
        if (isShow) {
            resumePage(mCurPos, false, false);
        } else {
            pausePage(mCurPos, false);
        }
    }

    @Override
    public void videoCanAnswer(boolean isCan) {
        listVideoAdapter.setCanAnswer(isCan);
    }

    @Override
    public void videoGuideAnswer(boolean isVisible) {
        // Affects only the current item, and only if it is a laid-out VideoViewHolder.
        RecyclerView.ViewHolder itemHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
        if (itemHolder instanceof VideoViewHolder) {
            if (isVisible) {
                ((VideoViewHolder) itemHolder).showGuideAnswer();
            } else {
                ((VideoViewHolder) itemHolder).hideGuideAnswer();
            }
        }
    }

    private void onRefreshComplete() {
        setRefreshing(false);
    }


    /**
     * webview发送命令滑动指定位置
     *
     * @param nextPage    是否是下一页
     * @param lastPage    是否是上一页
     * @param selectedPos 选择的位置
     */
    public void pageSelectByCmd(boolean nextPage, boolean lastPage, int selectedPos) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + nextPage + StringDecoder.decode(new byte[]{}, new byte[]{}) + lastPage + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedPos;
        // The target is always mCurPos plus or minus one, and nextPage wins when both flags are
        // true. Out-of-range targets, such as -1 from the first page, are rejected in
        // scrollToPosByCmd.
        if (nextPage) {
            //下一页
            scrollToPosByCmd(mCurPos + 1, true);
        } else if (lastPage) {
            //上一页
            scrollToPosByCmd(mCurPos - 1, true);
        }
    }

    /**
     * 滚动到指定位置
     *
     * @param selectPos    选择的位置
     * @param smoothScroll 是否平滑滚动
     */
    private void scrollToPosByCmd(int selectPos, boolean smoothScroll) {
        // Rejects the current position and anything outside 0 to itemCount - 1 before pausing
        // anything.
        if (mCurPos == selectPos || selectPos < 0 || selectPos > listVideoAdapter.getItemCount() - 1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + selectPos;
            return;
        }
        // The finger-guide state is read from the old item before it is paused and passed along to
        // resumePage.
        int lastVideoPos = mCurPos;
        RecyclerView.ViewHolder itemHolder = mRecyclerView.findViewHolderForAdapterPosition(lastVideoPos);
        boolean isShowFinger = false;
        if (itemHolder instanceof VideoViewHolder) {
            isShowFinger = ((VideoViewHolder) itemHolder).isShowFinger();
        }
        // The old page is paused before the scroll so that two players never run at once.
        pausePage(mCurPos, true);
        if (smoothScroll) {
            mRecyclerView.smoothScrollToPosition(selectPos);
        } else {
            mRecyclerView.scrollToPosition(selectPos);
        }
        resumePage(selectPos, true, isShowFinger);
        // Prefetch threshold: with 10 items and an interval of 2, any selectPos of 7 or more
        // requests the next group without refreshing.
        int count = listVideoAdapter.getItemCount();
        int interval = 2;
        if (selectPos >= count - 1 - interval) {
            requestData(false);
        }
    }

    /**
     * The same pause-then-resume sequence as scrollToPosByCmd, without scrolling, because the
     * layout manager has already moved.
     */
    private void pageSelect(boolean isNext, int selectedPosition) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + mCurPos + StringDecoder.decode(new byte[]{}, new byte[]{}) + selectedPosition;
        boolean isShowFinger = false;
        // mCurPos -1 passes this check, but no holder exists for it, so isShowFinger stays false.
        if (mCurPos < listVideoAdapter.videoList.size()) {
            RecyclerView.ViewHolder itemHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
            if (itemHolder instanceof VideoViewHolder) {
                isShowFinger = ((VideoViewHolder) itemHolder).isShowFinger();
            }
        }
        pausePage(mCurPos, true);
        resumePage(selectedPosition, true, isShowFinger);
    }

    /**
     * Runs only through resumePage with isPageChange. When both positions are 0, enterVideo runs
     * and the method returns. Example on first launch: (-1, 0) skips both early checks and the
     * previous-page lookup, sets mCurPos to 0 and calls enterVideo(0).
     */
    private void onPageChanged(int lastVideoPos, int selectPos, boolean isShowFinger) {
        addResumeBean(lastVideoPos, selectPos);
        if (lastVideoPos == 0 && selectPos == 0) {
            enterVideo(mCurPos);
        }
        if (lastVideoPos == selectPos) {
            return;
        }
        if (lastVideoPos != -1) {
            getVideoActionBean(waitPlayVideoPos, new BooleanCallback<VideoActionBean>() {
                @Override
                public void onResult(VideoActionBean bean) {

                }
            });
        }
        // mCurPos changes here even if no holder was found for the selected position.
        mCurPos = selectPos;
        enterVideo(mCurPos);
    }

    /**
     * Positions past the list end are ignored, and -1 finds no holder; the shared player is paused
     * only when the position holds a video item.
     */
    private void pausePage(int pausePos, boolean isPageChange) {
        if (pausePos >= listVideoAdapter.videoList.size()) {
            return;
        }
        RecyclerView.ViewHolder itemHolder = mRecyclerView.findViewHolderForAdapterPosition(pausePos);
        if (itemHolder instanceof VideoViewHolder) {
            pauseVideo();
            ((VideoViewHolder) itemHolder).onPause(isPageChange);
        }

    }

    private void pauseVideo() {
        mVideoView.pause();
    }

    /**
     * With a page change the item is notified and playback restarts from the URL; without one, the
     * existing player is resumed. onPageChanged runs whenever isPageChange is set.
     */
    private void resumePage(int resumePos, boolean isPageChange, boolean isShowFinger) {
        if (mCurPos >= listVideoAdapter.videoList.size()) {
            return;
        }
        RecyclerView.ViewHolder itemHolder = mRecyclerView.findViewHolderForAdapterPosition(resumePos);
        if (itemHolder instanceof VideoViewHolder) {
            if (isPageChange) {
                ((VideoViewHolder) itemHolder).onResume(isPageChange);
                startPlayVideo(resumePos);
            } else {
                resumeVideo();
            }
        }
        if (isPageChange) {
            onPageChanged(mCurPos, resumePos, isShowFinger);
        }
    }

    private void resumeVideo() {
        if (isVideoShow) {
            mVideoView.resume();
        }
    }

    /**
     * Only one request runs at a time. UI updates from the callbacks are posted to the main
     * thread. isRefresh chooses between replacing the list and appending to it.
     */
    public void requestData(boolean isRefresh) {
        if (isRequestData) {
            return;
        }
        try {
            isRequestData = true;
            DramaNetModel.Companion.getInstance().fetchCommonParams(new RequestCallbacks.SuccessCallback<JSONObject>() {
                // Replaces the whole adapter list and stops the refresh spinner.
                private void setRefreshData(NextGroupResp response) {
                    listVideoAdapter.setData(response.getVideoExamVos());
                    onRefreshComplete();
                }

                // The spinner is stopped only for refresh requests, because appends never start
                // it.
                private void finishRefresh(boolean isRefresh) {
                    if (isRefresh) {
                        onRefreshComplete();
                    }
                }

                // lastSize is captured before posting, so the inserted range starts at the size
                // seen when the response arrived.
                private void appendData(NextGroupResp response, int lastSize) {
                    listVideoAdapter.videoList.addAll(response.getVideoExamVos());
                    listVideoAdapter.notifyItemRangeInserted(lastSize, response.getVideoExamVos().size());
                }


                @Override
                public void onSuccess(JSONObject response) {
                    // isNewly is cleared on any successful response, even one with no items.
                    isNewly = false;
                    NextGroupResp nextGroupResp = JSON.parseObject(String.valueOf(response.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))), NextGroupResp.class);
                    // A missing or empty group changes no data; it only ends a pending refresh.
                    if (nextGroupResp == null || nextGroupResp.getVideoExamVos() == null || nextGroupResp.getVideoExamVos().isEmpty()) {
                        MainThreadPoster.post(() -> {
                            finishRefresh(isRefresh);
                        });
                    } else {
                        if (isRefresh) {
                            if (mCurPos != -1) {
                                RecyclerView.ViewHolder itemHolder = mRecyclerView.findViewHolderForAdapterPosition(mCurPos);
                                if (itemHolder instanceof VideoViewHolder) {
                                    ((VideoViewHolder) itemHolder).isShowFinger();
                                }
                                // The order lookup for waitPlayVideoPos runs before the list is
                                // replaced.
                                getVideoActionBean(waitPlayVideoPos, new BooleanCallback<VideoActionBean>() {
                                    @Override
                                    public void onResult(VideoActionBean bean) {

                                    }
                                });
                            }
                            // Preloaded data for the old list is cleared before the replacement is
                            // posted.
                            VideoPreloader.getInstance(getContext()).clearAll();
                            MainThreadPoster.post(() -> {
                                setRefreshData(nextGroupResp);
                            });
                        } else {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            int lastSize = listVideoAdapter.videoList.size();
                            MainThreadPoster.post(() -> {
                                appendData(nextGroupResp, lastSize);
                            });
                        }
                        // Runs in the callback without posting, which is why recentVideoIds has
                        // its own lock.
                        saveRecentVideoIds(nextGroupResp.getVideoExamVos());
                    }
                    isRequestData = false;
                }
            }, new RequestCallbacks.ErrorListener() {
                private void showError(boolean isRefresh, VolleyError error) {
                    if (isRefresh) {
                        onRefreshComplete();
                    }
                    ToastHelper.showToast(getContext(), error.getMessage());
                }

                @Override
                public void onError(VolleyError error) {
                    // The guard is cleared before the toast is posted, so a new request can start
                    // at once.
                    isRequestData = false;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    error.getMessage();
                    MainThreadPoster.post(() -> {
                        showError(isRefresh, error);
                    });
                }
            });
        } catch (Exception e) {
            // A synchronous failure while starting the request also clears the guard and stops the
            // spinner.
            e.printStackTrace();
            isRequestData = false;
            MainThreadPoster.post(() -> {
                onRefreshComplete();
            });
        }
    }

    /**
     * Each id is added after the oldest is dropped at size 100. Example: with 98 stored and 5 new
     * ids, the first two fill the list to 100, and each of the last three removes one before it is
     * added.
     */
    private void saveRecentVideoIds(List<VideoShowBean> videoShowBeans) {
        synchronized (recentVideoIdLock) {
            for (VideoShowBean bean : videoShowBeans) {
                if (recentVideoIds.size() == 100) {
                    recentVideoIds.removeFirst();
                }
                recentVideoIds.add(bean.getExamId());
            }
        }
    }

    private void callBackVideoAnswerToWebView(VideoShowBean bean, boolean canAnswer, boolean isShowFinger, boolean isSkipReward) {
        // 第一个答案未选中时选第二个，否则选第一个
        int answerIndex = !bean.getAnswerVos().get(0).isChecked() ? 1 : 0;
        bean.getAnswerVos().get(answerIndex).select();
        // The order lookup uses waitPlayVideoPos, not the answered bean's position.
        getVideoActionBean(waitPlayVideoPos, new BooleanCallback<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean bean) {

            }
        });
    }

    /**
     * Walks backward from startPos - 1, counting unanswered type-1 items and stopping at the first
     * answered one; returns -1 if fewer than answerInterval are found. Example: interval 2 and
     * startPos 5, with items 4 to 2 unanswered and item 1 answered, gives gaps 1, 2 and 3, so the
     * result is 5 - 3 = 2. The local returnPos shadows the field.
     */
    private int getReturnPos(int startPos) {
        int returnPos = -1;
        int returnGap = 0;
        for (int i = startPos - 1; i >= 0; i--) {
            VideoShowBean bean = listVideoAdapter.videoList.get(i);
            if (bean.getType() == 1) {
                if (bean.isAlreadyAnswer()) {
                    break;
                }
                returnGap++;
                if (returnGap >= answerInterval) {
                    // startPos - returnGap counts only type-1 items, so it differs from i when
                    // items of other types are mixed in.
                    returnPos = startPos - returnGap;
                }
            }
        }
        return returnPos;
    }

    /**
     * waitPlayVideo is set only when the order resolves; a queued lookup leaves it unset until
     * later.
     */
    private void enterVideo(int position) {
        getVideoActionBean(position, new BooleanCallback<VideoActionBean>() {
            @Override
            public void onResult(VideoActionBean bean) {
                waitPlayVideo = true;
                waitPlayVideoPos = position;
            }
        });
    }

    /**
     * Builds an action bean around the resolved order. Negative positions are read as 0, and past
     * the list end the exam id stays empty and hasAd stays null.
     */
    private void getVideoActionBean(final int position, BooleanCallback<VideoActionBean> runnable) {
        getVideoOrder(position, new BooleanCallback<Long>() {
            @Override
            public void onResult(Long bean) {
                int pos = position;
                if (position < 0) {
                    pos = 0;
                }
                String defaultValue = StringDecoder.decode(new byte[]{}, new byte[]{});
                String source = StringDecoder.decode(new byte[]{}, new byte[]{});
                Boolean hasAd = null;
                VideoShowBean videoShowBean = null;
                String examId = "";
                if (pos < listVideoAdapter.videoList.size()) {
                    videoShowBean = listVideoAdapter.videoList.get(pos);
                    examId = StringDecoder.decode(new byte[]{}, new byte[]{}) + videoShowBean.getExamId();
                    hasAd = videoShowBean.getHasAd();
                }
                VideoActionBean videoActionBean = new VideoActionBean(defaultValue, examId, source, examId, bean, hasAd);
                runnable.onResult(videoActionBean);
            }
        });
    }

    /**
     * Out-of-range positions answer 0 at once. Otherwise the resume list is searched under its
     * lock, and a hit calls back with the stored order while the lock is still held. A miss queues
     * the callback for that position instead.
     */
    private void getVideoOrder(int position, BooleanCallback<Long> runnable) {
        if (position < 0 || position >= listVideoAdapter.videoList.size()) {
            runnable.onResult(0L);
            return;
        }
        synchronized (alreadyResumeVideoIdLock) {
            // One oldest entry is dropped per call once the size reaches 100, so the list never
            // exceeds 100.
            if (alreadyResumeVideoBeanList.size() >= 100) {
                alreadyResumeVideoBeanList.removeFirst();
            }
            VideoShowBean videoShowBean = listVideoAdapter.videoList.get(position);
            int examId = videoShowBean.getExamId();
            AlreadyResumeVideoBean resumeVideoBean = null;
            Iterator<AlreadyResumeVideoBean> iterator = alreadyResumeVideoBeanList.iterator();
            while (iterator.hasNext()) {
                AlreadyResumeVideoBean bean = iterator.next();
                // Keys are strings, so the int exam id is turned into a string before comparing.
                if (Objects.equals(bean.getExamIdKey(), examId + "")) {
                    resumeVideoBean = bean;
                    break;
                }
            }
            if (resumeVideoBean == null) {
                List<BooleanCallback<Long>> runnableTaskList;
                if (!waitgetVideoOrder.containsKey(position)) {
                    runnableTaskList = new ArrayList<>();
                    waitgetVideoOrder.put(position, runnableTaskList);
                } else {
                    runnableTaskList = waitgetVideoOrder.get(position);
                    // A key that maps to null gets a fresh list, so the add below never hits null.
                    if (runnableTaskList == null) {
                        runnableTaskList = new ArrayList<>();
                        waitgetVideoOrder.put(position, runnableTaskList);
                    }
                }
                runnableTaskList.add(runnable);
            } else {
                // Java monitors are reentrant, so a callback that calls back into getVideoOrder on
                // this thread does not deadlock.
                runnable.onResult(resumeVideoBean.getOrder());
            }
        }
    }

    /**
     * Removes up to answerInterval of the newest entries through the descending iterator. Example:
     * 5 entries with an interval of 3 leave the 2 oldest; a shorter list is emptied.
     */
    private void removeLastIntervalResumeIds() {
        synchronized (alreadyResumeVideoIdLock) {
            Iterator<AlreadyResumeVideoBean> iterator = alreadyResumeVideoBeanList.descendingIterator();
            for (int i = 0; i < answerInterval; i++) {
                if (iterator.hasNext()) {
                    iterator.next();
                    iterator.remove();
                } else {
                    break;
                }
            }
        }
    }

    /**
     * Indices out of range answer false without taking the lock.
     */
    private boolean isAlreadyResumeVideoId(int index) {
        if (index < 0 || index >= listVideoAdapter.videoList.size()) {
            return false;
        }
        int examId = listVideoAdapter.videoList.get(index).getExamId();
        synchronized (alreadyResumeVideoIdLock) {
            return alreadyResumeVideoBeanList.contains(examId);
        }
    }

    /**
     * The JSONArray is built from the list while holding the lock, so a concurrent
     * saveRecentVideoIds cannot change it mid-copy.
     */
    private JSONArray getIdsJsonArray() {
        synchronized (recentVideoIdLock) {
            return new JSONArray(recentVideoIds);
        }
    }

}
