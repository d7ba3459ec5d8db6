/*
 * Hosts server-configured content: it reads a title, a content id and a session id from the
 * launching Intent, fetches the content configuration with ContentNetworkController, and puts a
 * fragment chosen by the configuration's type and platform into the content container. Control
 * runs from onCreate through initData and parseData to initView, then initSetup, reset,
 * loadDataFromNetwork and showContent. onNewIntent reruns parseData and reset, so an activity that
 * is reused reloads for the new extras. The loading and error views are shared state, switched by
 * the network callbacks and by the hosted fragment through changeLoading and changeError, each of
 * which hides the other view.
 */
package com.talratra.guang.content.core;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.VolleyError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.base.BaseActivity;
import com.talratra.guang.content.R;
import com.talratra.guang.content.baidu.ContentBaiduInfoFragment;
import com.talratra.guang.content.base.model.ContentConfig;
import com.talratra.guang.content.base.model.ContentConfigPlatform;
import com.talratra.guang.content.base.model.ContentConfigType;
import com.talratra.guang.content.base.network.ContentNetworkController;
import com.talratra.guang.pack.view.CommonActionBar;
import com.talratra.guang.pack.view.CommonErrorView;

import unnamed.CacheConfig;
import unnamed.ContentLoaderFactory;
import unnamed.LoadingCallback;
import unnamed.LogUtil;
import unnamed.ModuleRegistry;
import unnamed.RequestCallbacks;
import unnamed.StateListener;
import unnamed.StringDecoder;
import unnamed.ViewUtils;

/**
 * @描述 展示服务器下发的内容的Activity，根据服务器内容的不同
 * 选取不同的 Fragment进行展示
 */
public class ContentActivity extends BaseActivity implements StateListener {

    /**
     * initData fills the intent fields before initSetup calls reset. initView must follow
     * setContentView, because findViewById finds views only after the layout is inflated. It must
     * also come before initSetup, which dereferences mActionBar and mLayoutError.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onCreate(savedInstanceState);

        initData();
        setContentView(R.layout.content_sdk_activity_content);

        initView();
        initSetup();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The new intent's extras overwrite the fields before reset runs, so the title and the request
     * follow the latest intent. A null intent keeps the old values, so reset then reloads the
     * previous content id.
     */
    @Override
    public void onNewIntent(Intent intent) {
        long startTime = System.currentTimeMillis();
        super.onNewIntent(intent);

        parseData(intent);
        reset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void finish() {
        long startTime = System.currentTimeMillis();
        super.finish();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getIntent supplies the launching intent. If it is null, parseData returns early and all
     * three fields stay at their initial null.
     */
    private void initData() {
        long startTime = System.currentTimeMillis();
        Intent intent = getIntent();
        parseData(intent);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each of these views is dereferenced later without a null check, so the layout must contain
     * all three ids.
     */
    private void initView() {
        long startTime = System.currentTimeMillis();
        mActionBar = findViewById(R.id.content_sdk_content_layout_actionbar);
        mLayoutLoading = findViewById(R.id.content_sdk_content_layout_loading);
        mLayoutError = findViewById(R.id.content_sdk_content_layout_error);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void initSetup() {
        long startTime = System.currentTimeMillis();
        // The back button closes the activity through finish.
        mActionBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long startTime = System.currentTimeMillis();
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683031309L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // Refresh on the error view retries the request with the current mContentId and
        // mSessionId.
        mLayoutError.setRefrshBtClickListner(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                long startTime = System.currentTimeMillis();
                loadDataFromNetwork();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683031309L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // reset runs last, so both click listeners are in place before the first request can
        // reveal the error view.
        reset();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The title is set only when it is non-empty, so a missing or empty title leaves the action
     * bar's existing title. A request is sent only when mContentId is non-empty; otherwise no load
     * starts and the two status views keep their current visibility.
     */
    private void reset() {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(mTitle)) {
            mActionBar.setTitle(mTitle);
        }

        if (!TextUtils.isEmpty(mContentId)) {
            loadDataFromNetwork();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads three string extras whose keys come from StringDecoder. A null intent returns early
     * and leaves the fields as they were, while an extra that is missing sets its field to null,
     * since getStringExtra returns null.
     */
    private void parseData(Intent intent) {
        long startTime = System.currentTimeMillis();
        if (null == intent) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031310L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        mTitle = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mContentId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        mSessionId = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loading is shown and error hidden before sending, and the callbacks decide the final state:
     * a null config or a VolleyError switches to the error view, and a valid config goes to
     * showContent. A new controller is built on each call, so every refresh tap sends its own
     * request.
     */
    private void loadDataFromNetwork() {
        long startTime = System.currentTimeMillis();
        ViewUtils.hideView(mLayoutError);
        ViewUtils.showView(mLayoutLoading);

        ContentNetworkController controller = new ContentNetworkController(this);
        controller.setSessionId(mSessionId);
        controller.getContentConfig(mContentId)
                .setSuccessListener(new RequestCallbacks.SuccessCallback() {
                    // Typed helper called from onSuccess. A null response is handled like a
                    // network error, so the loading view is replaced by the error view.
                    public void onConfigLoaded(ContentConfig response) {
                        long startTime = System.currentTimeMillis();
                        if (null == response) {
                            ViewUtils.hideView(mLayoutLoading);
                            ViewUtils.showView(mLayoutError);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1715683031310L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        // The session id is copied onto the config, so a fragment built from it
                        // carries the same session as the controller that made the request.
                        response.setSessionId(mSessionId);
                        showContent(response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683031310L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSuccess(Object response) {
                        long startTime = System.currentTimeMillis();
                        // The response is cast without a check. An object that is not a
                        // ContentConfig would throw ClassCastException here, while null passes the
                        // cast and reaches the null branch in onConfigLoaded.
                        onConfigLoaded((ContentConfig) response);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683031310L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setErrorListener(new RequestCallbacks.ErrorListener() {
                    @Override
                    public void onError(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        ViewUtils.hideView(mLayoutLoading);
                        ViewUtils.showView(mLayoutError);
                        // Besides switching views, the failure is logged through LogUtil.
                        LogUtil.logExceptionTimed(error);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1715683031309L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).send();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks a fragment by config.type and then config.platform. Only INFO or HOT_SEARCH together
     * with BAIDU add a fragment; every other combination logs an error with the type appended. It
     * guards null on its own and shows the error view in that case.
     */
    private void showContent(ContentConfig config) {
        long startTime = System.currentTimeMillis();
        if (null == config) {
            ViewUtils.hideView(mLayoutLoading);
            ViewUtils.showView(mLayoutError);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031310L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String type = config.type;
        String platform = config.platform;
        String id = config.contentPosId;

        // The constant is the receiver of equals, so a null type or platform simply fails to match
        // instead of throwing NullPointerException.
        if (ContentConfigType.INFO.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                // 百度平台
                ContentBaiduInfoFragment fragment = new ContentBaiduInfoFragment();
                Bundle b = new Bundle();
                // The whole config goes in as a Serializable argument, so the fragment receives
                // the type, platform, contentPosId and session id in its arguments.
                b.putSerializable(StringDecoder.decode(new byte[]{}, new byte[]{}), config);
                fragment.setArguments(b);
                // The activity registers itself as the StateListener. Nothing in this branch hides
                // the loading view, so it stays visible until the fragment calls changeLoading or
                // changeError.
                fragment.setLoading(this);

                FragmentManager fM = getSupportFragmentManager();
                FragmentTransaction fT = fM.beginTransaction();
                fT.replace(R.id.content_sdk_content_layout_content, fragment);
                // commitAllowingStateLoss lets the replace go ahead even when the network callback
                // arrives after the activity state was saved, where commit would throw
                // IllegalStateException. The cost is that the change can be lost on restore.
                fT.commitAllowingStateLoss();
            } else {
                LogUtil.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        } else if (ContentConfigType.HOT_SEARCH.getType().equals(type)) {
            if (ContentConfigPlatform.BAIDU.getPlatform().equals(platform)) {
                // 百度平台
                CacheConfig cacheConfig = CacheConfig.newBuilder(id).build();
                Fragment fragment = ModuleRegistry.getModule(ContentLoaderFactory.class).createLoader(this, cacheConfig, config)
                        .getFragment(String.valueOf(1090));

                FragmentManager fM = getSupportFragmentManager();
                FragmentTransaction fT = fM.beginTransaction();
                fT.replace(R.id.content_sdk_content_layout_content, fragment);
                fT.commitAllowingStateLoss();

                // A fragment that reports its own loading state gets this activity as its
                // listener. Any other fragment would never hide the loading view, so it is hidden
                // here right away.
                if (fragment instanceof LoadingCallback) {
                    ((LoadingCallback) fragment).setLoading(this);
                } else {
                    ViewUtils.hideView(mLayoutLoading);
                }
            } else {
                LogUtil.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        } else {
            // An unknown type is only logged, with the type appended, and no fragment is added.
            LogUtil.logErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * StateListener callback from the hosted fragment. Loading is always hidden and the error view
     * follows visibility: VISIBLE shows only the error, and any other value, such as GONE or
     * INVISIBLE, shows neither view.
     */
    @Override
    public void changeError(int visibility) {
        long startTime = System.currentTimeMillis();
        ViewUtils.hideView(mLayoutLoading);
        if (visibility == View.VISIBLE) {
            ViewUtils.showView(mLayoutError);
        } else {
            ViewUtils.hideView(mLayoutError);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Mirror of changeError: the error view is always hidden, so VISIBLE shows only loading and
     * any other value clears both views.
     */
    @Override
    public void changeLoading(int visibility) {
        long startTime = System.currentTimeMillis();
        ViewUtils.hideView(mLayoutError);
        if (visibility == View.VISIBLE) {
            ViewUtils.showView(mLayoutLoading);
        } else {
            ViewUtils.hideView(mLayoutLoading);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031310L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Written by parseData. mContentId decides whether reset loads anything, and mSessionId is
     * passed to each controller and copied into each loaded config.
     */
    private String mTitle = null;
    private String mContentId = null;
    private String mSessionId = null;

    /**
     * Assigned in initView. Every method that uses these views assumes initView has already run.
     */
    private CommonActionBar mActionBar = null;
    private View mLayoutLoading = null;
    private CommonErrorView mLayoutError = null;
}
