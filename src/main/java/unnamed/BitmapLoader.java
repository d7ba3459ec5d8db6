package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;

/**
 * 根据标识符获取bitmap
 *
 */
public interface BitmapLoader {
    /**
     * 根据标识符获取bitmap
     *
     * @param source
     * @return null or non-null
     * @throws IOException
     */
    public Bitmap load(ImageSource source) throws IOException;
}
