/*
 * Turns a position-config lookup into one ad id, delivered to an AdLoadCallback on the main
 * thread. A loaded config yields the first ad config entry's id. An empty config or a reported
 * failure falls back to an ad id preset with setAdId, and the callback sees a failure only when no
 * such id was set. Failures are also logged and reported as an event.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告加载
 */
public final class AdLoadHandler implements ConfigCallback {
    private final String logPrefix;
    private final AdLoadCallback callback;
    private String adId;
    private String tag;

    public AdLoadHandler(String logPrefix, AdLoadCallback callback) {
        this.logPrefix = logPrefix;
        this.callback = callback;
    }

    /**
     * On the fallback path a preset adId wins over the error, so onFailed runs only when adId is
     * empty. The field is read when the posted task runs, not when it is posted.
     */
    private void loadAd(final int code, final String message) {
        if (callback == null) {
            return;
        }
        ThreadHelper.postToMain(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(adId)) {
                    callback.onFailed(code, message);
                } else {
                    callback.onSuccess(adId);
                }
            }
        });
    }

    @Override
    public void onConfigLoaded(PositionConfigBean configBean) {
        if (configBean == null || configBean.getAdConfig() == null || configBean.getAdConfig().isEmpty()) {
            LogUtils.error(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            loadAd(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        LogUtils.debugChunks(tag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only the first entry is used, and this local shadows the adId field, which plays no part
        // on this path.
        final String adId = configBean.getAdConfig().get(0).getAdId();
        if (callback != null) {
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(adId);
                }
            });
        }
    }

    @Override
    public void onFailed(int code, String message) {
        LogUtils.error(tag, logPrefix + message);
        // Reports event type 3 with the prefix and message before taking the fallback.
        EventReporter5.getInstance(AppCore.getApplication()).reportAdEventSimple(3, logPrefix, "", "", message);
        loadAd(code, message);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * 广告加载回调
     */
    public static abstract class AdLoadCallback implements ConfigCallback {
        public abstract void onSuccess(String adId);

        @Override
        @Deprecated
        public final void onConfigLoaded(PositionConfigBean configBean) {

        }

        @Override
        public void onFailed(int code, String message) {

        }
    }
}
