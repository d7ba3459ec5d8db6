package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.locks.ReentrantLock;

/** Loads one image (memory cache, disk cache, else download to disk), decodes it for its target and shows it. */
public class ImageLoadingTask implements Runnable {

    private final ImageLoaderEngine engine;
    private final LoadingInfo info;
    private final Handler handler;
    private final ImageConfig configuration;
    private LoadedFrom loadedFrom = LoadedFrom.NETWORK;

    public ImageLoadingTask(ImageLoaderEngine engine, LoadingInfo info, Handler handler) {
        this.engine = engine;
        this.info = info;
        this.handler = handler;
        this.configuration = engine.configuration;
    }

    public String getLoadingUri() {
        return info.uri;
    }

    @Override
    public void run() {
        if (waitIfPaused()) return;
        ReentrantLock lock = info.uriLock;
        lock.lock();
        Bitmap bmp;
        try {
            if (isTaskNotActual()) {
                fireCancel();
                return;
            }
            bmp = configuration.memoryCache.get(info.memoryCacheKey);
            if (bmp == null || bmp.isRecycled()) {
                bmp = tryLoadBitmap();
                if (bmp == null) return;
                if (isTaskNotActual()) {
                    fireCancel();
                    return;
                }
                if (info.options.shouldPostProcess()) {
                    bmp = info.options.getPostProcessor().process(bmp);
                }
                if (bmp != null && info.options.isCacheInMemory()) {
                    configuration.memoryCache.put(info.memoryCacheKey, bmp);
                }
            } else {
                loadedFrom = LoadedFrom.MEMORY_CACHE;
            }
        } finally {
            lock.unlock();
        }
        display(engine, bmp, info, loadedFrom, handler);
    }

    private boolean waitIfPaused() {
        if (engine.getPausedFlag().get()) {
            synchronized (engine.getPauseLock()) {
                if (engine.getPausedFlag().get()) {
                    try {
                        engine.getPauseLock().wait();
                    } catch (InterruptedException e) {
                        return true;
                    }
                }
            }
        }
        return isTaskNotActual();
    }

    private Bitmap tryLoadBitmap() {
        Bitmap bitmap = null;
        try {
            File imageFile = configuration.diskCache.get(info.uri);
            if (imageFile != null && imageFile.exists() && imageFile.length() > 0) {
                loadedFrom = LoadedFrom.DISC_CACHE;
                bitmap = decode(BaseImageDownloader.Scheme.FILE.wrap(imageFile.getAbsolutePath()));
            }
            if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                loadedFrom = LoadedFrom.NETWORK;
                String uriForDecoding = info.uri;
                if (info.options.isCacheOnDisk() && !engine.isCacheOnly() && downloadToDisk()) {
                    imageFile = configuration.diskCache.get(info.uri);
                    if (imageFile != null) {
                        uriForDecoding = BaseImageDownloader.Scheme.FILE.wrap(imageFile.getAbsolutePath());
                    }
                }
                if (isTaskNotActual()) return null;
                bitmap = decode(uriForDecoding);
                if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
                    fireFail(FailReason.FailType.DECODING_ERROR, null);
                    return null;
                }
            }
        } catch (IOException e) {
            ImageLog.error(e);
            fireFail(FailReason.FailType.IO_ERROR, e);
        } catch (OutOfMemoryError e) {
            ImageLog.error(e);
            fireFail(FailReason.FailType.OUT_OF_MEMORY, e);
        } catch (Throwable e) {
            ImageLog.error(e);
            fireFail(FailReason.FailType.UNKNOWN, e);
        }
        return bitmap;
    }

    private boolean downloadToDisk() throws IOException {
        InputStream is = configuration.downloader.openStream(info.uri, null);
        if (is == null) return false;
        try {
            return configuration.diskCache.putStream(info.uri, is, new StreamUtils.ProgressCallback() {
                @Override
                public boolean onBytesCopied(int current, int total) {
                    if (info.progressListener != null) {
                        info.progressListener.onProgressUpdate(info.uri, info.imageAware.getWrappedView(), current, total);
                    }
                    return !isTaskNotActual();
                }
            });
        } finally {
            StreamUtils.closeQuietly(is);
        }
    }

    private Bitmap decode(String uri) throws IOException {
        return new StreamDecoder().load(new ImageSource(uri, info.targetSize, info.imageAware.getScaleType(),
                configuration.downloader, null));
    }

    private boolean isTaskNotActual() {
        return isViewReused(engine, info) || info.imageAware.isCollected();
    }

    private static boolean isViewReused(ImageLoaderEngine engine, LoadingInfo info) {
        return !info.memoryCacheKey.equals(engine.getUri(info.imageAware));
    }

    private void fireFail(final FailReason.FailType type, final Throwable cause) {
        post(new Runnable() {
            @Override
            public void run() {
                if (info.options.shouldShowImageOnFail()) {
                    info.imageAware.setImageDrawable(info.options.getImageOnFail(configuration.resources));
                }
                info.listener.onLoadingFailed(info.uri, info.imageAware.getWrappedView(), new FailReason(type, cause));
            }
        }, info, handler);
    }

    private void fireCancel() {
        post(new Runnable() {
            @Override
            public void run() {
                info.listener.onLoadingCancelled(info.uri, info.imageAware.getWrappedView());
            }
        }, info, handler);
    }

    /** Shows the bitmap unless its target was collected or now waits for another image. */
    static void display(final ImageLoaderEngine engine, final Bitmap bitmap, final LoadingInfo info,
                        final LoadedFrom loadedFrom, Handler handler) {
        post(new Runnable() {
            @Override
            public void run() {
                if (info.imageAware.isCollected() || isViewReused(engine, info)) {
                    info.listener.onLoadingCancelled(info.uri, info.imageAware.getWrappedView());
                } else {
                    info.options.getDisplayer().onLoadComplete(bitmap, info.imageAware, loadedFrom);
                    engine.removeUri(info.imageAware);
                    info.listener.onLoadingComplete(info.uri, info.imageAware.getWrappedView(), bitmap);
                }
            }
        }, info, handler);
    }

    private static void post(Runnable r, LoadingInfo info, Handler handler) {
        if (info.options.isSyncLoading() || handler == null) {
            r.run();
        } else {
            handler.post(r);
        }
    }

    /** Decodes a stream, sampled down to the target size. */
    static class StreamDecoder implements BitmapLoader {
        @Override
        public Bitmap load(ImageSource source) throws IOException {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = source.downloader.openStream(source.uri, source.extra);
            if (in == null) return null;
            try {
                BitmapFactory.decodeStream(in, null, bounds);
            } finally {
                StreamUtils.closeQuietly(in);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (bounds.outWidth > 0 && bounds.outHeight > 0) {
                options.inSampleSize = ImageSizeUtils.computeImageSampleSize(new Size(bounds.outWidth, bounds.outHeight),
                        source.targetSize, source.scaleType, true);
            }
            in = source.downloader.openStream(source.uri, source.extra);
            if (in == null) return null;
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                StreamUtils.closeQuietly(in);
            }
        }
    }
}
