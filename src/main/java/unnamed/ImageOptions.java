package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.nostra13.universalimageloader.core.process.BitmapProcessor;

/** How one image is shown: placeholders, caching, post-processing, displayer, sync or async. */
public final class ImageOptions {
    private final int imageResOnLoading;
    private final int imageResForEmptyUri;
    private final int imageResOnFail;
    private final boolean resetViewBeforeLoading;
    private final boolean cacheInMemory;
    private final boolean cacheOnDisk;
    private final BitmapProcessor postProcessor;
    private final BitmapLoadListener displayer;
    private final Handler handler;
    private final boolean syncLoading;

    private ImageOptions(Builder builder) {
        imageResOnLoading = builder.imageResOnLoading;
        imageResForEmptyUri = builder.imageResForEmptyUri;
        imageResOnFail = builder.imageResOnFail;
        resetViewBeforeLoading = builder.resetViewBeforeLoading;
        cacheInMemory = builder.cacheInMemory;
        cacheOnDisk = builder.cacheOnDisk;
        postProcessor = builder.postProcessor;
        displayer = builder.displayer;
        handler = builder.handler;
        syncLoading = builder.syncLoading;
    }

    public boolean shouldShowImageOnLoading() {
        return imageResOnLoading != 0;
    }

    public boolean shouldShowImageForEmptyUri() {
        return imageResForEmptyUri != 0;
    }

    public boolean shouldShowImageOnFail() {
        return imageResOnFail != 0;
    }

    public boolean shouldPostProcess() {
        return postProcessor != null;
    }

    public Drawable getImageOnLoading(Resources res) {
        return imageResOnLoading != 0 ? res.getDrawable(imageResOnLoading) : null;
    }

    public Drawable getImageForEmptyUri(Resources res) {
        return imageResForEmptyUri != 0 ? res.getDrawable(imageResForEmptyUri) : null;
    }

    public Drawable getImageOnFail(Resources res) {
        return imageResOnFail != 0 ? res.getDrawable(imageResOnFail) : null;
    }

    public boolean isResetViewBeforeLoading() {
        return resetViewBeforeLoading;
    }

    public boolean isCacheInMemory() {
        return cacheInMemory;
    }

    public boolean isCacheOnDisk() {
        return cacheOnDisk;
    }

    public BitmapProcessor getPostProcessor() {
        return postProcessor;
    }

    public BitmapLoadListener getDisplayer() {
        return displayer;
    }

    public Handler getHandler() {
        return handler;
    }

    public boolean isSyncLoading() {
        return syncLoading;
    }

    public static class Builder {
        private int imageResOnLoading = 0;
        private int imageResForEmptyUri = 0;
        private int imageResOnFail = 0;
        private boolean resetViewBeforeLoading = false;
        private boolean cacheInMemory = false;
        private boolean cacheOnDisk = false;
        private BitmapProcessor postProcessor = null;
        private BitmapLoadListener displayer = new SimpleBitmapDisplayer();
        private Handler handler = null;
        private boolean syncLoading = false;

        public Builder showImageOnLoading(int imageRes) {
            imageResOnLoading = imageRes;
            return this;
        }

        public Builder showImageForEmptyUri(int imageRes) {
            imageResForEmptyUri = imageRes;
            return this;
        }

        public Builder showImageOnFail(int imageRes) {
            imageResOnFail = imageRes;
            return this;
        }

        public Builder resetViewBeforeLoading(boolean reset) {
            resetViewBeforeLoading = reset;
            return this;
        }

        public Builder cacheInMemory(boolean cache) {
            cacheInMemory = cache;
            return this;
        }

        public Builder cacheOnDisk(boolean cache) {
            cacheOnDisk = cache;
            return this;
        }

        public Builder postProcessor(BitmapProcessor processor) {
            postProcessor = processor;
            return this;
        }

        public Builder displayer(BitmapLoadListener displayer) {
            this.displayer = displayer;
            return this;
        }

        public Builder handler(Handler handler) {
            this.handler = handler;
            return this;
        }

        public Builder syncLoading(boolean sync) {
            syncLoading = sync;
            return this;
        }

        public Builder copyFrom(ImageOptions options) {
            imageResOnLoading = options.imageResOnLoading;
            imageResForEmptyUri = options.imageResForEmptyUri;
            imageResOnFail = options.imageResOnFail;
            resetViewBeforeLoading = options.resetViewBeforeLoading;
            cacheInMemory = options.cacheInMemory;
            cacheOnDisk = options.cacheOnDisk;
            postProcessor = options.postProcessor;
            displayer = options.displayer;
            handler = options.handler;
            syncLoading = options.syncLoading;
            return this;
        }

        public ImageOptions build() {
            return new ImageOptions(this);
        }
    }
}
