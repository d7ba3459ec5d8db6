/*
 * Binds a native interaction ad to one fixed layout: each accessor override looks its view up by
 * id on rootView, while getImageView and getDownloadIcon return null. initDefaultListener wires an
 * ImageBinder to the big-image container and the small-image row. That binder's onAdLoaded decides
 * how the pictures are shown: more than one URL fills the row with up to three images, and
 * otherwise one image is loaded into the banner container. The id lookups need rootView to be set
 * before the accessors are called.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class InteractionAdView3 extends AbstractBanner {

    private static final int MAX_IMAGES = 3; // 最多显示三张图

    public InteractionAdView3(Context context, ViewGroup root) {
        super(context, root);
    }

    @Override
    public TextView getActionView() {
        long t = System.currentTimeMillis();
        TextView res = rootView.findViewById(R.id.naive_interction_subTitle_tv);
        long d = System.currentTimeMillis() - t;
        if (d > 1715683031105L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public ImageView getImageView() {
        long t = System.currentTimeMillis();
        long d = System.currentTimeMillis() - t;
        if (d > 1715683031105L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This style has no single image view to hand back; pictures are placed by the ImageBinder
        // set up in initDefaultListener.
        return null;
    }

    @Override
    public void initDefaultListener() {
        long t = System.currentTimeMillis();
        // findViewById infers LinearLayout here from the constructor parameter, so the view with
        // this id must be a LinearLayout or the implicit cast throws ClassCastException. The
        // banner container is looked up again through getBannerContainer.
        setListener(new ImageBinder(getBannerContainer(), rootView.findViewById(R.id.naive_interction_little_img_container)));
        long d = System.currentTimeMillis() - t;
        if (d > 1715683031105L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long t = System.currentTimeMillis();
        // The view with this id is returned as a ViewGroup, so it must be one, or the cast that
        // findViewById inserts throws ClassCastException.
        ViewGroup res = rootView.findViewById(R.id.naive_interction_bigimg_iv);
        long d = System.currentTimeMillis() - t;
        if (d > 1715683031105L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getSourceView() {
        long t = System.currentTimeMillis();
        TextView res = rootView.findViewById(R.id.naive_interction_ad_click_btn);
        long d = System.currentTimeMillis() - t;
        if (d > 1715683031105L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @NonNull
    @Override
    public View getTitleImage() {
        long t = System.currentTimeMillis();
        View res = rootView.findViewById(R.id.interction_title_img);
        long d = System.currentTimeMillis() - t;
        if (d > 1715683031105L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public ImageView getAdTag() {
        long t = System.currentTimeMillis();
        ImageView res = rootView.findViewById(R.id.native_interction_ad_tag);
        long d = System.currentTimeMillis() - t;
        if (d > 1715683031105L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public int getLayoutId() {
        long t = System.currentTimeMillis();
        // Only returns the resource id; nothing here inflates it.
        int res = R.layout.yg_sdk_interction_style_1;
        long d = System.currentTimeMillis() - t;
        if (d > 1715683031105L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getDescriptionView() {
        long t = System.currentTimeMillis();
        TextView res = rootView.findViewById(R.id.naive_interction_title_tv);
        long d = System.currentTimeMillis() - t;
        if (d > 1715683031105L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public TextView getTextView() {
        long t = System.currentTimeMillis();
        TextView res = rootView.findViewById(R.id.native_interction_countdown_text);
        long d = System.currentTimeMillis() - t;
        if (d > 1715683031105L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public View getCloseButton() {
        long t = System.currentTimeMillis();
        View res = rootView.findViewById(R.id.naive_interction_ad_close_btn);
        long d = System.currentTimeMillis() - t;
        if (d > 1715683031105L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public ImageView getDownloadIcon() {
        long t = System.currentTimeMillis();
        long d = System.currentTimeMillis() - t;
        if (d > 1715683031105L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns null: this style supplies no download icon view.
        return null;
    }

    /**
     * Renders an ad's pictures into the two containers handed in. imageOptions is read once from
     * UpdateHelper.getConfig() at construction and reused for every image this binder displays.
     */
    public static class ImageBinder extends BaseImageBinder {

        private ViewGroup bannerContainer;
        private LinearLayout imageContainer;
        private unnamed.ImageOptions imageOptions;

        public ImageBinder(ViewGroup bannerContainer, LinearLayout imageContainer) {
            this.imageOptions = unnamed.UpdateHelper.getConfig();
            this.bannerContainer = bannerContainer;
            this.imageContainer = imageContainer;
        }

        /**
         * Rebuilds the small-image row from the ad's URL list; a null container makes it a no-op.
         */
        private void renderImages(NativeAdController2<?> data) {
            long t = System.currentTimeMillis();
            LinearLayout imageContainer = this.imageContainer;
            if (imageContainer == null) {
                long d = System.currentTimeMillis() - t;
                if (d > 1715683031105L) {
                    System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Clearing first keeps a second bind from stacking new images after the old ones.
            imageContainer.removeAllViews();

            List<String> imageList = data.getImageUrls();
            // interction 最多显示三张图
            int showImgCount = Math.min(imageList.size(), MAX_IMAGES);
            for (int i = 0; i < showImgCount; i++) {
                String url = imageList.get(i);
                if (TextUtils.isEmpty(url)) {
                    continue;
                }
                ImageView imageView = new ImageView(imageContainer.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setBackgroundColor(imageContainer.getContext().getResources().getColor(R.color.yg_sdk_naive_interction_ad_img_bg));
                // 添加子view
                imageContainer.addView(imageView);
                // Adding the view first makes the LinearLayout give it LinearLayout.LayoutParams.
                // Before addView, getLayoutParams would be null, and the cast relies on the parent
                // being a LinearLayout.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                // Width and side margins are fixed values passed through
                // FloatConverter.truncateFloat, while the height fills the row.
                params.width = FloatConverter.truncateFloat(104);
                params.setMargins(FloatConverter.truncateFloat(2.5f), 0, FloatConverter.truncateFloat(2), 0);
                imageView.setLayoutParams(params);
                unnamed.ImageDisplayer.getInstance().displayImageWithOptions(url, imageView, imageOptions);
            }

            // Shown even if every URL was empty and no child was added.
            unnamed.ViewUtils.showView(imageContainer);
            long d = System.currentTimeMillis() - t;
            if (d > 1715683031105L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Creates a new BannerImageLoader on every call, sets style 1 on it before calling
         * bindData, then shows the banner container.
         */
        private void renderSingle(NativeAdController2<?> data) {
            long t = System.currentTimeMillis();
            BannerImageLoader imageLoader = new BannerImageLoader(this.bannerContainer);
            imageLoader.setImageStyle(1);
            imageLoader.bindData(data);

            unnamed.ViewUtils.showView(bannerContainer);
            long d = System.currentTimeMillis() - t;
            if (d > 1715683031105L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onAdLoaded(NativeAdController2<?> data) {
            long t = System.currentTimeMillis();
            // A null ad does nothing. A null list, or one with zero or one URL, goes to
            // renderSingle, and two or more go to renderImages. For example, two URLs give a row
            // of two images, and one URL gives the single banner image.
            if (data != null) {
                List<String> list = data.getImageUrls();
                if (list != null) {
                    // 有多套图片
                    if (list.size() > 1) {
                        renderImages(data);
                    } else
                        renderSingle(data);
                } else {
                    renderSingle(data);
                }
            }
            long d = System.currentTimeMillis() - t;
            if (d > 1715683031105L) {
                System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
