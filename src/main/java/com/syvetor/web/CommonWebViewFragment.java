package com.syvetor.web;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.web.view.QuanWebView;

/** A tab that shows one web page in a {@link QuanWebView}. */
public class CommonWebViewFragment extends LayoutBaseFragment {
    private static final String ARG_URL = "url";

    public QuanWebView mQuanWebView;

    public static CommonWebViewFragment newInstance(String url) {
        CommonWebViewFragment fragment = new CommonWebViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    /** No layout: {@link #onCreateView} makes the page's view. */
    @Override
    public int layoutResID() {
        return 0;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mQuanWebView = new QuanWebView(inflater.getContext());
        String url = getArguments() == null ? null : getArguments().getString(ARG_URL);
        if (url != null) {
            mQuanWebView.loadWebUrl(url, true);
        }
        return mQuanWebView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mQuanWebView != null) {
            mQuanWebView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (mQuanWebView != null) {
            mQuanWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mQuanWebView != null) {
            mQuanWebView.destroy();
            mQuanWebView = null;
        }
        super.onDestroyView();
    }
}
