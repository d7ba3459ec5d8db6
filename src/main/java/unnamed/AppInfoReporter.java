/*
 * Builds identifier strings from a prefix, decoded fragments and values read from the
 * DeviceInfoProvider that ServiceLocator returns, then passes each wrapped string to
 * EventTracker.track. One method opens the system app-details screen instead. The identifier
 * methods differ only in which values they join and whether a channel ID or OAID replaces the
 * joined string when non-empty. Every method times its own work and prints the elapsed time to
 * standard output only above a fixed threshold. All methods are static and keep no state between
 * calls, so they can be called in any order.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

/**
 * AppInfoReporter - 应用信息上报工具类
 * <p>
 * 将前缀、设备信息和各类标识符拼接后交给埋点上报，另提供打开应用详情设置页面的入口。
 * </p>
 */
public class AppInfoReporter {

    /**
     * 上报主要应用信息
     * <p>渠道 ID 不为空时上报渠道 ID，否则上报由前缀、应用版本和 UUID 拼接的标识信息</p>
     *
     * @param context Android上下文
     */
    public static void reportPrimaryInfo(Context context) {
        // The start time is taken before the provider lookup, so the lookup counts toward the
        // elapsed time checked at the end.
        long start = System.currentTimeMillis();

        // The provider is fetched again on every call, so nothing is cached in this class between
        // reports.
        DeviceInfoProvider infoProvider = ServiceLocator.get(DeviceInfoProvider.class);

        String appVersion = infoProvider.getAppVersion();
        String systemUuid = infoProvider.getUuid();

        // 从 Provider 获取渠道 ID
        String channelId = infoProvider.getChannelId();

        // 构建应用标识信息：前缀 + appVersion + uuid
        String uuidInfo = PrefixProvider.getPrefix() +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + appVersion + StringDecoder.decode(new byte[]{}, new byte[]{})
                + systemUuid;

        // 渠道 ID 为空时使用应用标识信息
        String finalId = TextUtils.isEmpty(channelId) ? uuidInfo : channelId;

        // The chosen ID sits between two decoded fragments. With an empty or null channel ID the
        // payload is fragment + prefix + fragment + version + fragment + UUID + fragment;
        // otherwise it is fragment + channel ID + fragment.
        EventTracker.track(context, StringDecoder.decode(new byte[]{}, new byte[]{})
                + finalId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - start;
        // The elapsed time is printed only when it is greater than this fixed threshold; below it,
        // the timing has no visible effect.
        if (elapsed > 1715683030338L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报主要应用信息 - 优先使用 OAID
     * <p>OAID 不为空时上报 OAID，否则上报由前缀、应用版本和 UUID 拼接的标识信息</p>
     *
     * @param context Android上下文
     */
    public static void reportAliasedInfo(Context context) {
        long start = System.currentTimeMillis();

        DeviceInfoProvider infoProvider = ServiceLocator.get(DeviceInfoProvider.class);

        // Despite its name, this holds the app version, the same value reportPrimaryInfo puts
        // after the prefix.
        String deviceType = infoProvider.getAppVersion();
        String systemUuid = infoProvider.getUuid();
        // The OAID plays the role the channel ID plays in reportPrimaryInfo: when it is non-empty
        // it replaces the whole joined identifier.
        String oaidValue = infoProvider.getOaid();

        // 构建应用标识信息：前缀 + appVersion + uuid
        String uuidInfo = PrefixProvider.getPrefix() +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + deviceType + StringDecoder.decode(new byte[]{}, new byte[]{})
                + systemUuid;

        // OAID 为空时使用应用标识信息
        String finalId = TextUtils.isEmpty(oaidValue) ? uuidInfo : oaidValue;

        // The wrapping matches reportPrimaryInfo; only the value tested for emptiness differs.
        EventTracker.track(context, StringDecoder.decode(new byte[]{}, new byte[]{})
                + finalId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030338L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报仅包含前缀的应用信息
     *
     * @param context Android上下文
     */
    public static void reportPrefixInfo(Context context) {
        // No provider lookup happens here, so only the prefix source can affect the payload.
        long start = System.currentTimeMillis();

        // 构建前缀信息
        String prefixInfo = PrefixProvider.getPrefix() +
                StringDecoder.decode(new byte[]{}, new byte[]{});

        // The payload is fragment + prefix + fragment + fragment. It differs from reportPrefixOnly
        // by the single fragment added after the prefix.
        EventTracker.track(context, StringDecoder.decode(new byte[]{}, new byte[]{})
                + prefixInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030338L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报基于设备ID哈希的应用信息
     * <p>设备ID为空时使用空字符串；哈希失败时包装为 RuntimeException 抛出</p>
     *
     * @param context Android上下文
     */
    public static void reportHashedDeviceId(Context context) {
        long start = System.currentTimeMillis();

        DeviceInfoProvider infoProvider = ServiceLocator.get(DeviceInfoProvider.class);

        // This holds the app version, which is used as the middle part of the identifier.
        String os = infoProvider.getAppVersion();

        // 对设备ID进行哈希处理
        String hashedDeviceId = "";
        // A null or empty device ID skips hashing and leaves hashedDeviceId empty, so the
        // identifier then ends right after the fragment that follows the app version.
        if (!TextUtils.isEmpty(infoProvider.getDeviceId())) {
            try {
                // getDeviceId is called a second time here, so the value hashed is whatever the
                // provider returns on this second call.
                hashedDeviceId = DeviceIdHasher.hash(infoProvider.getDeviceId());
            } catch (Exception e) {
                // Any hashing exception, checked or not, is wrapped so it leaves the method as
                // unchecked. The timing print runs first because the normal timing block below is
                // skipped once the exception is thrown.
                RuntimeException exception = new RuntimeException(e);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715683030338L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
        }

        // 构建标识信息：前缀 + appVersion + hashedDeviceId
        String channelInfo = PrefixProvider.getPrefix() +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + os + StringDecoder.decode(new byte[]{}, new byte[]{})
                + hashedDeviceId;

        // The payload has the same shape as the fallback in reportPrimaryInfo, with the hashed
        // device ID in place of the UUID.
        EventTracker.track(context, StringDecoder.decode(new byte[]{}, new byte[]{})
                + channelInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030338L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报应用版本和UUID信息
     *
     * @param context Android上下文
     */
    public static void reportIdentifiers(Context context) {
        long start = System.currentTimeMillis();

        DeviceInfoProvider infoProvider = ServiceLocator.get(DeviceInfoProvider.class);

        String deviceType = infoProvider.getAppVersion();
        String systemUuid = infoProvider.getUuid();

        // 构建应用标识信息：前缀 + appVersion + uuid
        String appIdInfo = PrefixProvider.getPrefix() +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + deviceType + StringDecoder.decode(new byte[]{}, new byte[]{})
                + systemUuid;

        // reportIdentifiers, reportFullInfo and reportFullInfoAlt build the same payload as the
        // fallback branch of reportPrimaryInfo, but they have no channel-ID or OAID check.
        EventTracker.track(context, StringDecoder.decode(new byte[]{}, new byte[]{})
                + appIdInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030338L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 打开应用详情设置页面
     * <p>跳转到 Android 系统的应用详情界面</p>
     */
    public static void openAppSettings() {
        long start = System.currentTimeMillis();

        // The library call takes no Context. The measured time covers only this call, not how long
        // the user stays on the settings screen.
        AppUtils.launchAppDetailsSettings();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030338L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报仅包含前缀的应用信息
     * <p>直接使用前缀，不追加额外片段</p>
     *
     * @param context Android上下文
     */
    public static void reportPrefixOnly(Context context) {
        long start = System.currentTimeMillis();

        // The payload is fragment + prefix + fragment, built inline with no provider lookup.
        EventTracker.track(context, StringDecoder.decode(new byte[]{}, new byte[]{})
                + PrefixProvider.getPrefix()
                + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030338L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报完整的应用信息
     * <p>使用 Provider 获取应用版本和UUID</p>
     *
     * @param context Android上下文
     */
    public static void reportFullInfo(Context context) {
        long start = System.currentTimeMillis();

        DeviceInfoProvider infoProvider = ServiceLocator.get(DeviceInfoProvider.class);

        String deviceType = infoProvider.getAppVersion();
        String systemUuid = infoProvider.getUuid();

        // 构建完整的应用标识信息：前缀 + appVersion + uuid
        String fullInfo = PrefixProvider.getPrefix() +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + deviceType + StringDecoder.decode(new byte[]{}, new byte[]{})
                + systemUuid;

        // The payload shape matches reportIdentifiers: decoded fragments placed around the prefix,
        // app version and UUID.
        EventTracker.track(context, StringDecoder.decode(new byte[]{}, new byte[]{})
                + fullInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030338L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 上报完整的应用信息
     * <p>与 reportFullInfo 逻辑相同</p>
     *
     * @param context Android上下文
     */
    public static void reportFullInfoAlt(Context context) {
        long start = System.currentTimeMillis();

        DeviceInfoProvider infoProvider = ServiceLocator.get(DeviceInfoProvider.class);

        String deviceType = infoProvider.getAppVersion();
        String systemUuid = infoProvider.getUuid();

        // 构建完整的应用标识信息：前缀 + appVersion + uuid
        String fullInfo = PrefixProvider.getPrefix() +
                StringDecoder.decode(new byte[]{}, new byte[]{})
                + deviceType + StringDecoder.decode(new byte[]{}, new byte[]{})
                + systemUuid;

        // This matches reportFullInfo step for step, so any change to that payload format needs
        // the same change here to keep the two reports alike.
        EventTracker.track(context, StringDecoder.decode(new byte[]{}, new byte[]{})
                + fullInfo + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The timing check ends every method the same way, so a change to the threshold has to be
        // repeated in each method.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030338L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
