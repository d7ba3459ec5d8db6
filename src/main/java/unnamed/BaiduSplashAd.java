/*
 * Wraps the Baidu SDK splash ad as one ad loader. loadAd builds a request sized to the screen,
 * creates the SDK SplashAd with an interaction listener and starts loading, and doShow later
 * places the loaded ad into the container held by adState. The SDK's callbacks come back through
 * the anonymous listener, which turns a cache success into an eCPM update plus onAdLoaded, clicks
 * and dismissals into onAdClicked and onAdClosed, and failures into a reported load failure
 * followed by destroy. Bidding outcomes go back to the SDK: biddingSuccess when the ad is
 * presented, and biddingFail from reportBiddingFail. The listener reaches the outer instance only
 * through the static accessors at the end, each of which reads one field or forwards one call.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.SplashAd;
import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Splash-format loader whose SDK-specific state is the single SplashAd below; listener, codeId,
 * logTag and adState come from BaseSdkAdLoader.
 */
public class BaiduSplashAd extends BaseSdkAdLoader {

    /**
     * Assigned only in loadAd, so it stays null until loading starts, and destroy, doShow and
     * reportBiddingFail must be read with that in mind.
     */
    private SplashAd splashAd;

    /**
     * Passes every argument straight to the base loader and creates no SDK object yet; that waits
     * for loadAd.
     */
    public BaiduSplashAd(Context context, AdProviderBase provider, PositionConfigBean.PositionConfigItem positionItem, AdListener3 adListener, AdState adState, String adId) {
        super(context, provider, positionItem, adListener, adState, adId);
    }

    /**
     * Runs the base cleanup first, then releases the SDK ad. The null check covers a loader that
     * is destroyed before loadAd ever ran. The field keeps its reference after the SDK destroy
     * call.
     */
    @Override
    public void destroy() {
        long StartTime= System.currentTimeMillis();
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030213L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds no splash-specific rule; enablement is decided entirely by the base loader.
     */
    @Override
    public boolean isEnabled() {
        long StartTime= System.currentTimeMillis();
        boolean enabled = super.isEnabled();
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030214L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Always reports SPLASH, which is how the shared ad core classifies this loader.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long StartTime= System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030213L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Each call builds a fresh request and a new SplashAd, replacing any earlier one in the field
     * without destroying it.
     */
    @Override
    public void loadAd() {
        long StartTime= System.currentTimeMillis();

        // The requested size is the current screen size in dp from the application resources'
        // configuration, so the ad is sized for a full-screen splash.
        RequestParameters requestParameters = createRequestBuilder().setHeight(AppContextHolder.getResources().getConfiguration().screenHeightDp)
                .setWidth(AppContextHolder.getResources().getConfiguration().screenWidthDp)
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .addExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();
        // The ad is built on the application context, not an Activity; the Activity only matters
        // later in doShow, where the container is used.
        splashAd = new SplashAd(AppContextHolder.getApplicationContext(), codeId, requestParameters, new SplashInteractionListener() {
            @Override
            public void onADLoaded() {
                long StartTime= System.currentTimeMillis();
                long TimeEnd= System.currentTimeMillis()-StartTime;
                if(TimeEnd>1715683030212L){
                    System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdCacheFailed() {
                long StartTime= System.currentTimeMillis();
                long TimeEnd= System.currentTimeMillis()-StartTime;
                if(TimeEnd>1715683030213L){
                    System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The load-complete signal for callers. The eCPM is updated before onAdLoaded fires,
            // so a listener that compares prices on load already sees this ad's price.
            @Override
            public void onAdCacheSuccess() {
                long StartTime= System.currentTimeMillis();
                LogUtils.info(getLoadedPosId(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The SDK's eCPM level goes through parsePrice and then reportEcpm, which
                // autoboxes the double into updateEcpm; this runs only when the base loader
                // considers the ad loaded.
                if (isLoaded()) {
                    double price = parsePrice(getSplashAd(BaiduSplashAd.this).getECPMLevel());
                    reportEcpm(BaiduSplashAd.this, price);
                }
                // Both accessors return the same adListener field, so the null check guards the
                // call that follows.
                if (getAdLoadedListener(BaiduSplashAd.this) != null) {
                    getLoadedListener(BaiduSplashAd.this).onAdLoaded();
                }
                long TimeEnd= System.currentTimeMillis()-StartTime;
                if(TimeEnd>1715683030213L){
                    System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Forwards the SDK click to the shared listener as onAdClicked, after logging under
            // logTag.
            @Override
            public void onAdClick() {
                long StartTime= System.currentTimeMillis();
                LogUtils.info(getClickPosId(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getAdListener and getClickListener both read adListener, so this is a plain null
                // guard.
                if (getAdListener(BaiduSplashAd.this) != null) {
                    getClickListener(BaiduSplashAd.this).onAdClicked();
                }
                long TimeEnd= System.currentTimeMillis()-StartTime;
                if(TimeEnd>1715683030213L){
                    System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A dismissal of the splash becomes onAdClosed on the shared listener; no SDK cleanup
            // happens on this path.
            @Override
            public void onAdDismissed() {
                long StartTime= System.currentTimeMillis();
                LogUtils.info(getDismissPosId(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (getDismissedListener(BaiduSplashAd.this) != null) {
                    getClosedListener(BaiduSplashAd.this).onAdClosed();
                }
                long TimeEnd= System.currentTimeMillis()-StartTime;
                if(TimeEnd>1715683030213L){
                    System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The failure is logged with the SDK's error text appended, reported through
            // reportLoadFailure, and the ad is then destroyed.
            @Override
            public void onAdFailed(String error) {
                long StartTime= System.currentTimeMillis();
                LogUtils.error(getFailPosId(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                // Reporting comes before releaseAd so the failure is recorded while the SDK object
                // still exists; releaseAd runs this class's destroy, which also destroys the
                // SplashAd.
                handleAdFailure(BaiduSplashAd.this, error);
                releaseAd(BaiduSplashAd.this);
                long TimeEnd= System.currentTimeMillis()-StartTime;
                if(TimeEnd>1715683030213L){
                    System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Called when the splash is shown. It notifies the listener and then tells the SDK the
            // ad won its bid at its own eCPM level.
            @Override
            public void onAdPresent() {
                long StartTime= System.currentTimeMillis();
                LogUtils.info(getPresentPosId(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The presentation is passed on through the listener's onAdExpired method, guarded
                // by the same adListener null check used elsewhere.
                if (getPresentCheckListener(BaiduSplashAd.this) != null) {
                    getPresentListener(BaiduSplashAd.this).onAdExpired();
                }
                // The null check keeps the bidding report from running on a loader whose SDK ad
                // was never created.
                if (getSplashAd(BaiduSplashAd.this) != null) {
                    LogUtils.debugChunks(getPresentLogPosId(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getProvider().getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdId(BaiduSplashAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getSplashAd(BaiduSplashAd.this).getECPMLevel());
                    // The win price sent back is the ad's own getECPMLevel value, the same value
                    // logged just above.
                    getSplashAd(BaiduSplashAd.this).biddingSuccess(getSplashAd(BaiduSplashAd.this).getECPMLevel());
                }
                long TimeEnd= System.currentTimeMillis()-StartTime;
                if(TimeEnd>1715683030213L){
                    System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Landing-page close is only logged; no listener method is called.
            @Override
            public void onLpClosed() {
                long StartTime= System.currentTimeMillis();
                LogUtils.info(getLpClosedPosId(BaiduSplashAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long TimeEnd= System.currentTimeMillis()-StartTime;
                if(TimeEnd>1715683030213L){
                    System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // The app SID from the app configuration is set after construction and before load, so the
        // SDK request carries it.
        splashAd.setAppSid(AppCore.getAppConfig().getBaiduAppSid());

        // Loading is asynchronous; the outcome arrives later through onAdCacheSuccess or
        // onAdFailed.
        splashAd.load();
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030213L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shows the ad inside the container that adState holds. It assumes loadAd has already run,
     * because splashAd is assigned only there.
     */
    @Override
    public void doShow(Activity activity) {
        long StartTime= System.currentTimeMillis();
        // With no container there is nowhere to place the splash, so the attempt is logged and
        // reported as a load failure, and show is never called.
        if (adState.getContainer() == null) {
            String errorMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
            LogUtils.error(logTag, errorMessage);
            reportLoadFailure(errorMessage);
            long TimeEnd= System.currentTimeMillis()-StartTime;
            if(TimeEnd>1715683030213L){
                System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The SDK renders into the supplied container, not into the Activity passed to this
        // method.
        splashAd.show(adState.getContainer());
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030213L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a nested field of the SDK ad by reflection.
     *
     * @return raw data object
     * @throws Throwable reflect exception
     */
    @Override
    public Object loadRawData() throws Throwable {
        // Walks two levels of private SDK fields: first an inner object held by splashAd, then a
        // field of that object. If either field is absent, the reflection error propagates to the
        // caller through the declared Throwable.
        long StartTime= System.currentTimeMillis();
        Object innerObject = ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        // The second lookup runs on the object from the first, so that object must not be null for
        // a value to come back.
        Object rawData = ReflectUtils.reflect(innerObject).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030213L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rawData;
    }

    /**
     * The base loader handles its share of the lost bid first; the SDK is then told about the loss
     * only if an ad object exists.
     */
    @Override
    public void reportBiddingFail(AdLoader winner) {
        long StartTime= System.currentTimeMillis();
        super.reportBiddingFail(winner);
        if (splashAd != null) {
            // The status string and the result map built from the winning loader are taken from
            // the base loader and passed to biddingFail unchanged, after being logged together
            // with the provider name and codeId.
            String priceStatus = getPriceStatus();
            HashMap bidResultMap = buildBidResultMap(winner);
            LogUtils.debugChunks(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getProvider().getProviderName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + priceStatus + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidResultMap.toString());
            splashAd.biddingFail(priceStatus, bidResultMap);
        }
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030213L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Static accessors used by the interaction listener

    public static AdListener3 getAdListener(BaiduSplashAd ad) {
        // Returns the instance's adListener so the anonymous listener can test it for null before
        // a click is forwarded.
        long StartTime= System.currentTimeMillis();
        AdListener3 object = ad.adListener;
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030214L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;

    }

    /**
     * Returns logTag; used as the log tag for dismissals.
     */
    public static String getDismissPosId(BaiduSplashAd ad) {
        long StartTime= System.currentTimeMillis();
        String object = ad.logTag;
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030214L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;

    }

    /**
     * Returns logTag; used as the log tag for clicks.
     */
    public static String getClickPosId(BaiduSplashAd ad) {
        long StartTime= System.currentTimeMillis();
        String object = ad.logTag;
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030214L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;

    }

    /**
     * Forwards the SDK error text to reportLoadFailure on the given loader.
     */
    public static void handleAdFailure(BaiduSplashAd ad, String errorMessage) {
        long StartTime= System.currentTimeMillis();
        ad.reportLoadFailure(errorMessage);
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030214L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns logTag; used when a landing page closes.
     */
    public static String getLpClosedPosId(BaiduSplashAd ad) {
        long StartTime= System.currentTimeMillis();
        String object = ad.logTag;
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030214L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;

    }

    /**
     * Returns logTag; used when a failure is logged.
     */
    public static String getFailPosId(BaiduSplashAd ad) {
        long StartTime= System.currentTimeMillis();
        String object = ad.logTag;
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030214L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;

    }

    /**
     * Returns logTag; used when a cache success is logged.
     */
    public static String getLoadedPosId(BaiduSplashAd ad) {
        long StartTime= System.currentTimeMillis();
        String object = ad.logTag;
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030214L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;

    }

    /**
     * Returns logTag; used for the bidding-success log line.
     */
    public static String getPresentLogPosId(BaiduSplashAd ad) {
        long StartTime= System.currentTimeMillis();
        String object = ad.logTag;
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030214L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;

    }

    /**
     * Returns adListener; the target of onAdClicked.
     */
    public static AdListener3 getClickListener(BaiduSplashAd ad) {
        long StartTime= System.currentTimeMillis();
        AdListener3 object = ad.adListener;
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030214L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;

    }

    /**
     * Returns codeId, the ad unit id that was passed to the SplashAd constructor.
     */
    public static String getAdId(BaiduSplashAd ad) {
        long StartTime= System.currentTimeMillis();
        String object = ad.codeId;
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030214L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;

    }

    /**
     * Returns adListener; used for the null check on dismissal.
     */
    public static AdListener3 getDismissedListener(BaiduSplashAd ad) {
        long StartTime= System.currentTimeMillis();
        AdListener3 object = ad.adListener;
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030214L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;

    }

    /**
     * Returns adListener; used for the null check on presentation.
     */
    public static AdListener3 getPresentCheckListener(BaiduSplashAd ad) {
        long StartTime= System.currentTimeMillis();
        AdListener3 object = ad.adListener;
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030214L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;

    }

    /**
     * Returns adListener; the target of onAdLoaded.
     */
    public static AdListener3 getLoadedListener(BaiduSplashAd ad) {
        long StartTime= System.currentTimeMillis();
        AdListener3 object = ad.adListener;
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030214L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;

    }

    /**
     * Returns adListener; the target of the presentation call.
     */
    public static AdListener3 getPresentListener(BaiduSplashAd ad) {
        long StartTime= System.currentTimeMillis();
        AdListener3 object = ad.adListener;
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030214L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;

    }

    /**
     * Returns adListener; the target of onAdClosed.
     */
    public static AdListener3 getClosedListener(BaiduSplashAd ad) {
        long StartTime= System.currentTimeMillis();
        AdListener3 object = ad.adListener;
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030214L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;

    }

    /**
     * Returns logTag; used when a presentation is logged.
     */
    public static String getPresentPosId(BaiduSplashAd ad) {
        long StartTime= System.currentTimeMillis();
        String object = ad.logTag;
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030214L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;

    }

    /**
     * Returns the current SplashAd, which is null before loadAd has run; the presentation callback
     * checks for that.
     */
    public static SplashAd getSplashAd(BaiduSplashAd ad) {
        long StartTime= System.currentTimeMillis();
        SplashAd object = ad.splashAd;
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030214L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;

    }

    /**
     * Runs the loader's overridden destroy, so both the base cleanup and the SDK destroy take
     * place.
     */
    public static void releaseAd(BaiduSplashAd ad) {
        long StartTime= System.currentTimeMillis();
        ad.destroy();
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030214L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; used for the null check on a cache success.
     */
    public static AdListener3 getAdLoadedListener(BaiduSplashAd ad) {
        long StartTime= System.currentTimeMillis();
        AdListener3 object = ad.adListener;
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030214L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;

    }

    /**
     * Passes the parsed price to updateEcpm; the double from the cache-success callback arrives
     * here autoboxed as a Double.
     */
    public static void reportEcpm(BaiduSplashAd ad, Double basePrice) {
        long StartTime= System.currentTimeMillis();
        ad.updateEcpm(basePrice);
        long TimeEnd= System.currentTimeMillis()-StartTime;
        if(TimeEnd>1715683030214L){
            System.out.println(TimeEnd+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
