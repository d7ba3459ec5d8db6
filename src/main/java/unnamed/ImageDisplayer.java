/*
 * Fronts an image loader built on Universal Image Loader listener types. One lazily created
 * instance holds the ImageConfig and the ImageLoaderEngine that init builds from it, and the
 * methods that call checkInitialized throw IllegalStateException until init has run. Every
 * loadImage and displayImage overload fills in defaults and funnels into displayCore. displayCore
 * records the view's memory-cache key with the engine, serves a cached bitmap directly or through
 * CachedImageDisplayTask, and otherwise builds an ImageLoadingTask. loadBitmapSync forces
 * synchronous loading and reads the result through BitmapCaptureListener, while destroy clears
 * both fields so init can run again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public class ImageDisplayer {
	public static final String MSG_INIT= "Initialize ImageLoader with configuration";
	public static final String MSG_DESTROY= "Destroy ImageLoader";
	public static final String MSG_LOAD_FROM_MEMORY= "Load image from memory cache [%s]";

	private static final String MSG_CONFIG_NULL = "ImageLoader configuration can not be initialized with null";
	private static final String MSG_ALREADY_INITIALIZED = "Try to initialize ImageLoader which had already been initialized before. To re-init ImageLoader with new configuration call ImageLoader.destroy() at first.";
	private static final String MSG_NOT_INITIALIZED = "ImageLoader must be init with configuration before using";
	private static final String MSG_WRONG_ARGS = "Wrong arguments were passed to displayImage() method (ImageView reference must not be null)";

	public static final String EMPTY;
	static {
		EMPTY = "";
	}

	private ImageConfig configuration;
	private ImageLoaderEngine engine;

	/**
	 * Used by displayCore whenever no listener is passed; setDefaultListener never leaves it null.
	 */
	private ImageLoadingListener defaultListener = new ImageLoadCallback();

	/**
	 * Declared volatile so a thread that sees a non-null instance in the unlocked check of
	 * getInstance also sees it fully constructed.
	 */
	private volatile static ImageDisplayer instance;

	@NonNull
	public static ImageDisplayer getInstance() {
		if (instance == null) {
			synchronized (ImageDisplayer.class) {
				if (instance == null) {
					instance = new ImageDisplayer();
				}
			}
		}
		return instance;
	}

	/**
	 * The annotation is not enforced, hence the explicit null check. A second call only logs a
	 * warning and keeps the first configuration and engine; destroy must run before a new
	 * configuration is accepted.
	 */
	public synchronized void init(@NonNull ImageConfig configuration) {
		if (configuration == null) {
			throw new IllegalArgumentException(MSG_CONFIG_NULL);
		}
		if (this.configuration == null) {
			ImageLog.debug(MSG_INIT);
			engine = new ImageLoaderEngine(configuration);
			this.configuration = configuration;
		} else {
			ImageLog.warn(MSG_ALREADY_INITIALIZED);
		}
	}

	public boolean isInited() {
		return configuration != null;
	}

	private void checkInitialized() {
		if (!isInited()) {
			throw new IllegalStateException(MSG_NOT_INITIALIZED);
		}
	}

	public void loadImage(@NonNull String uri, @NonNull ImageLoadingListener listener){
		loadImage(uri, null, null, listener, null);
	}

	public void loadImage(@NonNull String uri, @Nullable Size targetImageSize, @Nullable ImageLoadingListener listener){
		loadImage(uri, targetImageSize, null, listener, null);
	}

	public void loadImage(@NonNull String uri, @Nullable ImageOptions options, @Nullable ImageLoadingListener listener){
		loadImage(uri, null, options, listener, null);
	}

	public void loadImage(@NonNull String uri, @Nullable Size targetImageSize, @Nullable ImageOptions options,
						  @Nullable ImageLoadingListener listener) {
		loadImage(uri, targetImageSize, options, listener, null);
	}

	/**
	 * Without a size, the configuration's max image size is used. The load targets a
	 * ViewlessImageAware with CROP scaling instead of a view.
	 */
	public void loadImage(@NonNull String uri, @Nullable Size targetImageSize, @Nullable ImageOptions options,
						  @Nullable ImageLoadingListener listener, @Nullable ImageLoadingProgressListener progressListener){
		checkInitialized();
		if (targetImageSize == null) {
			targetImageSize = configuration.getMaxImageSize();
		}
		if (options == null) {
			options = configuration.defaultOptions;
		}

		displayImage(uri, new ViewlessImageAware(uri, targetImageSize, ViewScaleType.CROP), options, listener, progressListener);
	}

	public void displayImage(@Nullable String uri, @NonNull ImageAware imageAware) {
		displayImage(uri, imageAware, null, null, null);
	}

	public void displayImage(@Nullable String uri, @NonNull ImageAware imageAware, @Nullable ImageLoadingListener listener) {
		displayImage(uri, imageAware, null, listener, null);
	}

	public void displayImage(@Nullable String uri, @NonNull ImageAware imageAware, @Nullable ImageOptions options) {
		displayImage(uri, imageAware, options, null, null);
	}

	public void displayImage(@Nullable String uri, @NonNull ImageAware imageAware, @Nullable ImageOptions options,
							 @Nullable ImageLoadingListener listener) {
		displayImage(uri, imageAware, options, listener, null);
	}

	public void displayImage(@Nullable String uri, @NonNull ImageAware imageAware, @Nullable ImageOptions options,
							 @Nullable ImageLoadingListener listener, @Nullable ImageLoadingProgressListener progressListener) {
		displayCore(uri, imageAware, options, null, listener, progressListener);
	}

	public void displayImage(@Nullable String uri, @NonNull ImageView imageView) {
		displayImage(uri, new ImageViewAware(imageView), null, null, null);
	}

	public void displayImage(@Nullable String uri, @NonNull ImageView imageView, @Nullable ImageLoadingListener listener) {
		displayImage(uri, new ImageViewAware(imageView), null, listener, null);
	}
	/**
	 * Takes no listener, so the default one applies. It is the only ImageView overload that passes
	 * an explicit target size, which makes displayCore skip sizing from the view.
	 */
	public void displayImageWithListener(@Nullable String uri, @NonNull ImageView imageView, @Nullable Size targetImageSize) {
		displayCore(uri, new ImageViewAware(imageView), null, targetImageSize, null, null);
	}

	public void displayImage(@Nullable String uri, @NonNull ImageView imageView, @Nullable ImageOptions options) {
		displayImage(uri, new ImageViewAware(imageView), options, null, null);
	}

	public void displayImageWithOptions(@Nullable String uri, @NonNull ImageView imageView, @Nullable ImageOptions options) {
		displayImage(uri, imageView, options);
	}

	public void displayImage(@Nullable String uri, @NonNull ImageView imageView, @Nullable ImageOptions options,
							 @Nullable ImageLoadingListener listener) {
		displayImage(uri, imageView, options, listener, null);
	}

	public void displayImage(@Nullable String uri, @NonNull ImageView imageView, @Nullable ImageOptions options,
							 @Nullable ImageLoadingListener listener, @Nullable ImageLoadingProgressListener progressListener) {
		displayImage(uri, new ImageViewAware(imageView), options, listener, progressListener);
	}

	public Bitmap loadBitmap(@NonNull String uri){
		return loadBitmapSync(uri, null, null);
	}

	public Bitmap loadBitmapWithOptions(@NonNull String uri, @Nullable ImageOptions options){
		return loadBitmapSync(uri, null, options);
	}

	public Bitmap loadBitmapWithConfig(@NonNull String uri, @Nullable Size targetImageSize){
		return loadBitmapSync(uri, targetImageSize, null);
	}

	/**
	 * The copied options have syncLoading set, so displayCore calls run() on the task in this
	 * thread instead of queueing it on the engine. The captured bitmap is read afterwards and is
	 * null if onLoadingComplete delivered none.
	 */
	public Bitmap loadBitmapSync(@NonNull String uri, @Nullable Size targetImageSize, @Nullable ImageOptions options) {
		if (options == null) {
			options = configuration.defaultOptions;
		}
		final ImageOptions optionsWithSync = new ImageOptions.Builder().copyFrom(options)
				.syncLoading(true).build();

		final BitmapCaptureListener captureListener = new BitmapCaptureListener();
		loadImage(uri, targetImageSize, optionsWithSync, captureListener);
		return captureListener.getBitmap();
	}

	public void displayCore(@Nullable String uri, @NonNull ImageAware imageAware, @Nullable ImageOptions options,
						  @Nullable Size targetSize, @Nullable ImageLoadingListener listener, @Nullable ImageLoadingProgressListener progressListener) {
		checkInitialized();

		// The annotation is not enforced, so a null aware object is rejected here.
		if (imageAware == null) {
			throw new IllegalArgumentException(MSG_WRONG_ARGS);
		}
		if (listener == null) {
			listener = defaultListener;
		}
		if (options == null) {
			options = configuration.defaultOptions;
		}

		// A null or empty uri cancels whatever key the view had. It then shows the empty-uri
		// drawable or clears the image, and reports completion with a null bitmap without touching
		// the caches.
		if (TextUtils.isEmpty(uri)) {
			engine.removeUri(imageAware);
			listener.onLoadingStarted(uri, imageAware.getWrappedView());
			if (options.shouldShowImageForEmptyUri()) {
				imageAware.setImageDrawable(options.getImageForEmptyUri(configuration.resources));
			} else {
				imageAware.setImageDrawable(null);
			}
			listener.onLoadingComplete(uri, imageAware.getWrappedView(), null);
			return;
		}

		if (targetSize == null) {
			targetSize = ImageSizeUtils.getImageSizeForView(imageAware, configuration.getMaxImageSize());
		}
		// The key is built from uri and target size. putUri records it against the view, and
		// getLoadingUri and cancelDisplayTask later read or remove it.
		String memoryCacheKey = CacheKeys.memoryKey(uri, targetSize);
		engine.putUri(imageAware, memoryCacheKey);

		listener.onLoadingStarted(uri, imageAware.getWrappedView());

		Bitmap bmp = configuration.memoryCache.get(memoryCacheKey);

		// A recycled bitmap counts as a cache miss and goes through a full load.
		if (bmp != null && !bmp.isRecycled()) {
			ImageLog.debug(MSG_LOAD_FROM_MEMORY, memoryCacheKey);

			// With post-processing, even a cached bitmap goes through a CachedImageDisplayTask,
			// run inline for sync loads or submitted to the engine. Without it, the displayer and
			// listener are called directly on the current thread.
			if (options.shouldPostProcess()) {
				LoadingInfo imageLoadingInfo = new LoadingInfo(uri, imageAware, targetSize, memoryCacheKey,
						options, listener, progressListener, engine.getLockForUri(uri));
				CachedImageDisplayTask displayTask = new CachedImageDisplayTask(engine, bmp, imageLoadingInfo, resolveHandler(options));
				if (options.isSyncLoading()) {
					displayTask.run();
				} else {
					engine.submit(displayTask);
				}
			} else {
				options.getDisplayer().onLoadComplete(bmp, imageAware, LoadedFrom.MEMORY_CACHE);
				listener.onLoadingComplete(uri, imageAware.getWrappedView(), bmp);
			}
		} else {
			// The loading placeholder wins over a reset; if neither option is set, the view keeps
			// its current image meanwhile.
			if (options.shouldShowImageOnLoading()) {
				imageAware.setImageDrawable(options.getImageOnLoading(configuration.resources));
			} else if (options.isResetViewBeforeLoading()) {
				imageAware.setImageDrawable(null);
			}

			LoadingInfo imageLoadingInfo = new LoadingInfo(uri, imageAware, targetSize, memoryCacheKey,
					options, listener, progressListener, engine.getLockForUri(uri));
			ImageLoadingTask displayTask = new ImageLoadingTask(engine, imageLoadingInfo, resolveHandler(options));
			if (options.isSyncLoading()) {
				displayTask.run();
			} else {
				// Cache misses go to dispatchLoad, while cache hits above use submit.
				engine.dispatchLoad(displayTask);
			}
		}
	}

	// Synchronous loads run without a handler; otherwise fall back to the main looper's one.
	private static Handler resolveHandler(ImageOptions options) {
		Handler handler = options.getHandler();
		if (options.isSyncLoading()) {
			handler = null;
		} else if (handler == null && Looper.myLooper() == Looper.getMainLooper()) {
			// new Handler() binds to the current thread's looper, which is the main one here. Off
			// the main thread with no handler in the options, null is returned.
			handler = new Handler();
		}
		return handler;
	}

	/**
	 * Returns the key that displayCore recorded for this view with putUri.
	 */
	public String getLoadingUri(@NonNull ImageAware imageAware) {
		return engine.getUri(imageAware);
	}

	public String getLoadingUri(@NonNull ImageView imageView) {
		return engine.getUri(new ImageViewAware(imageView));
	}

	public void cancelDisplayTask(@NonNull ImageAware imageAware) {
		engine.removeUri(imageAware);
	}

	public void cancelDisplay(@NonNull ImageView imageView) {
		engine.removeUri(new ImageViewAware(imageView));
	}

	/**
	 * Calls engine.pause rather than stop; stopEngine is the method that stops the engine.
	 */
	public void stopAllTasks() {
		engine.pause();
	}

	public void setDefaultListener(@Nullable ImageLoadingListener listener) {
		// Passing null restores a fresh ImageLoadCallback.
		defaultListener = listener == null ? new ImageLoadCallback() : listener;
	}

	@NonNull
	public ImageCache getDiskCache() {
		checkInitialized();
		return configuration.diskCache;
	}

	@Deprecated
	public ImageCache getDiskCacheLegacy() {
		return getDiskCache();
	}

	public void clearDiskCache() {
		checkInitialized();
		configuration.diskCache.clear();
	}

	@Deprecated
	public void clearDiskCacheLegacy() {
		clearDiskCache();
	}

	@NonNull
	public BitmapCache getMemoryCache() {
		checkInitialized();
		return configuration.memoryCache;
	}

	public void clearMemoryCache() {
		checkInitialized();
		configuration.memoryCache.clear();
	}

	public void setLoggingEnabled(boolean enable) {
		ImageLog.setLoggingEnabled(enable);
	}

	public void setPaused(boolean paused) {
		// Switches the engine's cache-only mode instead of calling pause.
		engine.setCacheOnly(paused);
	}

	public void resume() {
		engine.resume();
	}

	public void stopEngine(){
		engine.stop();
	}

	public void destroy() {
		if (configuration != null) ImageLog.debug(MSG_DESTROY);
		// The engine is stopped and the disk cache closed before both fields are nulled. Clearing
		// configuration makes isInited false, so init accepts a new configuration afterwards.
		stopEngine();
		configuration.diskCache.close();

		engine = null;
		configuration = null;
	}

	// Keeps the bitmap delivered by a synchronous load.
	public static class BitmapCaptureListener extends ImageLoadCallback {
		/**
		 * Null until onLoadingComplete runs, and also null when it delivers no bitmap.
		 */
		private Bitmap bitmap;

		private BitmapCaptureListener() {
		}

		public Bitmap getBitmap() {
			return bitmap;
		}

		@Override
		public void onLoadingComplete(String imageUri, View imageView, Bitmap loadedBitmap) {
			this.bitmap = loadedBitmap;
		}
	}
}
