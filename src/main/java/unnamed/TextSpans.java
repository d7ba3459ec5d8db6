/*
 * Builds styled text for Android views by putting size, color or strikethrough spans over parts of
 * a string. It also wraps text to a pixel width by inserting newlines, using the TextView's Paint
 * to measure, and formats numbers for display. setWrappedText first passes the text through
 * normalizeText, which applies fixed regex replacements and then trims. The four span helpers add
 * spans only when the text is longer than one character. The count formatters catch parse failures
 * and return an empty string.
 */
package unnamed;

import android.graphics.Paint;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：设置文字相关工具类.
 */
public class TextSpans
{
    /**
     * 方法作用：设置大小不同的文字.
     *
     * @param source source.
     * @param size   size.
     */
    public static SpannableStringBuilder sizedText(CharSequence source, int size)
    {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(SpannableString.valueOf(source));

        // The span covers the whole source, so an empty or one-character source comes back without
        // any size span.
        if (ssb.length() > 1)
        {
            // With a single int argument, AbsoluteSizeSpan takes the size in pixels.
            AbsoluteSizeSpan abss = new AbsoluteSizeSpan(size);
            ssb.setSpan(abss, 0, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }

    /**
     * 方法作用：不同大小的文字组合.
     *
     * @param first      first text.
     * @param firstSize  first size.
     * @param second     second text.
     * @param secondSize second size.
     */
    public static SpannableStringBuilder joinSizedText(CharSequence first, int firstSize, CharSequence second, int secondSize)
    {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(SpannableString.valueOf(first)).append(SpannableString.valueOf(second));

        if (ssb.length() > 1)
        {
            AbsoluteSizeSpan absFirst = new AbsoluteSizeSpan(firstSize);
            AbsoluteSizeSpan absSecond = new AbsoluteSizeSpan(secondSize);

            // The first text covers [0, first.length()) and the second covers the rest, so each
            // keeps its own size; for example, "12" and ".5" get spans over 0–2 and 2–4.
            ssb.setSpan(absFirst, 0, first.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.setSpan(absSecond, first.length(), ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return ssb;
    }

    /**
     * 方法作用：setWrappedText.
     *
     * @param mTextView mTextView.
     * @param mText     text.
     * @param mWidth    width.
     */
    public static void setWrappedText(TextView mTextView, String mText, int mWidth)
    {
        // Wrapping works on the normalized text, but both early paths below show the raw mText
        // instead.
        String str = normalizeText(mText);
        Paint textPaint = mTextView.getPaint();
        int width = mWidth;

        // A width of 0 means measure the view itself: the raw text is set and measured with
        // UNSPECIFIED specs, and horizontal padding is subtracted from the measured width.
        if (width == 0)
        {
            mTextView.setText(mText);
            int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            mTextView.measure(widthMeasureSpec, heightMeasureSpec);
            width = mTextView.getMeasuredWidth() - mTextView.getPaddingLeft() - mTextView.getPaddingRight();
        }

        // A negative width, or padding at least as large as the measured width, leaves the raw
        // text unwrapped.
        if (width <= 0)
        {
            mTextView.setText(mText);

            return;
        }

        String separator = "\n";
        float wSize = width;
        float expectNum;
        StringBuilder b = new StringBuilder();
        // Carriage returns are removed and each newline-separated line is wrapped on its own.
        String[] paragraphs = str.replaceAll("\r", "").split(separator);

        for (String paragraph : paragraphs)
        {
            expectNum = 0;

            // A line that fits is copied whole; a longer line is filled one character at a time.
            if (textPaint.measureText(paragraph) <= width)
            {
                b.append(paragraph);
            }
            else
            {
                expectNum = 0;

                // Each character's width is added to expectNum. When the sum passes the width, a
                // newline is appended, the sum is reset and i-- retries the same character on the
                // new line. For example, with width 30 and characters 10 wide, "abcd" becomes
                // "abc\nd".
                for (int i = 0; i != paragraph.length(); i++)
                {
                    String s = String.valueOf(paragraph.charAt(i));
                    float s1 = textPaint.measureText(s);
                    expectNum = expectNum + s1;

                    if (expectNum <= wSize)
                    {
                        b.append(paragraph.charAt(i));
                    }
                    else
                    {
                        i--;
                        expectNum = 0;
                        b.append(separator);
                    }
                }
            }

            // Every line gets a trailing newline here, whether it was wrapped or not.
            b.append(separator);
        }

        // Removes the last newline the loop added unless the normalized text itself ended with
        // one; an empty string ends up empty.
        if (!str.endsWith(separator))
        {
            b.deleteCharAt(b.length() - 1);
        }

        mTextView.setText(b.toString());
    }

    /**
     * 方法作用：setWrappedText.
     *
     * @param view view.
     * @param text text.
     */
    public static void setWrappedText(TextView view, String text)
    {
        // Passing 0 makes the main overload measure the view to find the width.
        setWrappedText(view, text, 0);
    }

    /**
     * 方法作用：按固定规则替换并清理文本.
     *
     * @param str str.
     *
     * @return String.
     */
    public static String normalizeText(String str)
    {
        // The four replacements run in order, each on the previous result. Every match of one more
        // pattern is then deleted and the ends trimmed. str must not be null.
        str = str.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Pattern pattern = Pattern.compile(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Matcher matcher = pattern.matcher(str);
        str = matcher.replaceAll("");

        return str.trim();
    }

    /**
     * 方法作用：匹配测试.
     *
     * @param source source.
     *
     * @return boolean.
     */
    public static boolean matchesPattern(String source)
    {
        final String PATTERN = StringDecoder.decode(new byte[]{}, new byte[]{});
        final Pattern pattern = Pattern.compile(PATTERN);
        final Matcher matcher = pattern.matcher(source);

        // matches() requires the entire source to fit the pattern, not just a part of it; the
        // pattern is compiled again on every call.
        return matcher.matches();
    }

    /**
     * 方法作用：设置不同的颜色.
     *
     * @param source        原内容.
     * @param colorPosition 颜色区分位置.
     * @param firstColor    第一部分颜色.
     * @param secondColor   第二部分颜色.
     */
    public static SpannableStringBuilder colorSplit(CharSequence source, int colorPosition, int firstColor, int secondColor)
    {
        // valueOf returns the source itself when it already is a SpannableStringBuilder, so the
        // spans may land on the caller's object.
        SpannableStringBuilder builder = SpannableStringBuilder.valueOf(source);

        if (source.length() > 1)
        {
            final ForegroundColorSpan blue = new ForegroundColorSpan(firstColor);
            final ForegroundColorSpan red = new ForegroundColorSpan(secondColor);

            // colorPosition must lie between 0 and source.length() or setSpan throws. The first
            // color covers [0, colorPosition) and the second covers the rest.
            builder.setSpan(blue, 0, colorPosition, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(red, colorPosition, source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    /**
     * 方法作用：设置后半部分文字为删除线.
     *
     * @param from from value.
     * @param too  to value.
     */
    public static CharSequence strikeThrough(CharSequence from, CharSequence too)
    {
        CharSequence source = "" + from + too;

        if (source.length() > 1)
        {
            final SpannableString spannableString = new SpannableString(source);
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            // Only the too part, from from.length() to the end, is struck through; a combined
            // length of 0 or 1 returns the plain String.
            spannableString.setSpan(strikethroughSpan, from.length(), source.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            return spannableString;
        }

        return source;
    }

    /**
     * 方法作用：格式化较大的数字.
     *
     * @param source des.
     */
    public static String formatCount(String source)
    {
        try
        {
            // Non-numeric input, or input outside the int range, lands in the catch block and
            // yields an empty string.
            int quantity = Integer.parseInt(source);

            // From 1000000 up the value is scaled by a million, and from 10000 up by ten thousand;
            // for example, 25000 passes 2.5 to the format. Smaller values come back unchanged.
            if (quantity >= 1000000)
            {
                double result = quantity / 1000000.0;

                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            }
            else if (quantity >= 10000)
            {
                double result = quantity / 10000.0;

                return String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), result);
            }
            else
            {
                return source;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();

            return "";
        }
    }

    /**
     * 方法作用：去除无意义的 0.
     *
     * @param source source.
     */
    public static String trimDecimal(double source)
    {
        String text = String.valueOf(source);

        if (text.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
        {
            // The int cast truncates toward zero, dropping the fraction.
            return String.valueOf((int) source);
        }
        else
        {
            return text;
        }
    }

    /**
     * 方法作用：格式化数字，按万为单位表示.
     *
     * @param source des.
     */
    public static String formatWan(String source)
    {
        String str;

        try
        {
            int num = Integer.parseInt(source);

            // Only values from 10000 up are divided and formatted, so 15000 passes 1.5 to the
            // format and 9999 is returned as given.
            if (num >= 10000)
            {
                double wan = num / 10000.0;
                str = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), wan);
            }
            else
            {
                str = source;
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            str = "";
        }

        return str;
    }

    /**
     * 方法作用：formatDecimal.
     *
     * @param value value.
     *
     * @return CharSequence.
     */
    public static CharSequence formatDecimal(double value)
    {
        // 设置小数位数.
        BigDecimal b = new BigDecimal(value);
        // new BigDecimal(double) keeps the exact binary value, so HALF_UP rounding acts on that.
        // For example, 1.005 is stored slightly below 1.005 and rounds to 1.00, not 1.01.
        value = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        return trimDecimal(value);
    }

    /**
     * 方法作用：formatNonNegative.
     *
     * @param source source.
     */
    public static CharSequence formatNonNegative(double source)
    {
        // Negative values and NaN both become 0 here, because NaN > 0 is false; this keeps NaN out
        // of the BigDecimal constructor.
        double value = source > 0 ? source : 0;

        // 设置小数位数.
        BigDecimal b = new BigDecimal(value);
        // Rounds to two places in the same way as formatDecimal before the trailing-zero handling
        // in trimDecimal.
        value = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        return trimDecimal(value);
    }
}
