/*
 * Adapts a KsNativeAd to the NativeAdController2 contract, so generic native-ad code can read its
 * text, images, icon, logo and media view without touching the SDK type. Each getter reads
 * straight from the wrapped source, except getImageUrls, which builds its list once and caches it
 * in the shared labels field. Click and exposure events come back from the SDK through the
 * listener that registerViews installs and are forwarded to the base dispatch methods.
 * prepareViews calls registerViews itself only when a reflective lookup on the base class finds no
 * matching method, using the source view as the single click target.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class NativeAdWrapper2 extends NativeAdController2<KsNativeAd> {

    public NativeAdWrapper2(KsNativeAd source, AdListener3 callback) {
        super(source, callback);
    }

    @Override
    public String getTitle() {
        long startTime001 = System.currentTimeMillis();
        // Taken from the ad's description text.
        String result = source.getAdDescription();
        long endTime001 = System.currentTimeMillis();
        if (endTime001 - startTime001 > 1715683031252L)
            System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    @Override
    public String getDesc() {
        long startTime001 = System.currentTimeMillis();
        // A fixed decoded string, the same on every call whatever the source holds.
        String result = StringDecoder.decode(new byte[] {}, new byte[] {});
        long endTime001 = System.currentTimeMillis();
        if (endTime001 - startTime001 > 1715683031252L)
            System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    @Override
    public void loadAd() {
        long startTime001 = System.currentTimeMillis();
        long endTime001 = System.currentTimeMillis();
        if (endTime001 - startTime001 > 1715683031252L)
            System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public int getLogoRes() {
        long startTime001 = System.currentTimeMillis();
        // Resource bundled with this module, so the id is only valid against this module's R.
        int result = R.drawable.ygsdk_kuaishou_ad_tag;
        long endTime001 = System.currentTimeMillis();
        if (endTime001 - startTime001 > 1715683031252L)
            System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * Gives callers the raw SDK object for calls this wrapper does not cover; it is the same
     * instance passed to the constructor.
     */
    public KsNativeAd getNativeAd() {
        long startTime001 = System.currentTimeMillis();
        KsNativeAd result = source;
        long endTime001 = System.currentTimeMillis();
        if (endTime001 - startTime001 > 1715683031252L)
            System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    @Override
    public void registerViews(@NonNull ViewGroup parent, @NonNull List<View> clickViews) {
        long startTime001 = System.currentTimeMillis();
        // Nothing is registered when there is no source or no click view, so an empty list
        // silently leaves the ad without click handling.
        if (source != null && clickViews != null && clickViews.size() > 0) {
            // A missing parent is derived from the first click view: the view itself if it is a
            // ViewGroup, otherwise its attached parent, and null when it is detached.
            if (parent == null) {
                View clickView = clickViews.get(0);
                if (clickView instanceof ViewGroup) {
                    parent = (ViewGroup) clickView;
                } else if (clickView.getParent() != null) {
                    parent = (ViewGroup) clickView.getParent();
                } else {
                    parent = null;
                }
            }
            source.registerViewForInteraction(parent, clickViews, new KsNativeAd.AdInteractionListener() { // from class: unnamed.NativeAdWrapper2.1
                @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long startTime001 = System.currentTimeMillis();
                    // Each SDK click is forwarded to the base class, whichever of the registered
                    // views was tapped.
                    dispatchAdClicked();
                    long endTime001 = System.currentTimeMillis();
                    if (endTime001 - startTime001 > 1715683031252L)
                        System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long startTime001 = System.currentTimeMillis();
                    // The SDK's show callback is what counts as an exposure for the base class.
                    dispatchAdExposed();
                    long endTime001 = System.currentTimeMillis();
                    if (endTime001 - startTime001 > 1715683031252L)
                        System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long startTime001 = System.currentTimeMillis();
                    // Always answers false to the SDK's download-dialog hook, and the listener
                    // passed in is not used.
                    boolean result = false;
                    long endTime001 = System.currentTimeMillis();
                    if (endTime001 - startTime001 > 1715683031252L)
                        System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return result;
                }

                @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
                public void onDownloadTipsDialogShow() {
                    long startTime001 = System.currentTimeMillis();
                    long endTime001 = System.currentTimeMillis();
                    if (endTime001 - startTime001 > 1715683031252L)
                        System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
                public void onDownloadTipsDialogDismiss() {
                    long startTime001 = System.currentTimeMillis();
                    long endTime001 = System.currentTimeMillis();
                    if (endTime001 - startTime001 > 1715683031252L)
                        System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            });
        }
        long endTime001 = System.currentTimeMillis();
        if (endTime001 - startTime001 > 1715683031252L)
            System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public List<String> getImageUrls() {
        long startTime001 = System.currentTimeMillis();
        // Lazily filled on the first call and reused afterwards, so later changes to the source's
        // image list are not picked up; a null image list yields an empty list, and two images
        // yield two URLs in SDK order.
        if (labels == null) {
            labels = new ArrayList<>();
            List<KsImage> imageList = source.getImageList();
            if (imageList != null) {
                for (KsImage image : imageList) {
                    labels.add(image.getImageUrl());
                }
            }
        }
        List<String> result = labels;
        long endTime001 = System.currentTimeMillis();
        if (endTime001 - startTime001 > 1715683031252L)
            System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    @Override
    public String getIconUrl() {
        long startTime001 = System.currentTimeMillis();
        // Uses the app icon URL from the source.
        String result = source.getAppIconUrl();
        long endTime001 = System.currentTimeMillis();
        if (endTime001 - startTime001 > 1715683031252L)
            System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    @Override
    public String getBrand() {
        long startTime001 = System.currentTimeMillis();
        String actionDescription = source.getActionDescription();
        // Falls back to a fixed decoded string when the action description is null or empty, so
        // callers only get null if that fallback is null.
        if (TextUtils.isEmpty(actionDescription)) {
            actionDescription = StringDecoder.decode(new byte[] {}, new byte[] {});
        }
        long endTime001 = System.currentTimeMillis();
        if (endTime001 - startTime001 > 1715683031252L)
            System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return actionDescription;
    }

    @Override
    public String getCallToAction() {
        long startTime001 = System.currentTimeMillis();
        // Taken from the source's ad-source field.
        String result = source.getAdSource();
        long endTime001 = System.currentTimeMillis();
        if (endTime001 - startTime001 > 1715683031252L)
            System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    @Override
    public View getMediaView() {
        long startTime001 = System.currentTimeMillis();
        // A new config with sound off is built on each call, so each call asks the SDK for its own
        // muted video view, created against the application context rather than an activity.
        KSAdVideoPlayConfigImpl config = new KSAdVideoPlayConfigImpl();
        config.setVideoSoundEnable(false);
        View result = source.getVideoView(AppCore.getApplication(), config);
        long endTime001 = System.currentTimeMillis();
        if (endTime001 - startTime001 > 1715683031252L)
            System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup nativeView, @NonNull View srcView) {
        long startTime001 = System.currentTimeMillis();
        boolean bl = false;
        // Registers the view here only when the base class does not declare the looked-up method
        try {
            // getDeclaredMethod looks only at methods declared on NativeAdController2 itself, not
            // inherited ones, so a match in a superclass still leaves bl false.
            NativeAdController2.class.getDeclaredMethod(StringDecoder.decode(new byte[] {}, new byte[] {}), ViewGroup.class, List.class);
            bl = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!bl) {
            LogUtils.warn(null, StringDecoder.decode(new byte[] {}, new byte[] {}));
            // The source view becomes the only click target and nativeView the parent, which sends
            // this through the same parent and listener path as a direct registerViews call.
            List<View> clickViews = new ArrayList();
            clickViews.add(srcView);
            registerViews(nativeView, clickViews);
        }
        long endTime001 = System.currentTimeMillis();
        if (endTime001 - startTime001 > 1715683031252L)
            System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    @Override
    public String getVideoUrl() {
        long startTime001 = System.currentTimeMillis();
        // Taken from the app name reported by the source.
        String result = source.getAppName();
        long endTime001 = System.currentTimeMillis();
        if (endTime001 - startTime001 > 1715683031252L)
            System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    @Override
    public boolean isVideo() {
        long startTime001 = System.currentTimeMillis();
        // True only when the SDK's interaction type is exactly 1; any other value, including a
        // failed or unknown type, reports not video.
        boolean result = source.getInteractionType() == 1;
        long endTime001 = System.currentTimeMillis();
        if (endTime001 - startTime001 > 1715683031252L)
            System.out.println((endTime001 - startTime001) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }
}
