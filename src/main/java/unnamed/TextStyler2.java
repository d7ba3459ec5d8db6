package unnamed;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * Utility for quickly configuring {@code TextView} visual styles such as bold, stroke and strike-through.
 */
public class TextStyler2 {

    /**
     * Applies a bold effect to the text.
     *
     * @param textView target view
     */
    public static void applyFakeBold(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(true);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031475L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes the bold effect from the text.
     *
     * @param textView target view
     */
    public static void clearFakeBold(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        textView.getPaint().setFakeBoldText(false);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031475L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a strike-through effect to the text.
     *
     * @param textView target view
     */
    public static void applyStrikeThrough(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        textView.getPaint().setFlags(17);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031475L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies an outline combining fill and stroke using configurable line width.
     *
     * @param textView    target view
     * @param strokeWidth stroke width in pixels, values below 0 will be clamped to 0
     */
    public static void applyStroke(TextView textView, int strokeWidth) {
        long currentTimeMillis = System.currentTimeMillis();
        if (strokeWidth < 0) {
            strokeWidth = 0;
        }
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(strokeWidth);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031475L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the stroke effect by setting the stroke width to 0.
     *
     * @param textView target view
     */
    public static void clearStroke(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(0.0f);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031475L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a light stroke effect by setting stroke width to 1.
     *
     * @param textView target view
     */
    public static void applyLightStroke(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        applyStroke(textView, 1);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031475L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a medium stroke effect by setting stroke width to 2.
     *
     * @param textView target view
     */
    public static void applyMediumStroke(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        applyStroke(textView, 2);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031475L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a strong stroke effect by setting stroke width to 3.
     *
     * @param textView target view
     */
    public static void applyStrongStroke(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        applyStroke(textView, 3);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031475L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Applies a heavy stroke effect by setting stroke width to 4.
     *
     * @param textView target view
     */
    public static void applyHeavyStroke(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        applyStroke(textView, 4);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031475L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
