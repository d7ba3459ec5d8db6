/*
 * Adapts a Baidu NativeResponse to the NativeAdController2 interface by mapping each accessor onto
 * a response field or a bundled resource. Most getters read the wrapped source on every call, but
 * getImageUrls builds the labels list once and reuses it. registerViews hands the views to the SDK
 * and turns its exposure and click callbacks into dispatchAdExposed and dispatchAdClicked.
 * prepareViews routes into registerViews only when NativeAdController2 declares no method of a
 * certain name taking (ViewGroup, List). Every method wraps its work in the same elapsed-time
 * print check.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

public class BaiduNativeAdapter extends NativeAdController2<NativeResponse> {
    /**
     * The base constructor receives the response that the getters below read as source.
     */
    public BaiduNativeAdapter(NativeResponse source, AdListener3 listener) {
        super(source, listener);
    }

    /**
     * 返回广告的描述文本
     *
     * @return 广告描述
     */
    @Override
    public String getTitle() {
        // Measures the call in milliseconds and prints it with a decoded suffix only past the
        // fixed threshold; the same pattern wraps every method below.
        long startTime = System.currentTimeMillis();
        // Returns the response's description, while getVideoUrl returns its title.
        String desc = source.getDesc();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030209L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return desc;
    }

    /**
     * 返回固定的文本
     *
     * @return 解码后的文本
     */
    @Override
    public String getDesc() {
        long startTime = System.currentTimeMillis();
        // The text is decoded from the two byte arrays on each call rather than read from the
        // response.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030209L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return text;
    }

    /**
     * 加载当前广告
     */
    @Override
    public void loadAd() {
        // Makes no SDK request; the body only times itself.
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030209L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取广告来源的Logo
     *
     * @return 广告来源的Logo
     */
    @Override
    public int getLogoRes() {
        long startTime = System.currentTimeMillis();
        // Always the bundled Baidu logo mipmap, whatever the response holds.
        int logoRes = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030209L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return logoRes;
    }

    /**
     * 注册可被点击的View
     * <p>
     * [targetView]   : 目标view容器
     * [views]   :  可被点击的view的集合
     */
    @Override
    public void registerViews(@NonNull ViewGroup targetView, @NonNull List<View> views) {
        long startTime = System.currentTimeMillis();
        // interactionView follows targetView, so the impression is recorded against whichever
        // container is finally chosen.
        View interactionView = targetView;

        // Without a response or at least one view nothing is registered, and neither the exposure
        // nor the click callback can ever dispatch.
        if (source != null && views != null && views.size() > 0) {

            // When no container was given, the first view stands in: the view itself if it is a
            // ViewGroup, otherwise its parent. For example, views = [a button inside a
            // FrameLayout] with targetView null registers against that FrameLayout.
            if (targetView == null) {
                View view = views.get(0);
                if (view instanceof ViewGroup) {
                    targetView = (ViewGroup) view;
                    interactionView = targetView;
                } else if (view.getParent() != null) {
                    targetView = (ViewGroup) view.getParent();
                    interactionView = targetView;
                } else {
                    // Neither candidate exists, so both the container and the impression view
                    // passed on are null.
                    targetView = null;
                    interactionView = null;
                }
            }

            // 曝光时上报的View
            View impressionView = interactionView;
            //注册监听
            source.registerViewForInteraction(targetView, views, views, new NativeResponse.AdInteractionListener() {
                // The SDK receives the same views list for both list arguments, and of its
                // callbacks only exposure and click reach the base class.
                @Override
                public void onADExposed() {
                    long startTime = System.currentTimeMillis();
                    LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // impressionView is a separate local because interactionView is reassigned
                    // above and so could not be captured by this anonymous class.
                    source.recordImpression(impressionView);
                    // Dispatched only after the impression has been recorded on the SDK response.
                    dispatchAdExposed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030208L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // Exposure failure, status change and union click are received but dispatch
                // nothing.
                @Override
                public void onADExposureFailed(int i) {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030208L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onADStatusChanged() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030208L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdUnionClick() {
                    long startTime = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030208L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdClick() {
                    long startTime = System.currentTimeMillis();
                    LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Clicks go straight to the base class; no impression or other SDK call is
                    // made here.
                    dispatchAdClicked();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715683030208L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030209L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 获取百度logo的地址
     *
     * @return 百度logo的地址
     */
    @Override
    public String getAdSubtitle() {
        long startTime = System.currentTimeMillis();
        // The Baidu logo URL is what callers get as the subtitle.
        String baiduLogoUrl = source.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030209L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return baiduLogoUrl;
    }

    /**
     * 返回广告的主图海报
     * [List]里面的String类型就是海报连接
     *
     * @return 广告的主图海报
     */
    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // Built only on the first call and reused after that, even if empty. A single image URL
        // wins. Example: image "a" gives ["a"]; an empty image with multi-pics ["b","c"] gives
        // ["b","c"]; with neither, an empty list is cached and is never rebuilt.
        if (labels == null) {
            labels = new ArrayList<>();
            if (!TextUtils.isEmpty(source.getImageUrl())) {
                labels.add(source.getImageUrl());
            } else {
                if (source.getMultiPicUrls() != null && source.getMultiPicUrls().size() > 0) {
                    labels.addAll(source.getMultiPicUrls());
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030209L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return labels;
    }

    /**
     * 返回广告的图标
     *
     * @return 广告的图标
     */
    @Override
    public String getIconUrl() {
        long startTime = System.currentTimeMillis();
        String iconUrl = source.getIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030209L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return iconUrl;
    }

    /**
     * 返回广告的按钮的文本
     *
     * @return 按钮文本
     */
    @Override
    public String getBrand() {
        long startTime = System.currentTimeMillis();
        //可下载的广告使用下载按钮文字，否则使用详情按钮文字
        int id = isVideo() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        // Looked up through the application's resources, so no view context is needed.
        String text = AppCore.getApplication().getResources().getString(id);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030209L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return text;
    }

    /**
     * 返回广告的品牌名
     *
     * @return 广告的品牌名
     */
    @Override
    public String getCallToAction() {
        long startTime = System.currentTimeMillis();
        // The brand name is what callers get as the call to action.
        String brandName = source.getBrandName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030209L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return brandName;
    }

    /**
     * 返回广告的视频View
     *
     * @return 始终为null
     */
    @Override
    public View getMediaView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030210L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // No media view is supplied; callers always receive null.
        return null;
    }

    /**
     * 注册点击的View
     *
     * @param target      目标容器
     * @param clickToJump 点击的View
     */
    @Override
    public void prepareViews(@NonNull ViewGroup target, @NonNull View clickToJump) {
        long startTime = System.currentTimeMillis();
        boolean isApiChange = false;
        try {
            // 父类未声明该方法时，才在这里注册点击View
            NativeAdController2.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            isApiChange = true;
        } catch (NoSuchMethodException e) {
            // A missing method leads to registration below; the trace is printed and isApiChange
            // stays false.
            e.printStackTrace();
        }
        if (!isApiChange) {
            LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // clickToJump becomes the only clickable view and target the container handed to
            // registerViews.
            List<View> views = new ArrayList<>();
            views.add(clickToJump);
            registerViews(target, views);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030209L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 返回广告的标题
     *
     * @return 广告的标题
     */
    @Override
    public String getVideoUrl() {
        long startTime = System.currentTimeMillis();
        // Returns the response's title.
        String title = source.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030209L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return title;
    }

    /**
     * 广告的操作类型是否为2（下载类）
     *
     * @return 操作类型为2时返回true
     */
    @Override
    public boolean isVideo() {
        long startTime = System.currentTimeMillis();
        // Action type 2 is the download case; getBrand uses this result to choose the button text.
        boolean isDownload = source.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683030209L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isDownload;
    }
}
