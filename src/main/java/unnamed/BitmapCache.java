/*
 * Declares the operations a bitmap store keyed by URL strings offers: lookup, insert, removal,
 * clearing and key listing.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Collection;

/**
 * Bitmaps stored by string key.
 */
public interface BitmapCache {

    public Bitmap get(String url);

    public boolean put(String url, Bitmap bitmap);

    public Bitmap remove(String url);

    public void clear();

    public Collection<String> keys();
}
