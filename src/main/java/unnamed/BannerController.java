/*
 * Chooses and builds one of two native banner view implementations for a single BaseItemHolder and
 * exposes it as a NativeBannerAd. Both inner view classes are non-static, so they read the
 * enclosing controller's config field and map each view getter they override onto a view held by
 * that config. Each binds its root view into the config on construction and again when the default
 * listener is set up, and at that point installs a BannerImageLoader over the config's root
 * container.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;


public class BannerController {
    private final BaseItemHolder config;
    private final NativeBannerAd bannerView;

    public BannerController(Context context, ViewGroup container, BaseItemHolder config) {
        // Must be assigned before either inner view is constructed, because their constructors
        // call config.setContainer and would hit a null config otherwise.
        this.config = config;

        // A padding offset of exactly 1 selects AdvancedBannerView; any other value, including 0,
        // uses DefaultBannerView.
        if (config.getPaddingOffset() == 1) {
            bannerView = new AdvancedBannerView(context, container);
        } else {
            bannerView = new DefaultBannerView(context, container);
        }
    }

    public NativeBannerAd getBannerView() {
        return bannerView;
    }

    public class AdvancedBannerView extends AbstractBanner {
        public AdvancedBannerView(Context context, ViewGroup container) {
            super(context, container);
            // rootView is inherited and set up by the superclass constructor, so it is handed to
            // the config only after super has run.
            config.setContainer(rootView);
        }

        /**
         * Slot names differ from the config's: the action view is the config's detail view, the
         * description view its title view, the source view its subtitle view, and the close view
         * its divider view.
         */
        @Override
        public TextView getActionView() {
            return config.getDetailView();
        }

        @Override
        public ImageView getImageView() {
            return config.getLeadingImage();
        }

        @Override
        public void initDefaultListener() {
            // Rebinds the root view, then attaches an image loader scoped to the config's root
            // container, the same container getBannerContainer returns.
            config.setContainer(rootView);
            setImageLoader(new BannerImageLoader(getBannerContainer()));
        }

        @Override
        public ViewGroup getBannerContainer() {
            return config.getRootContainer();
        }

        @Override
        public TextView getSourceView() {
            return config.getSubtitleView();
        }

        @NonNull
        @Override
        public View getRootView() {
            return config.getContentView();
        }

        @Override
        public ImageView getLogoView() {
            return config.getBadgeImage();
        }

        @Override
        public TextView getDescriptionView() {
            return config.getTitleView();
        }

        @Override
        public int getLayoutId() {
            return config.getLayoutResId();
        }

        @Override
        public View getCloseView() {
            return config.getDividerView();
        }

        @Override
        public ImageView getAdIconView() {
            return config.getTrailingImage();
        }

        @Override
        public TextView getTextView() {
            // Only this variant overrides getTextView, and it returns null, so no text view is
            // supplied to the base class.
            return null;
        }
    }


    /**
     * Mirrors AdvancedBannerView slot for slot on the BaseNativeAdView base, except that it leaves
     * getTextView to its superclass.
     */
    public class DefaultBannerView extends BaseNativeAdView {
        public DefaultBannerView(Context context, ViewGroup container) {
            super(context, container);
            config.setContainer(rootView);
        }

        @Override
        public TextView getActionView() {
            return config.getDetailView();
        }

        @Override
        public ImageView getImageView() {
            return config.getLeadingImage();
        }

        @Override
        public void initDefaultListener() {
            config.setContainer(rootView);
            setImageLoader(new BannerImageLoader(getBannerContainer()));
        }

        @Override
        public ViewGroup getBannerContainer() {
            return config.getRootContainer();
        }

        @Override
        public TextView getSourceView() {
            return config.getSubtitleView();
        }

        @NonNull
        @Override
        public View getRootView() {
            return config.getContentView();
        }

        @Override
        public ImageView getLogoView() {
            return config.getBadgeImage();
        }

        @Override
        public TextView getDescriptionView() {
            return config.getTitleView();
        }

        @Override
        public int getLayoutId() {
            return config.getLayoutResId();
        }

        @Override
        public View getCloseView() {
            return config.getDividerView();
        }

        @Override
        public ImageView getAdIconView() {
            return config.getTrailingImage();
        }
    }
}
