package unnamed;

import android.content.Context;
import android.os.Vibrator;

public class VibrateUtils {

    /**
     * 震动
     *
     * @param context
     * @param pattern   震动和不震动的时长
     * @param isRepeat  重复播放，若为true则一直震动直至cancel()，若为false就震动一次停止
     * @param amplitude 重复时从pattern中开始的下标
     */
    public static void vibratePattern(Context context, long[] pattern, boolean isRepeat, int amplitude) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // 当第二个参数为-1的时候震动一下，否则就是一直在震动，直到vibrator.cancel()
        vibrator.vibrate(pattern, isRepeat ? amplitude : -1);
    }

    /**
     * 震动
     *
     * @param context
     * @param milliseconds 震动时长
     */
    public static void vibrate2(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        vibrator.vibrate(milliseconds);
    }
}
