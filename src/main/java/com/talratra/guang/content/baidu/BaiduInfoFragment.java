/*
 * Hosts a CpuAdView-based content feed inside a FrameLayout that the fragment builds itself.
 * Loading needs both the CacheConfig from loadInfo and the view from onCreateView, in either
 * order. Whichever of the two arrives second calls nativeLoadInfo. nativeLoadInfo takes a
 * ContentConfig from the fragment arguments or fetches one over the network, then hands it to
 * loadInfoView. loadInfoView creates the CpuAdPresenter, attaches its view and registers this
 * fragment for loading and error state. The fragment passes those states on to the listener given
 * to setLoading, and it forwards lifecycle calls, key events and reloads to the presenter.
 */
package com.talratra.guang.content.baidu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.VolleyError;
import com.baidu.mobads.sdk.api.CpuAdView;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.network.ContentNetworkController;

import unnamed.CacheConfig;
import unnamed.ContentRequestBuilder;
import unnamed.CpuAdPresenter;
import unnamed.CpuAdProvider;
import unnamed.EventTracker;
import unnamed.LoadErrorListener;
import unnamed.LoadingCallback;
import unnamed.RequestCallbacks;
import unnamed.StateListener;
import unnamed.StringDecoder;

public final class BaiduInfoFragment extends Fragment implements LoadingCallback, StateListener, CpuAdProvider {

    /**
     * Params saved by loadInfo, so that onCreateView can start loading when loadInfo was called
     * before the view existed.
     */
    private CacheConfig mParams;
    /**
     * Stays null until onCreateView runs. loadInfo checks it to decide whether it can load now or
     * must wait.
     */
    private ViewGroup mContentView;
    /**
     * Stays null until the first loadInfoView call. Every forwarding method checks for null, so
     * those calls do nothing before loading has happened.
     */
    private CpuAdPresenter mAdLayout;
    /**
     * The config last passed to loadInfoView. requestData attaches it to the event it sends.
     */
    private ContentConfig mConfig;
    /**
     * Taken from the arguments when present. Otherwise loadInfoView fills it in from the config's
     * channel id.
     */
    private String mChannel;
    /**
     * Outer listener that receives loading and error states. It is set by setLoading and may still
     * be null when states arrive.
     */
    private StateListener mPluginViewState;

    /**
     * Called once a config is available, either straight from the arguments or from the network
     * callback. It needs mContentView to be set already, because it reads its Context.
     */
    private void loadInfoView(CacheConfig pParams, ContentConfig pConfig) {
        long jUptimeMillis = System.currentTimeMillis();
        this.mConfig = pConfig;
        // The presenter is built only once. A later call reuses it, together with the request
        // builder and channel it was built with, even if pConfig differs.
        if (this.mAdLayout == null) {
            // A channel from the arguments takes priority. Without one, the config's channel id is
            // converted to a string; with a null config the channel stays null.
            if (TextUtils.isEmpty(this.mChannel)) {
                ContentConfig contentConfig = this.mConfig;
                this.mChannel = contentConfig == null ? null : String.valueOf(contentConfig.getChannelId());
            }
            this.mAdLayout = new CpuAdPresenter(new ContentRequestBuilder(pParams, this.mConfig, this.mChannel));
        }
        // A view is created and added on every call, including calls that reuse an existing
        // presenter.
        View cpuAdView = this.mAdLayout.createView(mContentView.getContext());
        LoadingCallback loadingCallback = this.mAdLayout;
        if (loadingCallback == null) {
            changeLoading(4);
        } else {
            // Registers this fragment as the presenter's state listener, so the presenter's
            // loading and error updates reach changeLoading and changeError and then the outer
            // listener.
            loadingCallback.setLoading(this);
        }
        // The two -1 values are ViewGroup.LayoutParams.MATCH_PARENT, so the feed fills the
        // FrameLayout.
        this.mContentView.addView(cpuAdView, -1, -1);
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683038735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Precondition: mContentView is non-null, because its Context is needed for the network
     * controller and the view. Both callers check this before calling.
     */
    private void nativeLoadInfo(@NonNull CacheConfig pParams) {
        long jUptimeMillis = System.currentTimeMillis();
        Bundle arguments = getArguments();
        ContentConfig contentConfig = null;
        if (arguments != null) {
            // The config is read as a Serializable and the channel as a String, each under a key
            // decoded by StringDecoder. Missing arguments leave the config null and mChannel
            // unchanged.
            contentConfig = (ContentConfig) arguments.getSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.mChannel = arguments.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Without a config in the arguments, fetch it from the server first
        if (contentConfig == null) {
            // The request is keyed by the params' cache key. The callbacks run after send, so this
            // method returns before any view has been added.
            new ContentNetworkController(mContentView.getContext())
                    .getContentConfig(pParams.getCacheKey())
                    .setSuccessListener(new RequestCallbacks.SuccessCallback() {
                        // Helper used by onSuccess that passes the fetched config to loadInfoView
                        // along with the params captured from the enclosing call.
                        public void onConfigLoaded(ContentConfig pConfig) {
                            long jUptimeMillis = System.currentTimeMillis();
                            loadInfoView(pParams, pConfig);
                            long elapsed = System.currentTimeMillis() - jUptimeMillis;
                            if (elapsed > 1715683038735L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onSuccess(Object pResponse) {
                            long jUptimeMillis = System.currentTimeMillis();
                            onConfigLoaded((ContentConfig) pResponse);
                            long elapsed = System.currentTimeMillis() - jUptimeMillis;
                            if (elapsed > 1715683038735L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }).setErrorListener(new RequestCallbacks.ErrorListener() {
                        @Override
                        public void onError(VolleyError volleyError) {
                            long jUptimeMillis = System.currentTimeMillis();
                            BaiduInfoFragment.this.changeError(0);
                            LoadErrorListener loadErrorListener = pParams.getRenderer();
                            if (loadErrorListener != null) {
                                loadErrorListener.onLoadedError(volleyError.getMessage());
                            }
                            long elapsed = System.currentTimeMillis() - jUptimeMillis;
                            if (elapsed > 1715683038734L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }).send();
        } else {
            // A config from the arguments skips the network, so the view is built synchronously
            // inside this call.
            loadInfoView(pParams, contentConfig);
        }
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683038735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeError(int pE) {
        long jUptimeMillis = System.currentTimeMillis();
        StateListener pluginViewState = this.mPluginViewState;
        if (pluginViewState != null) {
            pluginViewState.changeError(pE);
        }
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683038735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void changeLoading(int pLoading) {
        long jUptimeMillis = System.currentTimeMillis();
        StateListener pluginViewState = this.mPluginViewState;
        if (pluginViewState != null) {
            pluginViewState.changeLoading(pLoading);
        }
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683038735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public CpuAdView getContentView() {
        long jUptimeMillis = System.currentTimeMillis();
        CpuAdPresenter cpuAdPresenter = this.mAdLayout;
        CpuAdView adView = cpuAdPresenter == null ? null : cpuAdPresenter.getAdView();
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683038735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adView;
    }

    /**
     * Stores the params on every call, including null. It loads now only when the view already
     * exists and the params are non-null; otherwise onCreateView picks the stored params up. A
     * repeat call after the view exists loads again.
     */
    public void loadInfo(CacheConfig pParams) {
        long jUptimeMillis = System.currentTimeMillis();
        this.mParams = pParams;
        if (this.mContentView != null && pParams != null) {
            nativeLoadInfo(pParams);
        }
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683038735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater pInflater, @Nullable ViewGroup pContainer, @Nullable Bundle pSavedInstanceState) {
        long jUptimeMillis = System.currentTimeMillis();
        this.mContentView = new FrameLayout(pInflater.getContext());
        CacheConfig cacheConfig = this.mParams;
        if (cacheConfig != null) {
            nativeLoadInfo(cacheConfig);
        }
        ViewGroup viewGroup = this.mContentView;
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683038735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public void onDestroy() {
        long jUptimeMillis = System.currentTimeMillis();
        CpuAdPresenter cpuAdPresenter = this.mAdLayout;
        if (cpuAdPresenter != null) {
            cpuAdPresenter.destroy();
        }
        super.onDestroy();
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683038735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Not a Fragment callback, so the host must call it. Returns true only when a presenter exists
     * and it consumed the key.
     */
    public boolean onKeyDown(int pKeyCode, KeyEvent pEvent) {
        long jUptimeMillis = System.currentTimeMillis();
        CpuAdPresenter cpuAdPresenter = this.mAdLayout;
        boolean z = (cpuAdPresenter == null || !cpuAdPresenter.onKeyDown(pKeyCode, pEvent)) ? false : true;
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683038735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    @SensorsDataInstrumented
    @Override
    public void onPause() {
        long jUptimeMillis = System.currentTimeMillis();
        super.onPause();
        CpuAdPresenter cpuAdPresenter = this.mAdLayout;
        if (cpuAdPresenter != null) {
            cpuAdPresenter.pause();
        }
        FragmentTrackHelper.trackFragmentPause(this);
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683038735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onResume() {
        // Resumes the presenter after the framework resume, then reports the resume to the Sensors
        // analytics helper.
        long jUptimeMillis = System.currentTimeMillis();
        super.onResume();
        CpuAdPresenter cpuAdPresenter = this.mAdLayout;
        if (cpuAdPresenter != null) {
            cpuAdPresenter.resume();
        }
        FragmentTrackHelper.trackFragmentResume(this);
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683038735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestData() {
        long jUptimeMillis = System.currentTimeMillis();
        CpuAdPresenter cpuAdPresenter = this.mAdLayout;
        if (cpuAdPresenter != null) {
            cpuAdPresenter.reload();
            EventTracker.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setContentConfig(this.mConfig)
                    .send();
        }
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683038735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setLoading(StateListener pListener) {
        long jUptimeMillis = System.currentTimeMillis();
        this.mPluginViewState = pListener;
        LoadingCallback loadingCallback = this.mAdLayout;
        if (loadingCallback != null) {
            loadingCallback.setLoading(this);
        }
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683038735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onHiddenChanged(boolean pHidden) {
        // Only adds Sensors analytics tracking to the framework behaviour.
        long jUptimeMillis = System.currentTimeMillis();
        super.onHiddenChanged(pHidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, pHidden);
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683038735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    @Override
    public void onViewCreated(View pView, Bundle pSavedInstanceState) {
        // Only adds Sensors analytics tracking of view creation to the framework behaviour.
        long jUptimeMillis = System.currentTimeMillis();
        super.onViewCreated(pView, pSavedInstanceState);
        FragmentTrackHelper.onFragmentViewCreated(this, pView, pSavedInstanceState);
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683038735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    @Override
    public void setUserVisibleHint(boolean pIsVisibleToUser) {
        // Only adds Sensors analytics tracking of visibility hints to the framework behaviour.
        long jUptimeMillis = System.currentTimeMillis();
        super.setUserVisibleHint(pIsVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, pIsVisibleToUser);
        long elapsed = System.currentTimeMillis() - jUptimeMillis;
        if (elapsed > 1715683038735L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
