package com.talratra.guang.pack.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A frame drawn around an ad in a style's colours (one gradient, or two for the multi-colour styles). */
public class AdMarqueeView extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int style;
    private int[] colors = {0xffffcc00, 0xffffcc00};
    private int[] secondColors;

    public AdMarqueeView(Context context) {
        this(context, null);
    }

    public AdMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
    }

    public void setAdMarqueeViewStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setColors(int[] colors) {
        this.colors = colors;
        this.secondColors = null;
        invalidate();
    }

    public void setMultiColors(int[] colors, int[] secondColors) {
        this.colors = colors;
        this.secondColors = secondColors;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (style <= 0 || colors == null || colors.length < 2 || getWidth() == 0) {
            return;
        }
        int[] end = secondColors != null && secondColors.length >= 2 ? secondColors : colors;
        paint.setShader(new LinearGradient(0, 0, getWidth(), getHeight(), colors[0], end[end.length - 1], Shader.TileMode.CLAMP));
        canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, paint);
    }
}
