/*
 * Adapts a wrapped TTNativeAd to the NativeAdController2 interface, answering each getter straight
 * from the ad and bridging its interaction callbacks to the base class's dispatch methods. Several
 * getters return a different ad field than their names suggest: getTitle reads the description,
 * getVideoUrl reads the title and getCallToAction reads the source. registerViews hooks clicks and
 * impressions and attaches an AppDownloadListener built from the AdLoader. prepareViews falls back
 * to registerViews for a single view. Image URLs are read once and cached in the inherited labels
 * list, and loadAd releases the wrapped ad.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * des 原生广告渲染
 */
public class NativeRenderer extends NativeAdController2<TTNativeAd> {

    /**
     * Used only to build the AppDownloadListener attached in registerViews.
     */
    private AdLoader adLoader;

    /**
     * 原生广告渲染构造函数
     *
     * @param source   原生广告
     * @param listener 广告事件监听回调
     * @param adLoader 广告加载器
     */
    public NativeRenderer(TTNativeAd source, AdListener3 listener, AdLoader adLoader) {
        // Every method here reads the ad through the inherited source field.
        super(source, listener);
        this.adLoader = adLoader;
    }

    /**
     * 获取广告描述
     *
     * @return 描述
     */
    @Override
    public String getTitle() {
        long time = System.currentTimeMillis();
        
        // Returns the ad's description, not its title; the title is returned by getVideoUrl.
        String title = source.getDescription();
        long timeUsed = System.currentTimeMillis() - time;
        if (timeUsed > 1715683030442l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    /**
     * 返回固定文本
     *
     * @return 固定文本
     */
    @Override
    public String getDesc() {
        long time = System.currentTimeMillis();
        
        // Fixed text that does not depend on the ad.
        String desc = unnamed.StringDecoder.decode(new byte[]{}, new byte[]{});
        long timeUsed = System.currentTimeMillis() - time;
        if (timeUsed > 1715683030442l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    /**
     * 销毁原生广告
     */
    @Override
    public void loadAd() {
        long time = System.currentTimeMillis();
        
        try {
            // Releases the wrapped ad, despite the method name. Any exception from destroy is
            // swallowed, so the caller never sees a failure.
            source.destroy();
        } catch (Exception e) {
        }
        long timeUsed = System.currentTimeMillis() - time;
        if (timeUsed > 1715683030442l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 获取穿山甲 Logo 资源图标
     *
     * @return 资源图标
     */
    @Override
    public int getLogoRes() {
        long time = System.currentTimeMillis();
        
        // Static drawable from this module's resources, the same for every ad.
        int logoRes = R.drawable.ygsdk_csj_ad_tag;
        long timeUsed = System.currentTimeMillis() - time;
        if (timeUsed > 1715683030442l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoRes;
    }

    /**
     * 给穿山甲广告视图注册点击事件
     *
     * @param container 容器区域，为空时取第一个视图（若不是容器则取其父视图）
     * @param views     点击事件视图
     */
    @Override
    public void registerViews(@NonNull ViewGroup container, @NonNull List<View> views) {
        long time = System.currentTimeMillis();
        
        // Nothing is registered when the ad is missing or the view list is null or empty, so no
        // click or show callbacks are attached in that case.
        if (source != null && views != null && views.size() > 0) {
            // Container fallback from the first view: the view itself if it is a ViewGroup, else
            // its parent cast to ViewGroup, else null passed on. Example: a TextView inside a
            // LinearLayout yields that LinearLayout.
            if (container == null) {
                View view = views.get(0);
                if (view instanceof ViewGroup) {
                    container = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    container = (ViewGroup) view.getParent();
                } else {
                    container = null;
                }
            }
            // Two separate copies serve as the clickable and creative view lists. Later changes to
            // the caller's list do not reach the registration, and the two lists do not share
            // storage.
            List<View> clickView = new ArrayList<>(views);
            List<View> creativeView = new ArrayList<>(views);
            // A fresh AppDownloadListener tied to adLoader is attached on every registerViews
            // call, before the interaction registration.
            source.setDownloadListener(new AppDownloadListener(adLoader));
            source.registerViewForInteraction(container, clickView, creativeView, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(View view, TTNativeAd ttNativeAd) {
                    long time = System.currentTimeMillis();
                    
                    // Plain clicks and creative clicks both map to dispatchAdClicked, so
                    // downstream listeners cannot tell them apart.
                    dispatchAdClicked();
                    long timeUsed = System.currentTimeMillis() - time;
                    if (timeUsed > 1715683030441l) {
                        System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdCreativeClick(View view, TTNativeAd ttNativeAd) {
                    long time = System.currentTimeMillis();
                    
                    dispatchAdClicked();
                    long timeUsed = System.currentTimeMillis() - time;

                    if (timeUsed > 1715683030442l) {
                        System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(TTNativeAd ttNativeAd) {
                    long time = System.currentTimeMillis();
                    
                    // The SDK's show callback is reported as an exposure.
                    dispatchAdExposed();
                    long timeUsed = System.currentTimeMillis() - time;
                    if (timeUsed > 1715683030442l) {
                        System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long timeUsed = System.currentTimeMillis() - time;
        if (timeUsed > 1715683030442l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取原生广告图片地址列表
     *
     * @return 图片地址列表
     */
    @Override
    public List<String> getImageUrls() {
        long time = System.currentTimeMillis();
        
        // Built on the first call only, and later calls return the same list instance. With no
        // images the cached result is an empty list rather than null.
        if (this.labels == null) {
            this.labels = new ArrayList<>();
            List<TTImage> images = source.getImageList();
            if (images != null) {
                for (TTImage image : images) {
                    // URLs are added as the SDK gives them, so a null URL stays in the list.
                    this.labels.add(image.getImageUrl());
                }
            }
        }
        List<String> urls = this.labels;
        long timeUsed = System.currentTimeMillis() - time;

        if (timeUsed > 1715683030442l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return urls;
    }

    /**
     * 获取原生广告图标 Url
     *
     * @return 图标 Url，没有图标时为 null
     */
    @Override
    public String getIconUrl() {
        long time = System.currentTimeMillis();
        
        // An ad without an icon yields null rather than an empty string.
        TTImage image = source.getIcon();
        if (image != null) {
            String url = image.getImageUrl();
            long timeUsed = System.currentTimeMillis() - time;
            if (timeUsed > 1715683030442l) {
                System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return url;
        }
        long timeUsed = System.currentTimeMillis() - time;
        
        if (timeUsed > 1715683030442l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * 获取原生广告按钮文字，为空时使用默认文字
     *
     * @return 按钮文字
     */
    @Override
    public String getBrand() {
        long time = System.currentTimeMillis();
        
        String brand = source.getButtonText();
        // TextUtils.isEmpty is true for both null and zero-length text, and either case falls back
        // to the fixed default.
        if (TextUtils.isEmpty(brand)) {
            brand = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long timeUsed = System.currentTimeMillis() - time;

        if (timeUsed > 1715683030442l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brand;
    }

    /**
     * 获取原生广告来源
     *
     * @return 广告来源
     */
    @Override
    public String getCallToAction() {
        long time = System.currentTimeMillis();
        
        // The local name shadows the field. It holds the ad's source string, which is returned as
        // the call-to-action.
        String source = this.source.getSource();
        long timeUsed = System.currentTimeMillis() - time;
        
        if (timeUsed > 1715683030442l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    /**
     * 从媒体扩展信息中读取 JSON 字段
     *
     * @return 字段值，读取失败时为空字符串
     */
    @Override
    public String getAdAction() {
        long time = System.currentTimeMillis();
        
        Map<String, Object> mediaExtraInfo = source.getMediaExtraInfo();
        String str;
        // Looks up one entry of the extra-info map, casts it to JSONObject and reads one key with
        // optString, which gives an empty string when the key is absent. A missing entry (null
        // dereference) or an entry of another type throws and is caught. Every failure therefore
        // returns an empty string, as does a null map.
        if (mediaExtraInfo != null) {
            try {
                str = ((JSONObject) mediaExtraInfo.get(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})))
                        .optString((unnamed.StringDecoder.decode(new byte[]{}, new byte[]{})));
            } catch (Exception e) {
                str = "";
            }
        } else {
            str = "";
        }
        long timeUsed = System.currentTimeMillis() - time;
        
        if (timeUsed > 1715683030442l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * 获取原生广告视图
     *
     * @return View
     */
    @Override
    public View getMediaView() {
        long time = System.currentTimeMillis();
        
        // Returned as the SDK gives it, with no null check or wrapping.
        View view = source.getAdView();
        long timeUsed = System.currentTimeMillis() - time;
        if (timeUsed > 1715683030442l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * 穿山甲广告视图注册点击事件
     * 父类中找不到指定的 (ViewGroup, List) 方法时，将单个视图包装成列表后注册
     *
     * @param container 容器区域
     * @param views     点击事件视图
     */
    @Override
    public void prepareViews(@NonNull ViewGroup container, @NonNull View views) {
        long time = System.currentTimeMillis();
        
        // Reflection checks whether NativeAdController2 itself declares the named method with
        // (ViewGroup, List) parameters; getDeclaredMethod ignores inherited methods. If it is
        // found, this method does nothing more. If not, the lookup exception's stack trace is
        // printed, a warning is logged and the single view is registered instead.
        boolean hasMethod = false;
        try {
            NativeAdController2.class.getDeclaredMethod(unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException noSuchMethodException) {
            noSuchMethodException.printStackTrace();
        }
        if (!hasMethod) {
            LogUtils.warn(null, unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> views1 = new ArrayList<>();
            views1.add(views);
            // Example: prepareViews(root, button) becomes registerViews(root, [button]), so the
            // button gets both click and creative handling.
            registerViews(container, views1);
        }
        long timeUsed = System.currentTimeMillis() - time;
        if (timeUsed > 1715683030442l) {
            System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告标题
     *
     * @return 标题
     */
    @Override
    public String getVideoUrl() {
        long time = System.currentTimeMillis();
        
        // Returns the ad's title, despite the method name.
        String videoUrl = source.getTitle();
        long timeUsed = System.currentTimeMillis() - time;
        
        if (timeUsed > 1715683030442l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return videoUrl;
    }

    /**
     * 交互类型是否为 4
     *
     * @return 交互类型为 4 时返回 true
     */
    @Override
    public boolean isVideo() {
        long time = System.currentTimeMillis();
        
        // True only for interaction type 4; every other value, including unknown ones, counts as
        // not video.
        boolean isVideo = (source.getInteractionType() == 4);
        long timeUsed = System.currentTimeMillis() - time;
        if (timeUsed > 1715683030442l) {
            System.out.println(timeUsed + unnamed.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isVideo;
    }
}
