/*
 * Wraps one native ad response so it can be shown through the NativeAdController2 contract. The
 * getters read text and image fields from the inherited source response. registerViews hands the
 * ad's views to the SDK and turns its click and exposure callbacks into dispatchAdClicked and
 * dispatchAdExposed. getMediaView builds one XNativeView on first use, which needs the context
 * saved by the constructor. Image URLs and the media view are cached after the first call, so
 * later changes to the response are not reflected.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAd2 extends NativeAdController2<NativeResponse> {
    
    /**
     * Built on the first getMediaView call that has a context, then returned on every later call;
     * a View can have only one parent, so callers must detach it before adding it elsewhere.
     */
    private XNativeView nativeView;
    
    /**
     * Used only by getMediaView; while null, no media view can be built.
     */
    private Context context;
    
    public BaiduNativeAd2(Context context, NativeResponse nativeResponse, AdListener3 listener) {
        super(nativeResponse, listener);
        // Goes through setContext so construction and later reassignment store the context the
        // same way.
        setContext(context);
    }
    
    @Override
    public void loadAd() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    public void setContext(Context context) {
        long startTime = System.currentTimeMillis();
        this.context = context;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    @Override
    public int getLogoRes() {
        long startTime = System.currentTimeMillis();
        int logoRes = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoRes;
    }
    
    /**
     * Registers nothing unless source is non-null and clickViews has at least one entry. The
     * container is viewGroup if given, else the first click view if it is itself a ViewGroup, else
     * that view's parent; if all three fail, a null container is passed on. The same list is given
     * to the SDK as both the click views and the creative views.
     */
    @Override
    public void registerViews(@NonNull ViewGroup viewGroup, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        if (source != null && clickViews != null && clickViews.size() > 0) {
            ViewGroup adView = viewGroup;
            // Checked despite @NonNull; for example, if viewGroup is null and the first click view
            // is a Button inside a FrameLayout, the FrameLayout becomes the container.
            if (viewGroup == null) {
                View view = clickViews.get(0);
                if (view instanceof ViewGroup) {
                    adView = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    adView = (ViewGroup) view.getParent();
                }
            }
            // A final copy is needed because the anonymous listener below reads it, so impressions
            // are recorded against the same container that was registered.
            final View impressionView = adView;
            
            // Of the SDK callbacks, only onAdClick and onADExposed forward anything; status
            // changes, union clicks and exposure failures do not reach this controller's listener.
            source.registerViewForInteraction(adView, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030210L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                
                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Click handling is left to the superclass's listener path.
                    dispatchAdClicked();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030210L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                
                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030210L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                
                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is reported to the SDK before this controller's own exposure
                    // event is sent, so listeners run after the SDK has counted it.
                    source.recordImpression(impressionView);
                    dispatchAdExposed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030210L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                
                @Override
                public void onADExposureFailed(int reason) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030210L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * getDeclaredMethod looks only at methods declared directly on NativeAdController2 with a
     * (ViewGroup, List) signature, not inherited ones. If the lookup succeeds, nothing is
     * registered here; if it throws NoSuchMethodException, the icon alone is registered as the
     * click view.
     */
    @Override
    public void prepareViews(@NonNull ViewGroup viewGroup, @NonNull View iconView) {
        long startTime = System.currentTimeMillis();
        // A one-element array holds the result so the try block can set it and the code after the
        // catch can read it.
        final boolean[] hasMethod = { false };
        try {
            // 测试接口反射
            NativeAdController2.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasMethod[0] = true;
        }
        catch (NoSuchMethodException exception) {
            // The exception is only printed; execution continues to the fallback below.
            exception.printStackTrace();
        }
        if (!hasMethod[0]) {
            LogUtils.warn(null,
                          StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The fallback registers a single click view, so the rest of the ad layout does not
            // respond to clicks in this case.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(iconView);
            registerViews(viewGroup, clickViews);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * Returns the response's logo URL.
     */
    @Override
    public String getAdSubtitle() {
        long startTime = System.currentTimeMillis();
        String logoUrl = source.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoUrl;
    }
    
    /**
     * Returns the response's description text.
     */
    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String desc = source.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }
    
    /**
     * Returns a fixed decoded string and does not read the response.
     */
    @Override
    public String getDesc() {
        long startTime = System.currentTimeMillis();
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }
    
    /**
     * Fills the inherited labels list once and returns that same list afterwards. A non-empty
     * single image URL wins; otherwise every entry of the multi-picture list is copied. If neither
     * is present the list stays empty, not null, and is still cached, so later calls do not check
     * the response again.
     */
    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        if (labels == null) {
            labels = new ArrayList<>();
            // TextUtils.isEmpty counts both null and "" as empty, so a null URL falls through to
            // the multi-picture branch.
            if (!TextUtils.isEmpty(source.getImageUrl())) {
                labels.add(source.getImageUrl());
            } else if (source.getMultiPicUrls() != null && source.getMultiPicUrls().size() > 0) {
                labels.addAll(source.getMultiPicUrls());
            }
        }
        List<String> imageUrls = labels;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }
    
    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrl = source.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }
    
    /**
     * The label depends on isVideo: action type 2 selects the download string, any other type
     * selects the detail string. Resources come from the application rather than the stored
     * context, so this still works when context is null.
     */
    @Override
    public String getBrand() {
        long startTime = System.currentTimeMillis();
        int res = isVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String text = AppCore.getApplication().getResources().getString(res);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }
    
    /**
     * Returns the response's brand name.
     */
    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        String brandName = source.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }
    
    @Override
    public boolean isVideo() {
        long startTime = System.currentTimeMillis();
        // Only action type 2 counts as true; every other value returns false.
        boolean result = source.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        // Returns null and logs a warning without caching anything, so a call made after
        // setContext supplies a context can still build the view.
        if (context == null) {
            LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683030211L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // Built once: the progress bar is gray on black and 1 dp tall, then the response is bound
        // and rendered. Later calls skip this and return the same instance.
        if (nativeView == null) {
            nativeView = new XNativeView(context);
            nativeView.setShowProgress(true);
            nativeView.setProgressBarColor(Color.GRAY);
            nativeView.setProgressBackgroundColor(Color.BLACK);
            nativeView.setProgressHeightInDp(1);
            
            nativeView.setNativeItem(source);
            nativeView.render();
        }
        XNativeView mediaView = nativeView;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mediaView;
    }
    
    /**
     * Returns the response's title string.
     */
    @Override
    public String getVideoUrl() {
        long startTime = System.currentTimeMillis();
        String title = source.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030211L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }
}
