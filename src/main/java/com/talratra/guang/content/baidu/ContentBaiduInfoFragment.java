/*
 * Shows a paged list of content items and, after every third item, inserts a TextHolder
 * placeholder entry. initView must run before initData, because initSetup uses mLoadView and
 * mRecyclerView. initData reads the position id from the arguments and calls loadData, which
 * passes this fragment to ContentSdk as the renderer. The SDK then calls onLoaded with a loader
 * and channels, and the fragment requests the first channel's content with itself as the callback.
 * onLoadedContent appends or replaces items in mInfoData, which the adapter renders.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseFragment;
import com.talratra.guang.content.base.model.ContentConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.CacheConfig;
import unnamed.ContentBase;
import unnamed.ContentInfo;
import unnamed.ContentInfoWrapper;
import unnamed.ContentListener2;
import unnamed.ContentSdk;
import unnamed.ContentSource2;
import unnamed.LoadCallback;
import unnamed.LoadingCallback;
import unnamed.StateListener;
import unnamed.StringDecoder;
import unnamed.TextHolder;
import unnamed.ToastUtils2;
import unnamed.ViewUtils;

/**
 * 信息流页面
 */
public final class ContentBaiduInfoFragment extends BaseFragment implements LoadingCallback, LoadCallback,
        ContentListener2 {

    /**
     * Real items between two placeholders; mCount counts up to this before a TextHolder is
     * inserted.
     */
    private static final int BAIDU_COUNT = 3;
    /**
     * Strings given to each TextHolder, used in rotation through mAdIdIndex.
     */
    private static final String[] XM_AD_POSITION = new String[] {
    };

    /**
     * Loader and channels from the last onLoaded call, kept so refresh and load-more can request
     * again without the SDK.
     */
    private ContentSource2 mLoader;
    private List<String> mChannels;
    private ContentBaiduInfoLoadView mLoadView;
    private ListView mRecyclerView;

    /**
     * Shared with the adapter and mixes ContentInfoWrapper items with TextHolder placeholders, so
     * list positions count both kinds.
     */
    private List<ContentBase> mInfoData;
    private ContentBaiduInfoAdapter mAdapter;

    /**
     * Set through setLoading and possibly null, so each use checks it first.
     */
    private StateListener mPluginViewState;

    /**
     * Real items added since the last placeholder; it carries over between pages so spacing stays
     * even across page boundaries.
     */
    private int mCount = 0;
    private int mAdIdIndex;

    /**
     * Taken from ContentConfig; while empty, loadData sends no request.
     */
    private String mContentId;

    /**
     * 初始化
     */
    private void initSetup() {
        // Only starts the SDK request; data arrives later through onLoaded and onLoadedContent.
        loadData();

        mLoadView.setLoadMoreListener(new ContentBaiduInfoLoadView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Reuses the stored loader and channels; before the first onLoaded they are null
                // and onLoaded returns early.
                onLoaded(mLoader, mChannels);
            }

            @Override
            public void onRefresh() {
                // Restarts the placeholder spacing so the refreshed first page gets a placeholder
                // after its third item.
                mCount = 0;
                onLoaded(mLoader, mChannels);
            }
        });

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows past the data, such as a footer, are only tracked and get no click
                // handling.
                if (position >= mInfoData.size()) {
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                ContentBase infoWrapper = mInfoData.get(position);
                // Only wrapped content items handle clicks; placeholders are tracked but receive
                // no onClick here.
                if (infoWrapper instanceof ContentInfoWrapper) {
                    ((ContentInfoWrapper) infoWrapper).onClick(view);
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
    }

    /**
     * 获取数据
     */
    private void loadData() {
        if (TextUtils.isEmpty(mContentId)) {
            return;
        }

        CacheConfig cacheConfig = CacheConfig.newBuilder(mContentId)
                .setRenderer(this)
                .build();

        // The fragment is passed as renderer, which is how its LoadCallback and ContentListener2
        // methods get called.
        ContentSdk.getInstance().showAppOpenAd(requireActivity(), cacheConfig);
    }

    @Override
    public int getLayoutId() {
        return com.talratra.guang.content.R.layout.content_sdk_fragment_content_baidu;
    }

    @Override
    public void initData() {
        //获取参数
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The argument must be a ContentConfig, or mContentId stays null and loadData does
            // nothing.
            Serializable obj = arguments.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj instanceof ContentConfig) {
                mContentId = ((ContentConfig) obj).contentPosId;
                mAdIdIndex = 0;
            }
        }

        //设置列表
        mAdapter = new ContentBaiduInfoAdapter();
        mInfoData = new ArrayList<>();

        initSetup();
    }

    @Override
    public void initView() {
        // The layout's content view must be a ContentBaiduInfoLoadView or this cast fails.
        mLoadView = (ContentBaiduInfoLoadView) findViewById(com.talratra.guang.content.R.id.content_sdk_content_layout);
        mRecyclerView = mLoadView.getListView();
        // Stays hidden until onLoadedContent first shows it.
        ViewUtils.hideView(mLoadView);
    }

    @Override
    public void onDestroy() {
        if (mRecyclerView != null) {
            // Releases the placeholder controllers held by the rows currently attached to the
            // list.
            for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
                View child = mRecyclerView.getChildAt(i);
                if (child instanceof ContentBaiduInfoItemXmView) {
                    ((ContentBaiduInfoItemXmView) child).release();
                }
            }
        }
        super.onDestroy();
    }

    @Override
    public void onLoaded(@NonNull ContentSource2 loader, List<String> channels) {
        if (channels != mChannels) {
            mChannels = channels;
        }
        if (loader != mLoader) {
            mLoader = loader;
        }
        // Stores the loader and channels first, so a later refresh can use them even when nothing
        // is requested now.
        if (channels == null || channels.isEmpty()) {
            return;
        }
        // Only the first channel is requested; results come back to onLoadedContent or
        // onLoadedContentError.
        mLoader.loadContent(channels.get(0), this);
    }

    @Override
    public void onLoadedContent(String key, List<ContentInfo> infos) {
        //隐藏加载中的视图
        if (mPluginViewState != null) {
            mPluginViewState.changeLoading(4);
        }
        //设置更新数据
        if (mAdapter != null) {
            ViewUtils.showView(mLoadView);
            if (mLoadView.isRefreshing()) {
                // A refresh replaces the list, while load-more appends to it.
                mInfoData.clear();
            }
            if (infos != null && !infos.isEmpty()) {
                for (int i = 0; i < infos.size(); i++) {
                    ContentInfoWrapper info = new ContentInfoWrapper(infos.get(i));
                    mInfoData.add(info);
                    // Example: with mCount 0 and five infos, the list gets i1 i2 i3 holder i4 i5,
                    // and mCount ends at 2 for the next page.
                    if (++mCount == BAIDU_COUNT) {
                        if (mAdIdIndex >= XM_AD_POSITION.length) {
                            mAdIdIndex = mAdIdIndex % XM_AD_POSITION.length;
                        }

                        TextHolder holder = new TextHolder(XM_AD_POSITION[mAdIdIndex++]);
                        mInfoData.add(holder);
                        mCount = 0;
                    }
                }
                // Set again on each page; when a row reports a removed TextHolder, it is dropped
                // from mInfoData and the adapter is refreshed.
                mAdapter.setItemRemoveListener(new ContentBaiduInfoItemXmView.ItemRemoveListener() {
                    @Override
                    public synchronized void onItemRemoved(ContentBase item) {
                        if (item instanceof TextHolder) {
                            if (mInfoData.remove(item)) {
                                mAdapter.setData(mInfoData);
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
                mAdapter.setData(mInfoData);
                mAdapter.notifyDataSetChanged();
            }
        }
        // Runs even when infos is empty or the adapter is null, so the loading state always ends.
        mLoadView.finishLoading();
    }

    @Override
    public void onLoadedContentError(String msg) {
        // The toast shows only for a pull refresh; a failed load-more just updates the footer.
        if (mLoadView.isRefreshing()) {
            ToastUtils2.showToast(requireContext(), msg);
        }
        mLoadView.updateFooterState();
    }

    @Override
    public void onLoadedError(String msg) {
        if (mPluginViewState != null) {
            mPluginViewState.changeError(0);
        }
        mLoadView.updateFooterState();
    }

    @Override
    public void setLoading(StateListener stateListener) {
        this.mPluginViewState = stateListener;
    }

}
