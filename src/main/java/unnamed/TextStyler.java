/*
 * Static helpers that restyle a TextView. highlightMatches rewrites each regex match in a string,
 * wrapping it with decoded strings and highlightMarker, then renders the result as HTML.
 * applyGradientText gives the text a vertical colour gradient.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.text.TextPaint;
import android.widget.TextView;

public class TextStyler {

    public static String highlightMarker = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * regularExpression serves both as the pattern and as literal text in the replacement, so any
     * $ or \ in it is treated by replaceAll as replacement syntax.
     */
    public static void highlightMatches(String regularExpression, String str, TextView text) {
        str = str.replaceAll(regularExpression, StringDecoder.decode(new byte[]{}, new byte[]{}) +
                highlightMarker + StringDecoder.decode(new byte[]{}, new byte[]{}) + regularExpression
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        text.setText(Html.fromHtml(str));
    }

    public static void applyGradientText(TextView textView, String startColor, String endColor) {
        TextPaint paint = textView.getPaint();

        // The gradient runs vertically from y=0 to the text size in pixels; CLAMP repeats the end
        // colours beyond that range. Color.parseColor throws IllegalArgumentException for an
        // unparseable colour string.
        float width = paint.getTextSize();
        LinearGradient textShaderLinearGradient = new LinearGradient(0, 0, 0, width,
                Color.parseColor(startColor), Color.parseColor(endColor),
                Shader.TileMode.CLAMP);

        paint.setShader(textShaderLinearGradient);

        // Forces a redraw so the new shader is applied right away.
        textView.invalidate();
    }

}
