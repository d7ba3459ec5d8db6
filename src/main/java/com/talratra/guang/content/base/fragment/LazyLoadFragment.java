/*
 * Lets a subclass defer data loading and react to visibility by routing Fragment callbacks into a
 * LazyFragmentDelegate built around this fragment. Two flags record that the view and the host
 * activity exist, and whichever of onViewCreated or onActivityCreated finds both set calls the
 * delegate's onViewCreated. onResume and setUserVisibleHint also notify the delegate, which calls
 * back into onVisible, onInvisible and lazyFetchData. Every override other than onActivityCreated
 * also reports to FragmentTrackHelper.
 */
package com.talratra.guang.content.base.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import unnamed.LazyFragmentDelegate;
import unnamed.StringDecoder;

/**
 * 懒加载Fragment
 */

public abstract class LazyLoadFragment extends Fragment {

    /**
     * 视图是否创建
     */
    private boolean mViewCreate = false;

    /**
     * 宿主Activity是否创建
     */
    private boolean mActivityCreate = false;

    /**
     * 懒加载代理Fragment
     */
    private LazyFragmentDelegate lazyLoadProxyFragment = new LazyFragmentDelegate(this) {
        // Forwards the delegate's visible-again callback to the subclass's onVisible, so the
        // measured time includes the subclass's own work.
        @Override
        public void onVisibleAgain() {
            long currentTimeMillis = System.currentTimeMillis();
            LazyLoadFragment.this.onVisible();
            // 耗时超过阈值时输出
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715683038703L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Same forwarding for the invisible callback, ending in the subclass's onInvisible.
        @Override
        public void onInvisible() {
            long currentTimeMillis = System.currentTimeMillis();
            LazyLoadFragment.this.onInvisible();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715683038703L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // The delegate decides when and how often lazyFetchData runs; this override only forwards
        // and times the call.
        @Override
        public void onLoadData() {
            long currentTimeMillis = System.currentTimeMillis();
            LazyLoadFragment.this.lazyFetchData();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715683038703L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    /**
     * 懒加载实现方法
     */
    @Keep
    public abstract void lazyFetchData();

    /**
     * 当fragment可见的时候调用
     */
    @Keep
    public abstract void onVisible();

    /**
     * 当fragment不可见的时候调用
     */
    @Keep
    public abstract void onInvisible();

    /**
     * Marks the activity as created after super returns, then notifies the delegate here if the
     * view already exists. Neither flag is ever cleared, so once both are true, every later call
     * of this method or of onViewCreated notifies the delegate again.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onActivityCreated(savedInstanceState);
        mActivityCreate = true;
        // 满足则认为界面创建
        if(mViewCreate){
            lazyLoadProxyFragment.onViewCreated();
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683038703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onResume();
        // The delegate is asked to restore its hint on every resume, not just the first, before
        // the resume is reported for tracking.
        lazyLoadProxyFragment.restoreVisibleHint();
        FragmentTrackHelper.trackFragmentResume(this);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683038703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        // Set before the check below; when the activity flag is already true, this method rather
        // than onActivityCreated notifies the delegate.
        mViewCreate = true;
        if(mActivityCreate){
            lazyLoadProxyFragment.onViewCreated();
        }
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683038703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The delegate is assigned by a field initializer during construction, so it is non-null here
     * even if the hint is set before any lifecycle callback.
     */
    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        // Called after super has stored the hint, so getUserVisibleHint already returns the new
        // value when the delegate is notified.
        lazyLoadProxyFragment.onVisibilityChanged();
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683038703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onHiddenChanged(hidden);
        // Hide and show are only reported for tracking; the delegate gets no call here.
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683038703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long currentTimeMillis = System.currentTimeMillis();
        super.onPause();
        // Pausing is only tracked; the delegate is not notified.
        FragmentTrackHelper.trackFragmentPause(this);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683038703L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
