/*
 * Wraps the Baidu NativeCPUManager to fetch content pages for one scene code and hand them to a
 * ContentListener2 as BaiduCpuContent items. The constructor reads the builder and builds the
 * manager with its callbacks, and it must get that far before loadContent does anything.
 * loadContent then requests the page numbered by pendingRequests and arms a one-shot retry on a
 * main-thread handler. Either SDK result callback cancels that retry, and an error rolls the page
 * counter back so the same page is asked for next time. The loading flag lets the load event fire
 * at most once per loadContent call.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * CPU内容加载实现
 */
public final class CpuContentLoader {

    /**
     * Null when the constructor returned early; loadContent checks this before making any request.
     */
    private NativeCPUManager cpuManager;

    private int slotId;

    /**
     * Bound to the main looper, so the retry runs on the main thread; it is also null after an
     * early constructor return.
     */
    private Handler handler;

    /**
     * Taken from builder.getPageCount(); it is both the SDK request timeout and, plus 1000 ms, the
     * retry delay.
     */
    private int timeoutMillis;
    /**
     * Page number for the next request: loadContent increments it before loadAd, and onAdError
     * decrements it. Example: 0, then loadContent asks for page 1, an error drops it back to 0,
     * and the next loadContent asks for page 1 again; a success leaves it at 1, so the next call
     * asks for page 2.
     */
    private int pendingRequests = 0;

    /**
     * Set by loadContent and cleared by the first non-empty onAdLoaded after it; errors leave it
     * set.
     */
    private boolean loading;

    /**
     * Any early return leaves cpuManager null, so later loadContent calls only log. A null builder
     * logs slotId while it still holds its default 0, and an empty source ID is reported to the
     * listener as an error.
     */
    public CpuContentLoader(Context context, final ContentRequestBuilder builder, final ContentListener2 listener) {
        if (builder == null) {
            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            return;
        }
        handler = new Handler(Looper.getMainLooper());
        slotId = builder.getSceneCode();
        String appid = builder.getSourceId();
        timeoutMillis = builder.getPageCount();
        if (TextUtils.isEmpty(appid)) {
            if (listener != null) {
                listener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The flag is raised only around construction and is reset to false at the end, so a new
        // loader starts out not loading.
        loading = true;
        CpuAdListenerBase adListener = new CpuAdListenerBase() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> ads) {
                long currentTimeMillis = System.currentTimeMillis();
                // Clears every pending runnable on this loader's own handler, including the retry
                // posted by loadContent, so no retry fires after an answer has arrived.
                getHandler(CpuContentLoader.this).removeCallbacksAndMessages(null);
                LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(CpuContentLoader.this));
                if (ads != null && !ads.isEmpty()) {
                    // Each SDK item is wrapped and given the builder's config before it reaches
                    // the listener.
                    List<ContentInfo> contentSources = new ArrayList<>();
                    for (IBasicCPUData cpuData : ads) {
                        BaiduCpuContent cpuContent = new BaiduCpuContent(cpuData);
                        cpuContent.setContentConfig(builder.getConfig());
                        contentSources.add(cpuContent);
                    }
                    // Only the first successful response after loadContent sends the event;
                    // clearing the flag suppresses it when the retried request also answers.
                    if (isLoading(CpuContentLoader.this)) {
                        EventTracker.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .setContentConfig(builder.getConfig())
                                .send();
                        setLoading(CpuContentLoader.this, false);
                    }
                    if (listener != null) {
                        // The scene code is passed back as the content ID string.
                        listener.onLoadedContent(String.valueOf(getSlotId(CpuContentLoader.this)), contentSources);
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715683038735l) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // A null or empty list is reported as an error, but unlike onAdError it leaves
                    // pendingRequests unchanged.
                    if (listener != null) {
                        listener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1715683038735l) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onAdError(String message, int code) {
                long currentTimeMillis = System.currentTimeMillis();
                getHandler(CpuContentLoader.this).removeCallbacksAndMessages(null);
                LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + getSlotId(CpuContentLoader.this));
                LogUtil.logErrorWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                if (listener != null) {
                    // Messages that contain a specific marker text are replaced by a fixed error
                    // string, and all others are passed through unchanged.
                    if (!TextUtils.isEmpty(message) && message.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        listener.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        listener.onLoadedContentError(message);
                    }
                }
                // Rolls back the page number that loadContent advanced, so the next load asks for
                // this page again.
                decrementPendingRequests(CpuContentLoader.this);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715683038735l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> eventData, NativeCPUManager.DataPostBackListener listener) {
                long currentTimeMillis = System.currentTimeMillis();

                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715683038735l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }

            @Override
            public void onExitLp() {
                long currentTimeMillis = System.currentTimeMillis();

                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1715683038735l) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The source ID serves as the app ID. Page size comes from getListCount, the SDK timeout
        // from getPageCount, and request parameters from buildRequest.
        cpuManager = new NativeCPUManager(context, appid, adListener);
        cpuManager.setPageSize(builder.getListCount());
        cpuManager.setRequestTimeoutMillis(builder.getPageCount());
        cpuManager.setRequestParameter(builder.buildRequest());
        loading = false;
    }


    /**
     * Each call advances the page and posts one retry. Two calls made before any answer post two
     * retries, and the first callback cancels both together.
     */
    public void loadContent() {
        long currentTimeMillis = System.currentTimeMillis();
        if (cpuManager == null) {
            LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715683038736l) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        pendingRequests++;
        loading = true;

        // Requests page pendingRequests for slotId. If no callback arrives within timeoutMillis +
        // 1000 ms (for example 5000 gives 6000 ms), the posted runnable calls requestNextPage.
        cpuManager.loadAd(pendingRequests, slotId, true);
        // 设置超时
        handler.postDelayed(() -> requestNextPage(), timeoutMillis + 1000);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683038736l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reissues the same page number without incrementing it and posts no further retry, so each
     * loadContent gets at most one retry. It relies on loadContent having already checked
     * cpuManager.
     */
    private void requestNextPage() {
        long currentTimeMillis = System.currentTimeMillis();
        LogUtil.logDebugMessage(StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId);
        cpuManager.loadAd(pendingRequests, slotId, true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683038736l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * These static accessors let the anonymous SDK listener read and change this loader's private
     * fields; each one is a single field read or write.
     */
    public static boolean isLoading(CpuContentLoader cpuContentLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean result = cpuContentLoader.loading;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683038736l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static boolean setLoading(CpuContentLoader cpuContentLoader, boolean value) {
        long currentTimeMillis = System.currentTimeMillis();
        cpuContentLoader.loading = value;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683038736l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Post-decrement returns the value before the change; for example, a count of 3 returns 3 and
     * leaves 2.
     */
    public static int decrementPendingRequests(CpuContentLoader cpuContentLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        int previous = cpuContentLoader.pendingRequests--;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683038736l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return previous;
    }

    public static int getSlotId(CpuContentLoader cpuContentLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        int result = cpuContentLoader.slotId;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683038736l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Could only return null after an early constructor return, but the callbacks that call it are
     * created after the handler is set.
     */
    public static Handler getHandler(CpuContentLoader cpuContentLoader) {
        long currentTimeMillis = System.currentTimeMillis();
        Handler result = cpuContentLoader.handler;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683038736l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
