/*
 * Makes the clickable view of a native banner act as a close button once ad data is bound. Binding
 * runs the parent's setNativeDate first and only then attaches the click. A click removes the
 * banner container from the view tree, and in some cases its parent too. It then tells the
 * controller's listener that the ad closed and reports the click to the analytics helper.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public abstract class BaseNativeAdView extends NativeBannerAd {


    public BaseNativeAdView(Context context, ViewGroup bannerContainer) {
        super(context, bannerContainer);
    }

    @Override
    public void setNativeDate(NativeAdController2<?> controller) {
        long start = System.currentTimeMillis();
        super.setNativeDate(controller);
        View closeView = getClickableView();
        if (controller != null && closeView != null) {
            closeView.setVisibility(View.VISIBLE);
            closeView.setOnClickListener(v -> onCloseClicked(controller, v));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031102L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @SensorsDataInstrumented
    private void onCloseClicked(NativeAdController2<?> controller, View view) {
        long start = System.currentTimeMillis();
        // The parent is detached only when its runtime class name equals one of four names from
        // StringDecoder.decode. Any exception there is ignored, so the container itself is still
        // detached below.
        ViewGroup parent = (ViewGroup) bannerContainer.getParent();
        if (parent != null) {
            try {
                String className = parent.getClass().getName();
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className) ||
                        StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className) ||
                        StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className) ||
                        StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)) {
                    ViewUtils.detachView(parent);
                }
            } catch (Exception ignored) {
            }
        }
        try {
            ViewUtils.detachView(bannerContainer);
        } catch (Exception ignored) {
        }
        // The listener is told only after the views are detached. It may be null, in which case no
        // close event is sent but the click is still tracked.
        AdListener3 bannerListener = controller.getAdListener();
        if (bannerListener != null) {
            bannerListener.onAdClosed();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031102L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
