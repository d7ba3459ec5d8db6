package unnamed;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public interface ImageCache {

    /**
     * @return the root directory of the cache
     */
    File getDirectory();

    /**
     * Looks up an item in the cache
     * @param key name of cache
     * @return the cached file
     */
    File get(String key);

    /**
     * Adds a file to the cache
     * @param key name of cache
     * @param data A InputStream that has the contents of the file to be cached.
     * @return true if the file was successfully cached, false otherwise.
     * @throws IOException if unable to cache the file
     */
    boolean putStream(String key, InputStream data, StreamUtils.ProgressCallback cb) throws IOException;

    /**
     * Removes all data from the cache
     */
    void clear();
    
    boolean putBitmap(String key, Bitmap bitmap) throws IOException;
    

    void close();
    
    boolean remove(String key);
}
