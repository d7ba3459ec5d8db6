package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.util.concurrent.Executor;

/** Configuration of the image loader: caches, executors, downloader and default options. */
public final class ImageConfig {
    public final Resources resources;
    public final int maxImageWidthForMemoryCache;
    public final int maxImageHeightForMemoryCache;
    public final Executor taskExecutor;
    public final Executor taskExecutorForCachedImages;
    public final boolean customExecutor;
    public final boolean customExecutorForCachedImages;
    public final int threadPoolSize;
    public final int threadPriority;
    public final QueueProcessingType tasksProcessingType;
    public final BitmapCache memoryCache;
    public final ImageCache diskCache;
    public final ImageDownloader downloader;
    public final ImageOptions defaultOptions;

    private ImageConfig(Builder builder) {
        resources = builder.context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        maxImageWidthForMemoryCache = metrics.widthPixels;
        maxImageHeightForMemoryCache = metrics.heightPixels;
        threadPoolSize = builder.threadPoolSize;
        threadPriority = builder.threadPriority;
        tasksProcessingType = builder.tasksProcessingType;
        customExecutor = false;
        customExecutorForCachedImages = false;
        taskExecutor = KeyGenerators.createExecutor(threadPoolSize, threadPriority, tasksProcessingType);
        taskExecutorForCachedImages = KeyGenerators.createExecutor(threadPoolSize, threadPriority, tasksProcessingType);
        memoryCache = new BitmapLruCache((int) (Runtime.getRuntime().maxMemory() / 8));
        diskCache = builder.diskCache != null ? builder.diskCache
                : new FileDiskCache(StorageUtils.getCacheDirectory(builder.context), null, KeyGenerators.defaultGenerator());
        downloader = builder.downloader != null ? builder.downloader : new ImageDownloader(builder.context);
        defaultOptions = new ImageOptions.Builder().build();
    }

    public Size getMaxImageSize() {
        return new Size(maxImageWidthForMemoryCache, maxImageHeightForMemoryCache);
    }

    public static class Builder {
        private final Context context;
        private int threadPoolSize = 3;
        private int threadPriority = Thread.NORM_PRIORITY - 2;
        private QueueProcessingType tasksProcessingType = QueueProcessingType.FIFO;
        private ImageCache diskCache;
        private ImageDownloader downloader;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder diskCache(ImageCache cache) {
            diskCache = cache;
            return this;
        }

        public Builder imageDownloader(ImageDownloader imageDownloader) {
            downloader = imageDownloader;
            return this;
        }

        public ImageConfig build() {
            return new ImageConfig(this);
        }
    }
}
