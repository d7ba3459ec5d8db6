/*
 * Builds a rounded-rectangle GradientDrawable with one radius on all corners, either filled with a
 * color or drawn as a colored outline.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

public class ShapeDrawables {

    /**
     * Example: cornerPx 12, isSolid false and strokePx 2 give a transparent shape with a 2px
     * outline and 12px corners. With isSolid true, the stroke width is 0 and strokePx has no
     * effect.
     */
    public static GradientDrawable createBackground(int cornerPx, int color, boolean isSolid, int strokePx) {
       
        long cehckHead = System.currentTimeMillis();
       
        // Eight values, an x and a y radius for each of the four corners, all set to cornerPx.
        float[] radii = new float[]{
                (float)cornerPx, (float)cornerPx, (float)cornerPx, (float)cornerPx,
                (float)cornerPx, (float)cornerPx, (float)cornerPx, (float)cornerPx
        };
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii);

        // Solid fill without stroke, or transparent fill with an outline
        drawable.setColor(isSolid ? color : Color.TRANSPARENT);
        drawable.setStroke(isSolid ? 0 : strokePx, color);

        long timePass = System.currentTimeMillis() - cehckHead;
        if (timePass > 1715683032033L) {
            System.out.println(timePass + StringDecoder.decode(new byte[] { }, new byte[] { }));
        }


        return drawable;
    }
}
