/*
 * Looks up a position config item's ad platform in boolean flags held in an MMKV store, and accept
 * returns true when that platform's flag is stored as false. When that happens, it writes the
 * platform and ad id to the warning log.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class AdPlatformBlockFilter implements PositionFilter {
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // A platform counts as disabled when its stored flag is false; platforms without a flag stay enabled.
    private boolean isPlatformDisabled(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty platform returns false before the store is read, so items without a
        // platform are never reported as disabled.
        if (TextUtils.isEmpty(str)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1715683030901L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The key is upper-cased, so "abc" and "ABC" read one flag. The default of true makes an
        // absent key read as enabled, and the negation turns a stored false into disabled.
        boolean disabled = !MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).getBoolean(str.toUpperCase(), true);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return disabled;
    }

    @Override
    public boolean accept(PositionConfigBean.PositionConfigItem positionConfigItem) {
        long currentTimeMillis = System.currentTimeMillis();
        String adPlatform = positionConfigItem.getAdPlatform();
        // This result is also the return value, so accept is true only for a disabled platform,
        // and the warnings are written only in that case.
        boolean isPlatformDisabled = isPlatformDisabled(adPlatform);
        if (isPlatformDisabled) {
            LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdId());
            LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            LogUtils.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715683030901L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isPlatformDisabled;
    }
}
