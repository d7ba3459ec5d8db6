/*
 * Splash ad source built on TtFeedAdLoader that reports its type as SPLASH. When wrapping a loaded
 * result, it returns a SplashAdView over the container from adState if there is one. With no
 * container, it falls back to the parent's wrapping. The last view is kept in splashView so that
 * its animation can be cancelled when the view is replaced or the source is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 开屏广告
 */
public class SplashAdSource extends TtFeedAdLoader {
    /**
     * The latest view returned by wrapResult. It is null before any wrap that has a container,
     * after a wrap without one, and after destroy.
     */
    private SplashAdView splashView;

    public SplashAdSource(Context context
        , AdProviderBase provider
        , PositionConfigBean.PositionConfigItem configItem
        , AdListener3 AdListener3
        , AdState AdState
        , String sceneAdId) {
        // All arguments go unchanged to the parent, which is assumed to store the context and the
        // ad state that wrapResult reads later.
        super(context, provider, configItem, AdListener3, AdState, sceneAdId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public void destroy() {
        // 耗时打印
        long startTime = System.currentTimeMillis();
        // Parent teardown runs first, then the view's animation is cancelled and the reference is
        // dropped, so a second destroy skips the view step.
        super.destroy();
        if (splashView != null) {
            splashView.cancelAnimation();
            splashView = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030467L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The AdConfig argument is used only on the path with no container. When a container exists, a
     * new SplashAdView made from the context and that container is returned instead, which the
     * return type requires to be an AdConfig3.
     */
    @Override
    public AdConfig3 wrapResult(AdConfig3 AdConfig) {
        long startTime = System.currentTimeMillis();
        ViewGroup container = null;
        // A null adState is treated like a missing container.
        if (adState != null) {
            container = adState.getContainer();
        }
        if (container == null) {
            AdConfig3 result = super.wrapResult(AdConfig);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            SplashAdView splashAdView = new SplashAdView(context, container);
            // The previous view's animation is stopped before it is replaced, so a second wrap
            // does not leave the first view animating.
            if (this.splashView != null) {
                this.splashView.cancelAnimation();
            }
            this.splashView = splashAdView;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030466L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this.splashView;
        }
    }
}
