package unnamed;

import android.graphics.Bitmap;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Bitmap cache with a size limit; evicts the eldest bitmaps when a new one does not fit.
 *
 * @see SoftBitmapCache
 */
public abstract class BitmapMemoryCache extends SoftBitmapCache {

	private static final int WARN_SIZE_MB = 16;
	private static final int MAX_SIZE_BYTES = WARN_SIZE_MB * 1024 * 1024; // 16Mb


	private final List<Bitmap> bitmaps = Collections.synchronizedList(new LinkedList<Bitmap>());
	private final int maxSize;
	private final AtomicInteger currentSize;


	public BitmapMemoryCache(int maxSize) {
		this.maxSize = maxSize;
		this.currentSize = new AtomicInteger();

		if (maxSize > MAX_SIZE_BYTES) {
			ImageLog.warn("You set too large memory cache size (more than %1$d Mb)", WARN_SIZE_MB);
		}
	}

	@Override
	public void clear() {
		bitmaps.clear();
		currentSize.set(0);
		super.clear();
	}

	public int getMaxSize() {
		return maxSize;
	}


	@Override
	public boolean put(final String key, Bitmap bitmap) {
		remove(key); // the bitmap the key held before leaves the count
		final int size = sizeOf(bitmap);
		final int limit = getMaxSize();
		int sizeNow = currentSize.get();
		boolean put = false;

		if (size < limit) {
			for (; sizeNow + size > limit; ) {
				Bitmap removedBitmap = getEldest();
				if (bitmaps.remove(removedBitmap)) sizeNow = currentSize.addAndGet(-sizeOf(removedBitmap));
			}
			bitmaps.add(bitmap);
			currentSize.addAndGet(size);
			put = true;
		}
		super.put(key, bitmap);
		return put;
	}

	@Override
	public Bitmap remove(final String key) {
		final Bitmap bitmap = super.get(key);

		if (bitmap != null && bitmaps.remove(bitmap)) {
			currentSize.addAndGet(-sizeOf(bitmap));

		}
		return super.remove(key);
	}

	/**
	 * Returns the eldest stored bitmap, which is evicted first.
	 */
	public abstract Bitmap getEldest();

	/**
	 * Returns size of Bitmap in bytes.
	 */
	public abstract int sizeOf(Bitmap bitmap);

}
