/*
 * Routes float-to-int conversions to DimenUtils, timing each call, so the results are whatever
 * DimenUtils returns.
 */
package unnamed;

public class FloatConverter {
    public static int roundFloat(float f) {
        long currentTimeMillis = System.currentTimeMillis();
        // The value comes from DimenUtils.toDp; no rounding is done in this class.
        int dp = DimenUtils.toDp(f);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031018L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dp;
    }

    public static int truncateFloat(float f) {
        long currentTimeMillis = System.currentTimeMillis();
        // This returns DimenUtils.toPx; no truncation is done in this class.
        int px = DimenUtils.toPx(f);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715683031018L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return px;
    }
}
