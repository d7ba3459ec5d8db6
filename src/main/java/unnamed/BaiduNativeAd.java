/*
 * Adapts a Baidu SDK NativeResponse to the NativeAdController2 contract: text, image, icon and
 * logo data are read straight from the response, a video view is built on demand, and the SDK's
 * interaction callbacks are routed into the base class's exposure and click dispatch. The context
 * is stored at construction and is read only by getMediaView. Exposure and click events reach the
 * listener only after registerViews has handed the views to the SDK; prepareViews calls
 * registerViews itself only when a reflective lookup on the base class fails. Image URLs and the
 * video view are built once and then reused.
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

public class BaiduNativeAd extends NativeAdController2<NativeResponse> {
    /**
     * Set through setContext; getMediaView returns null while this is null.
     */
    private Context context;

    /**
     * 百度原生视频组件
     */
    public XNativeView videoView;

    /**
     * Source and listener go to the base class; the context is then stored through setContext.
     */
    public BaiduNativeAd(Context context, NativeResponse source, AdListener3 listener) {
        super(source, listener);
        setContext(context);
    }

    /**
     * 返回广告描述
     */
    @Override
    public String getTitle() {
        // Returns the response's description text, read from source.getDesc().
        long j = System.currentTimeMillis();
        String desc = source.getDesc();
        j = System.currentTimeMillis() - j;
        if (j > 1715683030206L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return desc;
    }

    /**
     * The result comes from StringDecoder and does not depend on source.
     */
    @Override
    public String getDesc() {
        long j = System.currentTimeMillis();
        String string = StringDecoder.decode(new byte[]{}, new byte[]{});
        
        j = System.currentTimeMillis() - j;
        if (j > 1715683030208L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    /**
     * Holds no loading step; the ad data arrives already wrapped in the NativeResponse given to
     * the constructor.
     */
    @Override
    public void loadAd() {
        long j = System.currentTimeMillis();
        
        j = System.currentTimeMillis() - j;
        if (j > 1715683030206L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void setContext(Context context) {
        long j = System.currentTimeMillis();
        this.context = context;
        j = System.currentTimeMillis() - j;
        if (j > 1715683030206L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * baidu需要展示baidu的logo
     */
    @Override
    public int getLogoRes() {
        long j = System.currentTimeMillis();
        int i = R.mipmap.ygsdk_baidu_ad_logo;
        j = System.currentTimeMillis() - j;
        if (j > 1715683030206L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return i;
    }

    /**
     * 通用化注册view
     */
    @Override
    public void registerViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        // Nothing is registered unless source is non-null and at least one clickable view is
        // given; an empty list leaves the ad without exposure or click callbacks.
        long j = System.currentTimeMillis();
        if (source != null && clickableViews != null && clickableViews.size() > 0) {
            ViewGroup adContainer = container;
            View adView = adContainer;
            // Fallback when no container is passed: the first clickable view is used if it is a
            // ViewGroup, otherwise its parent. For example, a lone TextView inside a LinearLayout
            // makes that LinearLayout the container. With no parent, both the container and the
            // exposed view become null.
            if (adContainer == null) {
                View firstView = clickableViews.get(0);
                if (firstView instanceof ViewGroup) {
                    adContainer = (ViewGroup) firstView;
                    adView = adContainer;
                } else if (firstView.getParent() != null) {
                    adContainer = (ViewGroup) firstView.getParent();
                    adView = adContainer;
                } else {
                    adView = null;
                    adContainer = null;
                }
            }
            // A final copy is needed so the anonymous listener can use it; it is the same view as
            // adContainer, or null.
            final View exposedView = adView;
            // The same list is passed for both view-list parameters, so every clickable view is
            // also given as the second set of views.
            source.registerViewForInteraction(
                    adContainer, clickableViews, clickableViews, new NativeResponse.AdInteractionListener() {

                        // Records the impression against the chosen view before dispatching, so
                        // the listener learns of exposure only once the SDK reports it.
                        @Override
                        public void onADExposed() {
                            long j = System.currentTimeMillis();
                            LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            source.recordImpression(exposedView);
                            dispatchAdExposed();
                            j = System.currentTimeMillis() - j;
                            if (j > 1715683030205L)
                                System.out.println(j
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        }

                        // Failure is not forwarded, so the listener gets no exposure event in this
                        // case.
                        @Override
                        public void onADExposureFailed(int i) {
                            long j = System.currentTimeMillis();
                            
                            j = System.currentTimeMillis() - j;
                            if (j > 1715683030205L)
                                System.out.println(j
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        }

                        // Only logged; no event goes to the listener.
                        @Override
                        public void onADStatusChanged() {
                            long j = System.currentTimeMillis();
                            LogUtils.warn(null, StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            j = System.currentTimeMillis() - j;
                            if (j > 1715683030205L)
                                System.out.println(j
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        }

                        // After logging, the click is forwarded through the base class's click
                        // dispatch.
                        @Override
                        public void onAdClick() {
                            long j = System.currentTimeMillis();
                            LogUtils.warn(null, StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            dispatchAdClicked();
                            j = System.currentTimeMillis() - j;
                            if (j > 1715683030203L)
                                System.out.println(j
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        }

                        // Only logged; unlike onAdClick, no click is dispatched.
                        @Override
                        public void onAdUnionClick() {
                            long j = System.currentTimeMillis();
                            LogUtils.warn(null, StringDecoder.decode(new byte[]{},
                                    new byte[]{}));
                            j = System.currentTimeMillis() - j;
                            if (j > 1715683030205L)
                                System.out.println(j
                                        + StringDecoder.decode(new byte[]{},
                                        new byte[]{}));
                        }
                    });
        }
        j = System.currentTimeMillis() - j;
        if (j > 1715683030206L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the response's Baidu logo URL; the getter is called twice, once for the log line and
     * once for the value returned.
     */
    @Override
    public String getAdSubtitle() {
        long j = System.currentTimeMillis();
        LogUtils.info(null, StringDecoder.decode(new byte[]{},
                new byte[]{}) + source.getBaiduLogoUrl());
        String string = source.getBaiduLogoUrl();
        j = System.currentTimeMillis() - j;
        if (j > 1715683030206L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return string;
    }

    /**
     * Builds the list once and caches it in the inherited labels field. A single image URL is
     * preferred; the multi-picture URLs are used only when it is empty. For example, an empty
     * image URL plus three multi-picture URLs gives a list of three. If neither has data, an empty
     * list is cached and returned on every later call without being rebuilt.
     */
    @Override
    public List<String> getImageUrls() {
        long j = System.currentTimeMillis();
        if (labels == null) {
            labels = new ArrayList<>();
            if (!TextUtils.isEmpty(source.getImageUrl())) {
                labels.add(source.getImageUrl());
            } else if (source.getMultiPicUrls() != null && source.getMultiPicUrls().size() > 0) {
                labels.addAll(source.getMultiPicUrls());
            }
        }
        List<String> imageUrls = labels;
        j = System.currentTimeMillis() - j;
        if (j > 1715683030206L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return imageUrls;
    }

    @Override
    public String getIconUrl() {
        long j = System.currentTimeMillis();
        // Passed through unchanged from the response.
        String iconUrl = source.getIconUrl();
        j = System.currentTimeMillis() - j;
        if (j > 1715683030206L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return iconUrl;
    }

    /**
     * Picks the download label when isVideo() is true and the detail label otherwise. The string
     * is read through the application's resources, not the stored context.
     */
    @Override
    public String getBrand() {
        long j = System.currentTimeMillis();
        int i = isVideo() ? R.string.baidu_ad_btn_ad_download : R.string
                .baidu_ad_btn_ad_detail;
        String string = AppCore.getApplication().getResources().getString(i);
        j = System.currentTimeMillis() - j;
        if (j > 1715683030207L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return string;

    }

    /**
     * Returns the brand name reported by the response.
     */
    @Override
    public String getCallToAction() {
        long j = System.currentTimeMillis();
        String brandName = source.getBrandName();
        j = System.currentTimeMillis() - j;
        if (j > 1715683030208L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return brandName;
    }

    /**
     * Returns null without creating a view when the response has no video URL or a duration of
     * zero or less.
     */
    @Override
    public View getMediaView() {
        long j = System.currentTimeMillis();
        if (TextUtils.isEmpty(source.getVideoUrl()) || source.getDuration() <= 0) {
            LogUtils.info(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            j = System.currentTimeMillis() - j;
            if (j > 1715683030208L)
                System.out.println(j
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // A missing context blocks creation of the video view, so null is returned.
        if (context == null) {
            LogUtils.warn(null, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            j = System.currentTimeMillis() - j;
            if (j > 1715683030208L)
                System.out.println(j
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        // First call only: styles the progress bar as a 1 dp gray bar on black, binds the response
        // and renders. Later calls return the existing view without rendering again.
        if (this.videoView == null) {
            this.videoView = new XNativeView(context);
            //是否显示进度
            videoView.setShowProgress(true);
            //进度颜色
            videoView.setProgressBarColor(Color.GRAY);
            //未播放区域颜色
            videoView.setProgressBackgroundColor(Color.BLACK);
            //进度高度
            videoView.setProgressHeightInDp(1);
            this.videoView.setNativeItem(source);
            this.videoView.render();
        }

        XNativeView nativeView = videoView;
        j = System.currentTimeMillis() - j;
        if (j > 1715683030208L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return nativeView;
    }

    /**
     * 基类未声明对应的注册方法时，直接以该view注册交互事件
     */
    @Override
    public void prepareViews(@NonNull ViewGroup container, @NonNull View clickViews) {
        long j = System.currentTimeMillis();
        boolean containsMethod = false;
        try {
            NativeAdController2.class.getDeclaredMethod(StringDecoder.decode(new byte[]{},
                    new byte[]{}), ViewGroup.class, List.class);
            containsMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

        if (!containsMethod) {
            LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> list = new ArrayList<>();
            list.add(clickViews);
            registerViews(container, list);
        }
        j = System.currentTimeMillis() - j;
        if (j > 1715683030206L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public boolean isVideo() {
        long j = System.currentTimeMillis();
        // True only when the response's action type equals 2; any other value gives false. This
        // result also drives the button label in getBrand.
        boolean result = source.getAdActionType() == 2;
        j = System.currentTimeMillis() - j;
        if (j > 1715683030208L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    @Override
    public String getVideoUrl() {
        long j = System.currentTimeMillis();
        // Returns the response's title text.
        String title = source.getTitle();
        j = System.currentTimeMillis() - j;
        if (j > 1715683030206L)
            System.out.println(j
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
    }
}
