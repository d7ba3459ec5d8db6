/*
 * Fills a banner ad container with either the ad's media view or its first image URL, then resizes
 * the container (or the video inside it) to a height derived from the container's width. bindData
 * is the entry point. For an image, it builds a plain or rounded ImageView, loads the URL
 * asynchronously through ImageDisplayer, retries once on failure and posts adjustImageSize on
 * success. For a media view, it attaches the view and installs a global layout listener chosen by
 * videoMode. Sizing reads container.getWidth(), so every path waits for a pass where that width is
 * non-zero. videoMode is read inside bindData, so setVideoMode must come first; imageStyle is read
 * later, when sizing runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.talratra.guang.pack.view.RoundImageView;
import com.talratra.guang.pack.view.banner_render.ImageStyle;
import com.talratra.guang.pack.view.banner_render.VideoMode;
import com.talratra.guang.pack.view.media.MediaViewLayout;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Instance state (image URL, retry count, listener flags) belongs to one container, which is held
 * in the public container field.
 */
public class BannerImageLoader extends AdListener {

    public static final int STYLE_ADAPTIVE = 1;
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Only equality with STYLE_ADAPTIVE is tested; any other value takes the non-adaptive branches
     * in fitViewHeight and adjustImageSize.
     */
    @ImageStyle
    private int imageStyle = STYLE_ADAPTIVE;

    /**
     * 0 selects fitViewHeight and 1 selects fitViewAspect; any other value attaches the media view
     * without resizing.
     */
    @VideoMode
    private int videoMode = 0;

    /**
     * Delegates with autoCircle false and cornerRadius -1; customCorner stays false, so
     * createImageView falls through to a plain ImageView.
     */
    public BannerImageLoader(ViewGroup container) {
        this(container, false);
    }

    /**
     * Parameters arrive as top-left, bottom-right, bottom-left, top-right and are stored by name.
     * They reach setCusCorner as top-left, top-right, bottom-right, bottom-left.
     */
    public BannerImageLoader(ViewGroup container, int cornerTopLeft, int cornerBottomRight, int cornerBottomLeft, int cornerTopRight) {
        this.container = container;
        this.autoCircle = false;
        this.customCorner = true;
        // -1 keeps createImageView out of the single-radius branch, so the per-corner branch is
        // reached.
        this.cornerRadius = -1;
        this.cornerTopLeft = cornerTopLeft;
        this.cornerTopRight = cornerTopRight;
        this.cornerBottomRight = cornerBottomRight;
        this.cornerBottomLeft = cornerBottomLeft;
        this.loadAttempts = 0;
    }

    private boolean autoCircle;
    private int cornerRadius;
    private boolean customCorner;
    private int cornerTopLeft;
    private int cornerTopRight;
    private int cornerBottomRight;
    private int cornerBottomLeft;

    /**
     * The radius takes effect only when greater than 0; 0 or negative yields a plain ImageView.
     */
    public BannerImageLoader(ViewGroup container, int cornerRadius) {
        this(container, false, cornerRadius);
    }

    public BannerImageLoader(ViewGroup container, boolean autoCircle) {
        this(container, autoCircle, -1);
    }

    /**
     * customCorner keeps its default false here, so per-corner radii are never used through this
     * constructor.
     */
    public BannerImageLoader(ViewGroup container, boolean autoCircle, int cornerRadius) {
        this.container = container;
        this.autoCircle = autoCircle;
        this.cornerRadius = cornerRadius;
        this.loadAttempts = 0;
    }

    public ViewGroup container;
    /** Width-to-height ratio the container keeps (a RatioLayout); 0 keeps the container's own. */
    public float ratio;
    private String imageUrl;
    private boolean layoutListenerAdded = false; // 确保只添加一次
    private final AtomicInteger pendingCount = new AtomicInteger(0); // 线程安全计数器


    public void fitViewHeight(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Passes before the view is measured are ignored and the listener stays
                // registered; the first measured pass removes it, so the resize runs once.
                if (view.getWidth() == 0 || view.getHeight() == 0) return;
                view.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                int videoWidth = view.getWidth();
                int videoHeight = view.getHeight();
                double videoRatio = (double) videoWidth / videoHeight;
                boolean isWideImage = imageStyle == STYLE_ADAPTIVE;

                double targetRatio;

                // Worked cases for a 1080-wide container. A 1920x1080 view gives ratio 1.78 when
                // adaptive (height 607) or 0.5625 otherwise (height 1920). A 1080x1920 view gives
                // 16/9 when adaptive (height 607) or its own 0.5625 otherwise (height 1920).
                if (videoHeight < videoWidth) { // 横向视频
                    targetRatio = isWideImage ? videoRatio : 0.5625;
                } else { // 竖向视频
                    targetRatio = isWideImage ? 1.7777777910232544 : videoRatio;
                }
                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();

                // Only the height changes. The int cast truncates, so 1080 / 1.7778 = 607.5
                // becomes 607.
                int newContainerHeight = (int) (containerWidth / targetRatio);

                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + videoWidth
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoHeight);
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);

                // Skips requestLayout when the height already matches, avoiding a redundant layout
                // pass.
                if (newContainerHeight != containerHeight) {

                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + newContainerHeight);
                    container.getLayoutParams().height = newContainerHeight;
                    container.requestLayout();
                }
            }
        });
    }

    public void fitViewAspect(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View video = view;
                // A MediaViewLayout is unwrapped so the inner video view is measured and resized,
                // not its wrapper.
                if (video instanceof MediaViewLayout) {
                    video = ((MediaViewLayout) video).getVideoView();
                }

                int videoWidth = video.getWidth();
                int videoHeight = video.getHeight();
                if (videoWidth == 0 || videoHeight == 0) return;

                double videoAspectRatio = videoWidth / (double) videoHeight;
                double targetRatio;
                boolean isLandscape;

                // For width > height, the target is the video's own ratio; otherwise it is fixed
                // at 16/9 and the video is narrowed to fit that height.
                if (videoHeight < videoWidth) { // 横版视频
                    isLandscape = false;
                    targetRatio = videoAspectRatio;
                } else { // 竖版视频
                    isLandscape = true;
                    targetRatio = 1.7777777910232544;
                }

                int containerWidth = container.getWidth();
                int containerHeight = container.getHeight();

                int newContainerHeight = (int) (containerWidth / targetRatio);
                // The video keeps its aspect at the new height. For a 720x1280 video in a
                // 1080-wide container, the height is 607 and the width is (int)(607 * 0.5625) =
                // 341.
                int newVideoWidth = (int) (newContainerHeight * videoAspectRatio);

                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + videoWidth
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + videoHeight);
                LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight);

                // A one-pixel rounding gap also triggers this: 1280x720 gives 607 * 1.7778 = 1079,
                // not 1080. The listener removes itself only inside this branch, so while nothing
                // differs it re-checks on every global layout.
                if (newContainerHeight != containerHeight || newVideoWidth != containerWidth) {

                    LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + containerHeight
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + newContainerHeight);
                    // Both dimensions go on the video view's params, not the container's; the
                    // container is only asked to lay out again.
                    video.getLayoutParams().height = newContainerHeight;

                    if (newVideoWidth != 0) video.getLayoutParams().width = newVideoWidth;
                    // The flag is set in the height >= width branch; the color fills the outer
                    // view around the narrowed video.
                    if (isLandscape) {
                        view.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    container.requestLayout();
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * Picks the media view if the controller has one, otherwise the first image URL, and adds the
     * chosen view at full container size.
     */
    @Override
    public void bindData(NativeAdController2<?> controller) {
        if (container == null || controller == null) return;

        View mediaView = controller.getMediaView();
        if (mediaView == null) {
            List<String> imageUrlList = controller.getImageUrls();
            // A null or empty URL list adds nothing to the container.
            if (imageUrlList != null && imageUrlList.size() != 0) {
                ImageView iv = createImageView();

                // The URL is kept in a field so retryLoad reloads the same image.
                imageUrl = imageUrlList.get(0);
                LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl);

                loadImage(new ImageLoadCallback() {
                    private void adjustImage(Bitmap bitmap, ImageView imageView) {
                        adjustImageSize(bitmap, imageView);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        // Passing this same callback lets a second failure come back here, where
                        // retryLoad stops it.
                        retryLoad(this);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // post queues sizing on the UI thread after the addView below has run,
                        // even if the loader calls back synchronously.
                        container.post(() -> adjustImage(loadedImage, iv));
                    }
                });
                // -1, -1 is MATCH_PARENT for both sides; the view is added at once and receives
                // its bitmap later.
                container.addView(iv, -1, -1);
            }
        }
        else {
            // A view may have only one parent, and addView throws if the media view is still
            // attached elsewhere.
            ViewUtils.detachView(mediaView);
            container.addView(mediaView, -1, -1);

            if (videoMode == 0) {
                fitViewHeight(mediaView);
            } else if (videoMode == 1) {
                fitViewAspect(mediaView);
            }
        }
    }

    public void setVideoMode(@VideoMode int videoMode) {
        this.videoMode = videoMode;
    }

    private int loadAttempts;

    private void retryLoad(ImageLoadCallback callback) {
        // The first failure sets the count to 1 and reloads; a second sets it to 2, logs an error
        // and stops. The counter is shared by every load this instance makes.
        loadAttempts++;
        LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadAttempts);

        // 最多重试一次
        if (loadAttempts > 1) {
            LogUtils.error(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        loadImage(callback);
    }

    private void loadImage(ImageLoadingListener callback) {
        // With a null or empty URL, no request is made and the callback is never called.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageDisplayer.getInstance().loadImage(imageUrl,
                    UpdateHelper.getConfig(), callback);
        }
    }

    public void setImageStyle(@ImageStyle int imageStyle) {
        this.imageStyle = imageStyle;
    }

    /**
     * Sets the container height from the bitmap's aspect ratio and the container width. If the
     * width is still 0, it defers itself to the image view's next layout.
     */
    public void adjustImageSize(Bitmap bitmap, ImageView imageView) {
        LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));

        int bitmapWidth = bitmap.getWidth();
        int bitmapHeight = bitmap.getHeight();

        int containerWidth = container.getWidth();
        if (containerWidth != 0) {
            // 将容器高度根据图片比例进行调整
            int useWideHeight = (int) (containerWidth / 1.77777777778f);
            double ratio = (double) bitmapWidth / bitmapHeight;

            int realHeight;
            // Adaptive tall images (width/height <= 0.8, e.g. 800x1200 = 0.67) get the 16:9 height
            // and stay CENTER_CROP. Others, e.g. 1200x600 (ratio 2) at width 1080, get 540.
            if (imageStyle == STYLE_ADAPTIVE && ratio <= 0.8) {
                LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + useWideHeight);
                realHeight = useWideHeight;
            } else {
                realHeight = (int) (containerWidth / ratio);
                // Because the height already matches the image's aspect, stretching to the bounds
                // keeps proportions apart from rounding.
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + realHeight);
            }

            LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + bitmapWidth
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + bitmapHeight
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + containerWidth
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + realHeight);

            // The height is written every time, but a layout is requested only when it differs
            // from the 16:9 height.
            container.getLayoutParams().height = realHeight;
            if (useWideHeight != realHeight) {
                LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + useWideHeight
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + realHeight);
                container.requestLayout();
            }
        } else {
            // 容器宽度尚未确定，等待布局完成后再调整
            if (!layoutListenerAdded) {
                LogUtils.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                layoutListenerAdded = true;
                // Only the first deferred call registers a listener. If the width is still 0 on
                // the re-run, no new listener is added and only the bitmap is set.
                imageView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                    @Override
                    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + left
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + top
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + right
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + bottom);
                        // Removed before re-running so later layouts of the image view don't
                        // trigger more resizes.
                        imageView.removeOnLayoutChangeListener(this);
                        // Only the first callback, when the counter is 0, reruns sizing.
                        if (pendingCount.getAndIncrement() == 0) {
                            adjustImageSize(bitmap, imageView);
                        }
                    }
                });
            }
        }
        // Runs on both branches, so the bitmap shows even while sizing waits for layout.
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Precedence: autoCircle first, then a single radius > 0, then per-corner radii, else a plain
     * ImageView.
     */
    public ImageView createImageView() {
        ImageView imageView;
        if (autoCircle) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            imageView = roundImageView;
            roundImageView.setAutoCircle(true);
        } else if (cornerRadius > 0) {
            RoundImageView roundImageView = new RoundImageView(container.getContext());
            imageView = roundImageView;
            roundImageView.setCusCorner(cornerRadius);
        } else {
            if (customCorner) {
                RoundImageView roundImageView = new RoundImageView(container.getContext());
                imageView = roundImageView;
                roundImageView.setCusCorner(cornerTopLeft, cornerTopRight, cornerBottomRight, cornerBottomLeft);
            } else {
                imageView = new ImageView(container.getContext());
            }
        }
        // CENTER_CROP is the default; adjustImageSize switches to FIT_XY for images that get a
        // height matching their own ratio.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

}
