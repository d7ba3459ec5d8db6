/*
 * Text formatting helpers: a relative-age label built from a date string, a check for app-download
 * ad responses, and a compact count that switches to units of ten thousand. Each one is a static
 * function that keeps no state.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils {
    /**
     * Durations are in seconds. A month is 30 days (30 × 86400 = 2592000) and a year is 365 days.
     */
    private static final long MONTH = 2592000;
    private static final long DAY = 86400;
    private static final long HOUR = 3600;
    private static final long YEAR = 31536000;
    private static final long MINUTE = 60;

    /**
     * 将给定的日期字符串格式化为相对时间描述（距今经过的分钟、小时、天、月或年）。
     *
     * @param dataStr 待格式化的日期字符串
     * @return 相对时间描述；若日期无法解析或晚于当前时间，则返回原字符串
     */
    public static String formatRelativeTime(String dataStr) {
        // This is the fallback returned for a date that is unparsable or in the future, and for
        // any throwable.
        String returnStr = dataStr;
        try {
            long j;

            // Parse the input string into a Date object
            Date data = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US).parse(dataStr);
            if (data == null) {
                return dataStr;
            }
            long time = data.getTime();
            long currentTimeMillis = System.currentTimeMillis();
            // A date later than now skips every branch and falls through to return the original
            // string.
            if (currentTimeMillis >= time) {
                // Elapsed whole seconds. Each branch divides by the largest unit below its limit:
                // for example, 5400 s is under DAY, so 5400 / 3600 gives 1 followed by a decoded
                // suffix.
                long j2 = (currentTimeMillis - time) / 1000;
                long j3 = MINUTE;
                if (j2 < j3) {
                    return StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (j2 < HOUR) {
                    return ((int) (j2 / j3)) + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (j2 < DAY) {
                    return ((int) (j2 / HOUR)) + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (j2 < MONTH) {
                    return ((int) (j2 / DAY)) + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    // For example, 45 days is 3888000 s, which is under YEAR, giving 3888000 /
                    // 2592000 = 1.
                    if (j2 < YEAR) {
                        j = MONTH;
                        return ((int) (j2 / j)) + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    return ((int) (j2 / YEAR)) + StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        } catch (Throwable th) {
        }
        return returnStr;
    }

    /**
     * 判断一个广告响应是否为应用下载类型的广告。
     * 该方法接受一个NativeResponse对象作为参数，并检查其是否具备特定的属性，以确定它是一个应用下载广告。
     *
     * @param response 一个NativeResponse对象，包含广告的相关信息
     * @return 如果广告是应用下载类型，则返回true；否则返回false
     */
    public static boolean isAppDownloadAd(NativeResponse response) {
        // 检查广告的操作类型是否为应用下载
        // 检查应用版本是否已设置
        // 检查发布者是否已设置
        // 检查应用权限链接是否已设置
        // 检查应用隐私链接是否已设置
        return response.getAdActionType() == 2 &&
                !TextUtils.isEmpty(response.getAppVersion()) &&
                !TextUtils.isEmpty(response.getPublisher()) &&
                !TextUtils.isEmpty(response.getAppPermissionLink()) &&
                !TextUtils.isEmpty(response.getAppPrivacyLink());
    }


    /**
     * 将整数格式化为紧凑型字符串表示。
     * <p>
     * 小于10000的整数按原值附加在前缀之后；大于等于10000的整数以万为单位表示，
     * 余数不为0时再附加截断后的千位数字。
     *
     * @param count 要格式化的整数
     * @return 格式化后的字符串，如果count小于0，则数值部分为0
     */
    public static String formatCountCompact(int count) {
        StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A negative count shows 0 after the prefix, with no suffix.
        if (count < 0) {
            sb.append(0);
            return sb.toString();
        }
        // Values under 10000 are printed as they are, also without the suffix.
        if (count < 10000) {
            sb.append(count);
            return sb.toString();
        }
        // For example, 123456 gives 12; the remainder 3456 adds a separator and 3456 / 1000 = 3,
        // then the suffix. 120000 has no remainder, so it shows only 12 and the suffix. A
        // remainder below 1000, as in 10500, still appends the separator followed by 0.
        sb.append(count / 10000);
        int i2 = count % 10000;
        if (i2 > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(i2 / 1000);
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sb.toString();
    }
}
