/*
 * Wraps a Baidu CpuAdView content feed. createView builds a FrameLayout container, then loadAd
 * builds the ad view from the ContentRequestBuilder's source id, scene code and web request
 * params, requests data and adds the view to the container. The SDK's status listener passes
 * errors and impressions to the optional StateListener set through setLoading, sends EventTracker
 * events and hands each callback to the builder's ContentListener. The requested flag is set when
 * loadAd starts and cleared by the first content impression, so a one-off event is sent only once
 * per load. pause, resume, reload, destroy and onKeyDown go to the ad view and do nothing before
 * createView has run.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;

import java.util.Map;

public final class CpuAdPresenter implements LoadingCallback {
    private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created in loadAd and null until createView runs, which is why every lifecycle method checks
     * it first.
     */
    private CpuAdView adView;
    private final ContentRequestBuilder config;
    /**
     * Host for the ad view; createView sets it before calling loadAd so that the new view can be
     * attached to it.
     */
    private FrameLayout container;
    /**
     * Optional state sink, checked for null on each callback; any state change the SDK reports
     * before setLoading is called is not recorded.
     */
    private StateListener loading;
    /**
     * True from loadAd until the first content impression, and used to send the one-off event
     * there exactly once per load.
     */
    private boolean requested;

    public CpuAdPresenter(ContentRequestBuilder contentRequestBuilder) {
        this.config = contentRequestBuilder;
    }

    /**
     * Marks a request as pending, builds the SDK view with the builder's parameters, starts the
     * request and attaches the view if a container exists; results come back only through
     * statusListener.
     */
    private void loadAd(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        this.requested = true;
        // Every callback here reads the presenter through the static accessors below and forwards
        // to the builder's ContentListener only when getStyle returns non-null.
        CpuAdView.CpuAdViewInternalStatusListener statusListener = new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void loadDataError(String str) {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                if (CpuAdPresenter.getLoading(CpuAdPresenter.this) != null) {
                    // A load error moves the state listener into its error state with code 0
                    // before the content listener is told.
                    CpuAdPresenter.getLoading(CpuAdPresenter.this).changeError(0);
                }
                // getStyle returns the ContentListener held by the builder; it may be null, so
                // each forward is guarded.
                ContentListener listener = CpuAdPresenter.getConfig(CpuAdPresenter.this).getStyle();
                if (listener != null) {
                    listener.loadDataError(str);
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715683038736L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Ad clicks and content clicks both hand the builder's config to
                // AppActivityTracker before the listener hears of the click.
                AppActivityTracker.setConfig(CpuAdPresenter.getConfig(CpuAdPresenter.this).getConfig());
                ContentListener listener = CpuAdPresenter.getConfig(CpuAdPresenter.this).getStyle();
                if (listener != null) {
                    listener.onAdClick();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715683038736L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdImpression(String str) {
                long currentTimeMillis = System.currentTimeMillis();
                if (CpuAdPresenter.getLoading(CpuAdPresenter.this) != null) {
                    // Ad impressions and content impressions report the same state, 4, to the
                    // state listener.
                    CpuAdPresenter.getLoading(CpuAdPresenter.this).changeLoading(4);
                }
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                ContentListener listener = CpuAdPresenter.getConfig(CpuAdPresenter.this).getStyle();
                if (listener != null) {
                    listener.onAdImpression(str);
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715683038736L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onContentClick() {
                long currentTimeMillis = System.currentTimeMillis();
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A content click sends one tracking event tagged with the content config, and
                // only then records the config and notifies the listener.
                EventTracker.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).setContentConfig(CpuAdPresenter.getConfig(CpuAdPresenter.this).getConfig()).send();
                AppActivityTracker.setConfig(CpuAdPresenter.getConfig(CpuAdPresenter.this).getConfig());
                ContentListener listener = CpuAdPresenter.getConfig(CpuAdPresenter.this).getStyle();
                if (listener != null) {
                    listener.onContentClick();
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715683038736L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onContentImpression(String str) {
                long currentTimeMillis = System.currentTimeMillis();
                if (CpuAdPresenter.getLoading(CpuAdPresenter.this) != null) {
                    CpuAdPresenter.getLoading(CpuAdPresenter.this).changeLoading(4);
                }
                LogUtil.logInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        str);
                // the SDK passes the impression count as a string; defaults to one
                int count = 1;
                // Examples: "3" sends three per-impression events; "abc" fails to parse and keeps
                // the default 1; "0" or a negative number sends none.
                try {
                    count = Integer.parseInt(str);
                } catch (Exception unused) {
                }
                // Only the first content impression after loadAd sends this extra event; clearing
                // the flag stops later impressions, including those after reload, from sending it
                // again.
                if (CpuAdPresenter.isRequested(CpuAdPresenter.this)) {
                    EventTracker.newEvent(StringDecoder.decode(new byte[]{},
                            new byte[]{})).setContentConfig(CpuAdPresenter.getConfig(CpuAdPresenter.this).getConfig()).send();
                    CpuAdPresenter.setRequested(CpuAdPresenter.this, false);
                }
                // One tracking event per counted impression, each tagged with the same content
                // config.
                for (int i = 0; i < count; i++) {
                    EventTracker.newEvent(
                                    StringDecoder.decode(new byte[]{},
                                            new byte[]{})).setContentConfig(CpuAdPresenter.getConfig(CpuAdPresenter.this).getConfig()).send();
                }
                ContentListener listener = CpuAdPresenter.getConfig(CpuAdPresenter.this).getStyle();
                if (listener != null) {
                    listener.onContentImpression(str);
                }
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715683038736L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onExitLp() {
                // Exiting the landing page changes no state and notifies no listener.
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715683038736L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpContentStatus(Map<String, Object> map) {
                // The landing-page status map is received but neither read nor forwarded.
                long currentTimeMillis = System.currentTimeMillis();
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1715683038736L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The view is built here rather than in the constructor because it needs the Context
        // passed to createView.
        this.adView = new CpuAdView(context, this.config.getSourceId(), this.config.getSceneCode(), this.config.buildWebRequestParam(), statusListener);
        // The request starts before the view is attached; if no container is set the view stays
        // detached and is reachable only through getAdView.
        this.adView.requestData();
        if (this.container != null) {
            this.container.addView(this.adView);
        }
        // The timing check in each method measures elapsed milliseconds and prints only above a
        // fixed threshold; it never changes the method's result.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683038736L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessors let the anonymous listener read and change the presenter's private fields
     * through an explicit instance.
     */
    public static ContentRequestBuilder getConfig(CpuAdPresenter cpuAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        ContentRequestBuilder contentRequestBuilder = cpuAdPresenter.config;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683038736L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentRequestBuilder;
    }

    public static StateListener getLoading(CpuAdPresenter cpuAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        StateListener stateListener = cpuAdPresenter.loading;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683038736L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stateListener;
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public static boolean setRequested(CpuAdPresenter cpuAdPresenter, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        cpuAdPresenter.requested = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683038736L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Read by the content-impression callback to decide whether the one-off event is still due.
     */
    public static boolean isRequested(CpuAdPresenter cpuAdPresenter) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = cpuAdPresenter.requested;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683038736L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Calls onDestroy only if loadAd has run; the field keeps its reference afterwards.
     */
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adView != null) {
            this.adView.onDestroy();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683038736L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call creates a new container and a new ad view and sets requested again; a view from an
     * earlier call is not destroyed here.
     */
    public View createView(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        this.container = new FrameLayout(context);
        loadAd(context);
        FrameLayout frameLayout = this.container;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683038736L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return frameLayout;
    }

    /**
     * Null until createView has run.
     */
    public CpuAdView getAdView() {
        long currentTimeMillis = System.currentTimeMillis();
        CpuAdView cpuAdView = this.adView;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683038736L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cpuAdView;
    }

    /**
     * Returns true only when an ad view exists and the SDK handled the key, so the caller
     * processes the key itself in every other case.
     */
    public boolean onKeyDown(int i, KeyEvent keyEvent) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.adView != null && this.adView.onKeyBackDown(i, keyEvent);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683038736L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public void pause() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adView != null) {
            this.adView.onPause();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683038736L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Requests fresh data on the existing view without setting requested, so the one-off
     * impression event is not sent again.
     */
    public void reload() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adView != null) {
            this.adView.requestData();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683038736L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resume() {
        long currentTimeMillis = System.currentTimeMillis();
        if (this.adView != null) {
            this.adView.onResume();
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683038736L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the state sink used by the error and impression callbacks; call it before createView
     * so early callbacks reach it.
     */
    @Override
    public void setLoading(StateListener stateListener) {
        long currentTimeMillis = System.currentTimeMillis();
        this.loading = stateListener;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683038736L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
