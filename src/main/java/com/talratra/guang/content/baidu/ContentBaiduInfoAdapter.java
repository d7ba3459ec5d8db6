package com.talratra.guang.content.baidu;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ContentBase;
import unnamed.ContentInfoWrapper;
import unnamed.TextHolder;

/**
 * 信息流列表的适配器：资讯条目用百度条目视图，广告位条目用广告条目视图
 */
public final class ContentBaiduInfoAdapter extends BaseAdapter {
    private static final int TYPE_INFO = 0;
    private static final int TYPE_AD = 1;

    private final List<ContentBase> mData = new ArrayList<>();
    private ContentBaiduInfoItemXmView.ItemRemoveListener mItemRemoveListener;

    public void setData(List<ContentBase> data) {
        mData.clear();
        if (data != null) {
            mData.addAll(data);
        }
    }

    public void setItemRemoveListener(ContentBaiduInfoItemXmView.ItemRemoveListener listener) {
        mItemRemoveListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public ContentBase getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position) instanceof TextHolder ? TYPE_AD : TYPE_INFO;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentBase item = getItem(position);
        if (item instanceof TextHolder) {
            ContentBaiduInfoItemXmView view = convertView instanceof ContentBaiduInfoItemXmView
                    ? (ContentBaiduInfoItemXmView) convertView : new ContentBaiduInfoItemXmView(parent.getContext());
            view.setListener(mItemRemoveListener);
            view.showAd((TextHolder) item);
            return view;
        }
        ContentBaiduInfoItemBaiduView view = convertView instanceof ContentBaiduInfoItemBaiduView
                ? (ContentBaiduInfoItemBaiduView) convertView : new ContentBaiduInfoItemBaiduView(parent.getContext());
        if (item instanceof ContentInfoWrapper) {
            view.bindData((ContentInfoWrapper) item);
        }
        return view;
    }
}
