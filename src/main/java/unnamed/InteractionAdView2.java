/*
 * Interaction-style ad view on AbstractBanner: it names the layout resource and maps each role the
 * base class asks for (action text, icon, banner container, source, description, countdown text,
 * close button) to a view id in rootView. The logo and ad-tag lookups return null, and the
 * default-listener hook installs nothing. setNativeDate lets the base class bind first, then fills
 * a second small icon, title and subtitle from the ad controller. Every method measures its own
 * run time with System.currentTimeMillis and passes that span to the same threshold check.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView2 extends AbstractBanner {

    public InteractionAdView2(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public TextView getActionView() {
        // Elapsed-time guard: the span is printed with a decoded suffix only when it exceeds the
        // fixed threshold, and the check never changes what is returned.
        long startTime = System.currentTimeMillis();
        // findViewById gives null when rootView has no sub_title view, and that null is returned
        // as is.
        TextView actionView = rootView.findViewById(R.id.sub_title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031110L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return actionView;
    }

    /**
     * Получить представление иконки
     */
    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = rootView.findViewById(R.id.icon);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031110L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * init default listener
     */
    @Override
    public void initDefaultListener() {
        // No listener is set here, unlike NativeAdView, which installs a loader in this hook; only
        // the timing check runs.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031110L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Banner content goes into the fl_empty_ad_container group.
        ViewGroup viewGroup = rootView.findViewById(R.id.fl_empty_ad_container);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031110L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public TextView getSourceView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.tv_view);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031110L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    @NonNull
    public View getActionContainer() {
        long startTime = System.currentTimeMillis();
        // Declared @NonNull, yet the result comes straight from findViewById, so the layout must
        // contain bottom_container.
        View container = rootView.findViewById(R.id.bottom_container);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031110L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031110L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no logo view; callers of getLogoView must handle null.
        return null;
    }

    /**
     * 获取布局id
     */
    @Override
    public int getLayoutId() {
        long startTime = System.currentTimeMillis();
        // Layout resource for this style; the view ids looked up by the other getters are expected
        // to exist in it.
        int source = R.layout.yg_sdk_interction_style_6;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031110L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return source;
    }

    @Override
    public TextView getDescriptionView() {
        long startTime = System.currentTimeMillis();
        TextView textView = rootView.findViewById(R.id.title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031110L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // The countdown-close text view is exposed as the generic text view.
        TextView countTextView = rootView.findViewById(R.id.sceneAdSdk_count_down_close);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031110L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countTextView;
    }

    @Override
    public View getCloseView() {
        long startTime = System.currentTimeMillis();
        View closeView = rootView.findViewById(R.id.iv_close);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031110L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031110L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null: this style shows no ad-tag image.
        return null;
    }

    /**
     * 设置数据
     */
    @Override
    public void setNativeDate(NativeAdController2<?> adRenderer) {
        long startTime = System.currentTimeMillis();
        // Base binding runs first for any adRenderer, including null; the extra views below are
        // filled only when one is supplied.
        super.setNativeDate(adRenderer);
        if (adRenderer != null) {
            // The icon URL is loaded into the small icon view using the display options from
            // UpdateHelper.getConfig().
            ImageDisplayer.getInstance().displayImageWithOptions(adRenderer.getIconUrl(), (ImageView) rootView.findViewById(R.id.iv_app_icon_small), UpdateHelper.getConfig());
            TextView title = rootView.findViewById(R.id.title_2);
            // title_2 shows the controller's getVideoUrl() value and sub_title_2 shows its
            // getTitle(), so this second text row mirrors those two fields.
            title.setText(adRenderer.getVideoUrl());
            TextView description = rootView.findViewById(R.id.sub_title_2);
            description.setText(adRenderer.getTitle());
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031110L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
