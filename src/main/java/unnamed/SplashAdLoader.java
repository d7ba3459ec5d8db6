/*
 * Splash-ad variant of NativeAdLoader: it reports the SPLASH source type. When the ad state offers
 * a container view, wrapResult returns a new SplashAdView on that container instead of the
 * parent's result. Only the latest view is kept, and its animation is cancelled when a newer view
 * replaces it or the loader is destroyed.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Splash ad loader; wraps the result in a {@link SplashAdView} when a container is available.
 */
public class SplashAdLoader extends NativeAdLoader {

    /**
     * Latest view built by wrapResult; null before the first container-backed result and again
     * after destroy.
     */
    private unnamed.SplashAdView splashAdView;

    public SplashAdLoader(Context context, unnamed.AdProviderBase adProviderBase, PositionConfigBean.PositionConfigItem positionItem, unnamed.AdListener3 adListener, unnamed.AdState holder, String payload) {
        super(context, adProviderBase, positionItem, adListener, holder, payload);
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Parent cleanup runs first. Then the view's animation is stopped and the reference
        // dropped, so a second destroy does nothing more here.
        super.destroy();
        SplashAdView view = this.splashAdView;
        if (view != null) {
            view.cancelAnimation();
            this.splashAdView = null;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030551L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType value = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030551L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public unnamed.AdConfig3 wrapResult(unnamed.AdConfig3 result) {
        long startTime = System.currentTimeMillis();
        AdState adState = this.adState;
        ViewGroup container;
        // With no ad state or no container there is nothing to place a splash view on, so the
        // parent's wrapping is used.
        if (adState == null) {
            container = null;
        } else {
            container = adState.getContainer();
        }
        if (container == null) {
            AdConfig3 wrapped = super.wrapResult(result);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030551L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return wrapped;
        }
        SplashAdView view = new SplashAdView(this.context, container);
        SplashAdView previous = this.splashAdView;
        // The replaced view's animation is cancelled before the reference is overwritten, so the
        // old view stops animating.
        if (previous != null) {
            previous.cancelAnimation();
        }
        this.splashAdView = view;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030551L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
