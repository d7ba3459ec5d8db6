/*
 * Renders one native ad into an inflated banner layout and hands the filled views back to the ad
 * object. The constructor inflates the layout from getLayoutRes and may install a default
 * image-loading listener. bindExtras supplies fallback text. setNativeDate then fills the
 * description, action, logo, source, title and image views, notifies the listener, optionally adds
 * a shake layer, tags the container, and passes it and the clickable views to the ad. View getters
 * that return null here turn their step into a no-op, so a subclass picks which parts appear by
 * overriding them.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class NativeBannerAd implements AdConfig3 {
    public static final boolean ENABLED =  true;
    public static final boolean DISABLED = false;

    /**
     * Public flags written by the setters below; no shown method of this class reads them back.
     */
    public boolean adVisible;
    public boolean clickable;
    public boolean expanded;
    /**
     * Receives onData during setNativeDate. It is set by setListener or setImageLoader, or by the
     * default installed from the constructor when getImageView returns a view.
     */
    public ProgressCallback listener;

    /**
     * Both shake settings are read only inside setNativeDate, so they must be set before that call
     * to affect the bind.
     */
    private boolean shakeEnabled;
    private int shakeType;

    /**
     * Holds the application context rather than the one passed in, so the renderer keeps no
     * reference to a shorter-lived context such as an Activity.
     */
    private Context appContext;
    /**
     * Both fields point to the same inflated layout; getBannerContainer and getBannerContainer2
     * return it.
     */
    public ViewGroup bannerContainer;
    public ViewGroup rootView;

    /**
     * Fallback texts from bindExtras, used by getDefaultText when the ad supplies none; both are
     * null until bindExtras runs with a non-empty map.
     */
    private String title;
    private String description;

    /**
     * getLayoutRes and getImageView are virtual calls made here, so a subclass override runs
     * before the subclass's own field initializers and constructor body and must not depend on
     * them.
     */
    public NativeBannerAd(Context appContext, ViewGroup parent) {
        this.appContext = appContext.getApplicationContext();

        LayoutInflater inflater = LayoutInflater.from(appContext);
        // attachToRoot is false: parent only supplies layout params, and the inflated view is not
        // added to it here.
        bannerContainer = (ViewGroup) inflater.inflate(getLayoutRes(), parent, false);
        rootView = bannerContainer;

        // Runs after bannerContainer is assigned, so an override of getImageView can look its view
        // up inside the container.
        initDefaultListener();
    }

    /**
     * Uses the ad's title, falling back to getDefaultText when it is null or empty; for example an
     * empty ad title with a bound title of Sale yields Sale.
     */
    private String resolveTitle(NativeAdController2<?> date) {
        long start = System.currentTimeMillis();
        String finalTitle = date.getTitle();
        if (TextUtils.isEmpty(finalTitle)) {
            finalTitle = getDefaultText();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalTitle;
    }

    /**
     * Uses the ad's getVideoUrl value as the description text, with the same fallback rule as
     * resolveTitle.
     */
    private String resolveDescription(NativeAdController2<?> date) {
        long start = System.currentTimeMillis();
        String finalDesc = date.getVideoUrl();
        if (TextUtils.isEmpty(finalDesc)) {
            finalDesc = getDefaultText();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finalDesc;
    }

    /**
     * Prefers the bound title, then the bound description; returns null when bindExtras never ran
     * with a non-empty map or both keys were absent.
     */
    private String getDefaultText() {
        long start = System.currentTimeMillis();
        String defaultText = title;
        if (TextUtils.isEmpty(defaultText)) {
            defaultText = description;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultText;
    }

    // Overlays the shake layer on the banner container once it has been laid out
    private void addShakeLayer()
    {
        long start = System.currentTimeMillis();
        LogUtils.debugChunks(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        final ViewGroup container = getBannerContainer();
        // Waits for a layout pass so the container has a measured size and position; the listener
        // removes itself first, so the layer is added only once even if more layouts follow.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                long start = System.currentTimeMillis();
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The container's parent is cast to ViewGroup, so the container must already be
                // attached to a ViewGroup parent when layout fires, or this throws.
                ViewGroup parent = (ViewGroup) container.getParent();
                View shakeLayer = LayoutInflater.from(container.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                // The layer is sized to the container's measured width and height and moved to the
                // container's x and y, so it covers the banner in the parent's coordinates.
                parent.addView(shakeLayer, new ViewGroup.LayoutParams(container.getMeasuredWidth(), container.getMeasuredHeight()));
                shakeLayer.setX(container.getX());
                shakeLayer.setY(container.getY());

                long cost = System.currentTimeMillis() - start;
                if (cost > 1715683031103L) {
                    System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        return bannerContainer;
    }

    /**
     * A null or empty map leaves the fallback texts unchanged; otherwise both fields are
     * overwritten, with null for any key the map lacks. Call this before setNativeDate for the
     * fallbacks to take effect.
     */
    public void bindExtras(Map<String, String> extras) {
        long start = System.currentTimeMillis();
        if (extras != null && extras.size() > 0) {
            title = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            description = extras.get(StringDecoder.decode(new byte[]{}, new byte[]{}));

            LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + title
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + description);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getImageView() {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Same as setListener; the AdListener is stored as the ProgressCallback.
     */
    public void setImageLoader(AdListener imageLoader) {
        setListener(imageLoader);
    }

    /**
     * Replaces any earlier listener, including the default from the constructor; passing null
     * turns off the onData call in setNativeDate.
     */
    public void setListener(ProgressCallback listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShakeEnabled(boolean shakeEnabled) {
        long start = System.currentTimeMillis();
        this.shakeEnabled = shakeEnabled;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Installs an ImageViewLoader bound to the image view only when getImageView is non-null;
     * otherwise the current listener is kept.
     */
    public void initDefaultListener() {
        long start = System.currentTimeMillis();
        ImageView iv = getImageView();
        if (iv != null) {
            ProgressCallback defaultListener = new ImageViewLoader(iv);
            setListener(defaultListener);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends the view only when it is non-null, so the click list never holds nulls.
     */
    public void addIfNotNull(List<View> views, View view)
    {
        long start = System.currentTimeMillis();
        if (view != null) {
            views.add(view);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Context getContext() {
        long start = System.currentTimeMillis();
        Context context = appContext;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return context;
    }

    @Override
    public void setAdVisible(boolean adVisible) {
        long start = System.currentTimeMillis();
        this.adVisible = adVisible;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setShakeType(int shakeType) {
        long start = System.currentTimeMillis();
        this.shakeType = shakeType;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public ViewGroup getShakeContainer()
    {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void setClickable(boolean clickable) {
        long start = System.currentTimeMillis();
        this.clickable = clickable;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public <T extends ViewGroup> T getBannerContainer2() {
        long start = System.currentTimeMillis();
        T t = (T) bannerContainer;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return t;
    }

    /**
     * Builds the click list in a fixed order (source, container, image, description, action,
     * extra), skipping null getters, so the image view is left out unless getImageView is
     * overridden.
     */
    public List<View> collectClickViews()
    {
        long start = System.currentTimeMillis();
        List<View> clickViews = new ArrayList<>();
        addIfNotNull(clickViews, getSourceView());
        addIfNotNull(clickViews, getBannerContainer());
        addIfNotNull(clickViews, getImageView());
        addIfNotNull(clickViews, getDescriptionView());
        addIfNotNull(clickViews, getActionView());
        addIfNotNull(clickViews, getExtraView());

        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickViews;
    }

    @Override
    public void setExpanded(boolean expanded) {
        long start = System.currentTimeMillis();
        this.expanded = expanded;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null here, which makes setNativeDate skip the ad-action text step.
     */
    public TextView getTitleView()
    {
        long start = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public ProgressCallback getListener() {
        long start = System.currentTimeMillis();
        ProgressCallback listener = this.listener;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    @Override
    public void setNativeDate(NativeAdController2<?> data) {
        long start = System.currentTimeMillis();
        LogUtils.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (data == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715683031103L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The description text comes from resolveDescription, so the bound fallbacks apply.
        final TextView descView = getDescriptionView();
        if (descView != null) {
            descView.setText(resolveDescription(data));
        }

        // The view from getTitleView shows the ad action text. When the action is null or empty it
        // is set to GONE, so it takes no space.
        TextView actionView = getTitleView();
        if (actionView != null) {
            String action = data.getAdAction();
            if (TextUtils.isEmpty(action)) {
                actionView.setVisibility(View.GONE);
            } else {
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(action);
            }
        }

        //logo
        if (data.getLogoRes() != 0) {
            // Logo choice: a nonzero resource id from getLogoRes comes first; otherwise a
            // non-empty getAdSubtitle is loaded as an image address; otherwise the icon view is
            // hidden.
            ImageView logoView = getIconView();
            if (logoView != null) {
                logoView.setImageResource(data.getLogoRes());
            }
            ViewUtils.showView(logoView);
        } else if (!TextUtils.isEmpty(data.getAdSubtitle())) {
            ImageView logoView = getIconView();
            if (logoView != null) {
                // Uses the shared ImageDisplayer with the options from UpdateHelper.getConfig, the
                // same as the cover image below.
                ImageDisplayer.getInstance().displayImageWithOptions(data.getAdSubtitle(), logoView, UpdateHelper.getConfig());
            }
            ViewUtils.showView(logoView);
        } else {
            ViewUtils.hideView(getIconView());
        }

        // The source view shows the ad's brand.
        TextView sourceView = getSourceView();
        if (sourceView != null) {
            sourceView.setText(data.getBrand());
        }

        // The view from getActionView gets the resolved title, with the same fallback as the
        // description.
        TextView titleView = getActionView();
        if (titleView != null) {
            String title = resolveTitle(data);
            titleView.setText(title);
        }

        // The listener is notified after the text and logo views are filled and before the shake
        // layer and cover image are set up.
        ProgressCallback callback = listener;
        if (callback != null) {
            callback.onData(data);
        }


        // With a shake container, the layer is inflated straight into it (attachToRoot true).
        // Without one, an overlay is added only when shakeType is 51; any other type adds nothing.
        if (shakeEnabled) {
            ViewGroup floatContainer = getShakeContainer();
            if (floatContainer != null) {
                LayoutInflater.from(floatContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, floatContainer, true);
            } else {
                if (shakeType == 51) {
                    addShakeLayer();
                }
            }
        }

        ImageView ivImage = getImageView();
        if (ivImage != null) {
            // Cover image: the icon URL, or the first entry of getImageUrls when the icon URL is
            // null or empty.
            String imageUrl = data.getIconUrl();
            String coverUrl = imageUrl;
            if (TextUtils.isEmpty(coverUrl)) {
                List<String> images = data.getImageUrls();
                if (images != null && images.size() > 0) {
                    coverUrl = images.get(0);
                }
            }

            // With no address the view goes INVISIBLE, so it keeps its space in the layout, unlike
            // the GONE used for the action text.
            if (coverUrl != null) {
                ivImage.setVisibility(View.VISIBLE);
                ImageDisplayer.getInstance().displayImageWithOptions(coverUrl, ivImage, UpdateHelper.getConfig());
            } else {
                ivImage.setVisibility(View.INVISIBLE);
            }
        }

        ViewGroup bannerContainer = getBannerContainer();
        // The container is tagged with its layout resource and this renderer, so code holding only
        // the view can read both back.
        bannerContainer.setTag(R.id.tag_layout_id, Integer.valueOf(getLayoutRes()));
        bannerContainer.setTag(R.id.tag_native_render, this);
        List<View> clickViews = collectClickViews();

        ViewGroup nativeBannerContainer = getBannerContainer2();
        // The ad receives this renderer first, then the container (passed twice, through both
        // getters), then the click views collected above.
        data.setAdConfig(this);
        data.bindAdView(bannerContainer, nativeBannerContainer);
        data.attachViews(bannerContainer, clickViews);

        long cost = System.currentTimeMillis() - start;
        if (cost > 1715683031103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
