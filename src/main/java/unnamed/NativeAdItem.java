/*
 * Wraps one native ad from the imported ad SDK as a NativeAdController2, so the app's ad layer can
 * read its text, images, icon and media and attach it to its own views. The getters mostly pass
 * fields of the wrapped ad data through, sometimes under a different name, and getImageUrls caches
 * its list. getMediaView must run before registerViews for video to play, because registerViews
 * binds the media view only if one was already created. registerViews finds or adds an ad
 * container, binds the views, and installs listeners that forward clicks and exposures to the base
 * dispatch methods and report errors with this item's placement id, report tag and scene id.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NativeAdItem extends NativeAdController2<NativeUnifiedADData> {
    /**
     * Passes a null video option; registerViews later builds a default one if a media view has to
     * be bound.
     */
    public NativeAdItem(NativeUnifiedADData nativeUnifiedADData, String placementId, String reportTag, String sceneId, AdListener3 adListener3) {
        this(nativeUnifiedADData, null, placementId, reportTag, sceneId, adListener3);
    }

    public NativeAdItem(NativeUnifiedADData nativeUnifiedADData, VideoOption videoOption, String placementId, String reportTag, String sceneId, AdListener3 adListener3) {
        // The base class keeps the ad data as source and the listener used by dispatchAdClicked
        // and dispatchAdExposed.
        super(nativeUnifiedADData, adListener3);
        this.placementId = placementId;
        this.reportTag = reportTag;
        this.sceneId = sceneId;
        this.videoOption = videoOption;
    }

    /**
     * Width and height of the placeholder view that registerViews adds when it has to create its
     * own ad container; derived from 15.0f by FloatConverter.truncateFloat.
     */
    private static final int PADDING_DP = FloatConverter.truncateFloat(15.0f);
    /**
     * Created lazily by getMediaView and reused on later calls; registerViews binds video only
     * while this is non-null.
     */
    private MediaView mediaView;
    private final String placementId;
    private final String reportTag;
    private final String sceneId;
    /**
     * Not final because registerViews replaces a null value with a default built option and keeps
     * it for later binds.
     */
    private VideoOption videoOption;

    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        // The title shown by the app is the ad's description text, not its title; the title is
        // returned by getCallToAction instead.
        String desc = source.getDesc();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;
    }

    @Override
    public String getDesc() {
        long start = System.currentTimeMillis();
        // Returns a fixed string from StringDecoder, not anything read from the ad data.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public void loadAd() {
        long start = System.currentTimeMillis();
        // Releases the wrapped ad data, ignoring any exception thrown by destroy; with a null
        // source it does nothing.
        if (source != null) {
            try {
                (source).destroy();
            } catch (Exception e) {
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLogoRes() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns 0, so no logo resource is supplied for this ad type.
        return 0;
    }

    @Override
    public void registerViews(@NonNull ViewGroup viewGroup, @NonNull List<View> viewList) {
        long start = System.currentTimeMillis();
        // Returns early without binding when no view group is given but views are.
        if (viewGroup == null && viewList != null && viewList.size() > 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030540L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        Context context = viewGroup.getContext();
        // Looks for an existing ad container among the view group's ancestors; when none is found
        // within six levels, one is created below.
        NativeAdContainer container = findAdContainer(viewGroup);
        List<View> bindViews;
        if (container == null) {
            // No enclosing ad container: add one and forward clicks on the first view to a small placeholder view
            NativeAdContainer nativeAdContainer = new NativeAdContainer(context);
            // The new container is added with -1 for width and height, which is MATCH_PARENT in
            // ViewGroup.LayoutParams, so it covers the whole view group.
            viewGroup.addView(nativeAdContainer, -1, -1);
            View view = new View(context);
            bindViews = new ArrayList<>();
            bindViews.add(view);
            // The placeholder is the only view handed to the SDK as clickable in this branch, so
            // clicks on the caller's views reach the ad only through it.
            nativeAdContainer.addView(view, PADDING_DP, PADDING_DP);

            // Only the first view in the list gets this listener; its click is forwarded to the
            // placeholder's performClick so the SDK sees a click on a bound view, and then the
            // click is passed to the analytics tracking helper.
            viewList.get(0).setOnClickListener(clickedView -> {
                long clickStart = System.currentTimeMillis();
                view.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(clickedView);
                long clickElapsed = System.currentTimeMillis() - clickStart;
                if (clickElapsed > 1715683030541L) {
                    System.out.println(clickElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            // From here on the created container is used for binding exactly as an existing one
            // would be.
            container = nativeAdContainer;
        } else {
            bindViews = viewList;
        }
        // Logs how many views the caller passed; the next call binds the ad to the container with
        // either those views or the single placeholder.
        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + viewList.size());
        (source).bindAdToView(context, container, null, bindViews);
        (source).setNativeAdEventListener(new NativeADEventListener() {

            // The event listener is set after binding, and only the click and exposure callbacks
            // reach the base listener through the dispatch methods.
            @Override
            public void onADClicked() {
                long start = System.currentTimeMillis();
                dispatchAdClicked();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715683030540L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADError(AdError adError) {
                long start = System.currentTimeMillis();
                // Builds the report message as the error code, a fixed separator from
                // StringDecoder, then the error message.
                String message = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                // Reports the error as event type 1 together with this item's placement id, report
                // tag and scene id, read through the static accessors on the outer instance.
                EventReporter5.getInstance(AppCore.getAppContext()).reportAdEventSimple(1, getPlacementId(NativeAdItem.this), getReportTag(NativeAdItem.this), getSceneId(NativeAdItem.this), message);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715683030540L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long start = System.currentTimeMillis();
                dispatchAdExposed();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715683030540L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A status change is received but neither dispatched nor reported.
            @Override
            public void onADStatusChanged() {
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715683030540L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // A media view exists only if getMediaView was called earlier and the ad's pattern type
        // was 2; otherwise no video binding happens.
        if (mediaView != null) {
            if (videoOption == null) {
                // The default option is stored in the field, so later calls reuse it instead of
                // building a new one.
                videoOption = new VideoOption.Builder().build();
            }
            (source).bindMediaView(mediaView, videoOption, new NativeADMediaListener() {

                // None of these video callbacks forward anything to the base listener or report
                // anything.
                @Override
                public void onVideoClicked() {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715683030540L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715683030540L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715683030540L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoInit() {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715683030540L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int i) {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715683030540L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715683030540L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715683030540L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715683030540L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715683030540L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715683030540L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715683030540L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030540L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts at the view group's parent, not the view group itself, and tests at most six
     * ancestors (i from 0 to 5). Example: if the container is the grandparent, i=0 finds the plain
     * parent and steps up, and i=1 returns the grandparent; a container seven levels up is not
     * found and null is returned.
     */
    private NativeAdContainer findAdContainer(ViewGroup viewGroup) {
        long start = System.currentTimeMillis();
        ViewParent parent = viewGroup.getParent();
        for (int i = 0; i <= 5; i++) {
            if (parent instanceof NativeAdContainer) {
                NativeAdContainer nativeAdContainer = (NativeAdContainer) parent;
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715683030540L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return nativeAdContainer;
            } else if (parent == null) {
                // Reaching the root of the view tree ends the search early.
                break;
            } else {
                parent = parent.getParent();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030540L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        // The list is built once and cached in labels; later calls return the same list object
        // even if the ad data changes, and changes a caller makes to it show up in later calls.
        if (this.labels == null) {
            this.labels = new ArrayList<>();
            List<String> imgList = (source).getImgList();
            // With no image list, the single image URL is used instead, so the result holds one
            // entry, which may itself be null or empty.
            if (imgList == null || imgList.isEmpty()) {
                this.labels.add((source).getImgUrl());
            } else {
                this.labels.addAll(imgList);
            }
        }
        List<String> list = this.labels;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public String getIconUrl() {
        long start = System.currentTimeMillis();
        // Passes through the ad's icon URL unchanged.
        String iconUrl = source.getIconUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public String getBrand() {
        long start = System.currentTimeMillis();
        // Like getDesc, returns a fixed string from StringDecoder instead of a brand read from the
        // ad.
        String text = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public String getCallToAction() {
        long start = System.currentTimeMillis();
        // The call-to-action text is the ad's title.
        String title = source.getTitle();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public View getMediaView() {
        long start = System.currentTimeMillis();
        // A media view is created only when getAdPatternType returns 2; for any other type this
        // method returns null and registerViews skips video binding.
        if ((source).getAdPatternType() == 2) {
            if (mediaView == null) {
                // Built with the application context rather than the view group's context, and
                // reused on every later call.
                mediaView = new MediaView(AppCore.getAppContext());
            }
            MediaView mediaView = this.mediaView;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030541L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return mediaView;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long start = System.currentTimeMillis();
        boolean hasMethod = false;
        try {
            // Checks by reflection whether NativeAdController2 itself declares a method with the
            // decoded name taking a ViewGroup and a List; getDeclaredMethod does not look at
            // inherited methods.
            NativeAdController2.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // When that method is absent, logs a warning and registers the given view alone, which
        // goes through the same container search as registerViews; when it is present, this method
        // binds nothing.
        if (!hasMethod) {
            LogUtils.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            ArrayList<View> arrayList = new ArrayList<>();
            arrayList.add(view);
            registerViews(viewGroup, arrayList);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030540L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by the error callback in registerViews to read the placement id from
     * the outer instance.
     */
    public static String getPlacementId(NativeAdItem nativeAdItem) {
        long start = System.currentTimeMillis();
        String value = nativeAdItem.placementId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Static accessor for the report tag, used when reporting ad errors.
     */
    public static String getReportTag(NativeAdItem nativeAdItem) {
        long start = System.currentTimeMillis();
        String value = nativeAdItem.reportTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Static accessor for the scene id, used when reporting ad errors.
     */
    public static String getSceneId(NativeAdItem nativeAdItem) {
        long start = System.currentTimeMillis();
        String value = nativeAdItem.sceneId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public String getVideoUrl() {
        long start = System.currentTimeMillis();
        // Falls back to the ad's title when the app info is missing or its app name is null or
        // empty; otherwise the app name is returned. No URL is read from the ad here.
        if (source.getAppMiitInfo() == null || TextUtils.isEmpty((source).getAppMiitInfo().getAppName())) {
            String title = source.getTitle();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030541L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return title;
        }
        // The app info is read again here, so this relies on getAppMiitInfo returning the same
        // non-null value as in the check above.
        String appName = source.getAppMiitInfo().getAppName();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appName;
    }

    @Override
    public boolean isVideo() {
        long start = System.currentTimeMillis();
        // Returns whether the SDK marks this as an app ad, not whether it has video content.
        boolean appAd = (source).isAppAd();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030541L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appAd;
    }
}
