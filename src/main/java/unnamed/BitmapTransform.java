/*
 * Declares a single operation that maps an input Bitmap to a resulting Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Description: 图片转换器
 */

public interface BitmapTransform {
    Bitmap transform(Bitmap bitmap);
}
