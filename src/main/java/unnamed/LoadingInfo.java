package unnamed;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.util.concurrent.locks.ReentrantLock;

/** What one load needs: uri, target, size, memory key, options, listeners and the uri's lock. */
public final class LoadingInfo {
    public final String uri;
    public final ImageAware imageAware;
    public final Size targetSize;
    public final String memoryCacheKey;
    public final ImageOptions options;
    public final ImageLoadingListener listener;
    public final ImageLoadingProgressListener progressListener;
    public final ReentrantLock uriLock;

    public LoadingInfo(String uri, ImageAware imageAware, Size targetSize, String memoryCacheKey, ImageOptions options,
                       ImageLoadingListener listener, ImageLoadingProgressListener progressListener, ReentrantLock uriLock) {
        this.uri = uri;
        this.imageAware = imageAware;
        this.targetSize = targetSize;
        this.memoryCacheKey = memoryCacheKey;
        this.options = options;
        this.listener = listener;
        this.progressListener = progressListener;
        this.uriLock = uriLock;
    }
}
