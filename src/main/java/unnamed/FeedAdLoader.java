/*
 * Loads one feed ad through the KsAdSDK load manager and shows it inside the ad state's container
 * view. onLoadReady configures a scene for a single ad and defers loadFeedAd through runWhenReady.
 * The asynchronous SDK callback either marks and reports a failure or stores the ad in feedAd,
 * mutes it, builds interactionListener to forward events to adListener, and then signals
 * onAdLoaded. doShow and loadRawData both depend on feedAd from that successful callback, so they
 * must run after it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Builds on KsBiddingAdapter for scene building, deferred execution, failure marking and
 * reporting, and shares its adState, adListener and logTag fields.
 */
public class FeedAdLoader extends KsBiddingAdapter {

    public FeedAdLoader(Context context, AdProviderBase adProviderBase, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener3 adListener, AdState adState, String str) {
        super(context, adProviderBase, positionConfigItem, adListener, adState, str);
    }

    /**
     * Holds the first ad of the last successful load and stays null until then; doShow does
     * nothing while it is null.
     */
    private KsFeedAd feedAd;

    /**
     * Created once per successful load, attached straight away, and attached again in doShow just
     * before the view is added.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    @Override
    public void onLoadReady() {
        long currentTime = System.currentTimeMillis();
        final KsScene.Builder builder = buildScene();
        builder.adNum(1);
        if (adState != null && adState.getContainer() != null) {
            int containerW = adState.getContainer().getWidth();
            if (containerW != 0){
                builder.width(containerW);
            }
        }
        // The configured builder is captured as final, so the deferred call loads the same scene
        // once runWhenReady lets it run.
        runWhenReady(() -> FeedAdLoader.this.loadFeedAd(builder));
        long elapsedTime = System.currentTimeMillis() - currentTime;
        if (elapsedTime > 1715683031263L) {
            System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 加载广告素材
     * @param builder 场景builder
     */
    private void loadFeedAd(KsScene.Builder builder) {
        long currentTime = System.currentTimeMillis();
        // The request is asynchronous, and exactly one of onError or onFeedAdLoad receives the
        // result later.
        KsAdSDK.getLoadManager().loadConfigFeedAd(builder.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                long currentTime = System.currentTimeMillis();
                LogUtils.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Marks the adapter as failed before reporting the failure, using the same order
                // as the empty-result path below.
                markLoadFailed();
                reportLoadFailure(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsedTime = System.currentTimeMillis() - currentTime;
                if (elapsedTime > 1715683031262L) {
                    System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                long currentTime = System.currentTimeMillis();
                LogUtils.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list or a null first element all count as a failure. For
                // example, [null, ad] fails because only index 0 is ever used.
                if (list == null || list.size() <= 0 || list.get(0) == null) {
                    markLoadFailed();
                    reportLoadFailure(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // Only the first ad is kept, matching adNum(1) in onLoadReady.
                    feedAd = list.get(0);
                    // The ad's media extra info is passed to setExtraData before any listener is
                    // notified.
                    setExtraData(feedAd.getMediaExtraInfo());
                    //将广告声音静音处理
                    feedAd.setVideoSoundEnable(false);
                    // Turns SDK interaction events into adListener calls, checking adListener for
                    // null each time because it may be absent.
                    interactionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onDislikeClicked() {
                            long currentTime = System.currentTimeMillis();
                            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                            long elapsedTime = System.currentTimeMillis() - currentTime;
                            if (elapsedTime > 1715683031262L) {
                                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long currentTime = System.currentTimeMillis();
                            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdExpired();
                            }
                            long elapsedTime = System.currentTimeMillis() - currentTime;
                            if (elapsedTime > 1715683031262L) {
                                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdClicked() {
                            long currentTime = System.currentTimeMillis();
                            LogUtils.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                            long elapsedTime = System.currentTimeMillis() - currentTime;
                            if (elapsedTime > 1715683031262L) {
                                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                            long currentTime = System.currentTimeMillis();

                            long elapsedTime = System.currentTimeMillis() - currentTime;
                            if (elapsedTime > 1715683031262L) {
                                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                            long currentTime = System.currentTimeMillis();

                            long elapsedTime = System.currentTimeMillis() - currentTime;
                            if (elapsedTime > 1715683031262L) {
                                System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                            }
                        }
                    };
                    //设置广告互动监听器，监听广告状态
                    feedAd.setAdInteractionListener(interactionListener);

                    // onAdLoaded fires only on this success path, never after a failure.
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                long elapsedTime = System.currentTimeMillis() - currentTime;
                if (elapsedTime > 1715683031262L) {
                    System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
                }
            }

        });
        long elapsedTime = System.currentTimeMillis() - currentTime;
        if (elapsedTime > 1715683031263L) {
            System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public Object loadRawData() throws Throwable {
        long currentTime = System.currentTimeMillis();
        Field declaredField = feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(feedAd);
        long elapsedTime = System.currentTimeMillis() - currentTime;
        if (elapsedTime > 1715683031263L) {
            System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void doShow(Activity activity) {
        long currentTime = System.currentTimeMillis();
        if (feedAd != null && activity != null) {
            //设置Feed流广告物料的交互监听器
            if (feedAd.getFeedView(activity).getParent() == null && adState != null && adState.getContainer() != null){
                feedAd.setAdInteractionListener(interactionListener);
                adState.getContainer().addView(feedAd.getFeedView(activity));
            }
        }
        long elapsedTime = System.currentTimeMillis() - currentTime;
        if (elapsedTime > 1715683031263L) {
            System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean isBiddingEnabled() {
        long currentTime = System.currentTimeMillis();
        boolean enabled = true;
        long elapsedTime = System.currentTimeMillis() - currentTime;
        if (elapsedTime > 1715683031263L) {
            System.out.println(elapsedTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return enabled;
    }
}
