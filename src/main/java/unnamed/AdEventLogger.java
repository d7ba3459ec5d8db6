/*
 * Writes ad-related diagnostic logs through LogUtils from static helpers, each gated by
 * AppCore.isDebugMode(), so outside debug mode a call only runs its timing check and returns
 * without building any message. Messages are built by joining text from StringDecoder.decode with
 * the values passed in, and each method picks info or error level from its own condition.
 * logSdkStatus does the most: it checks the config, the app id, two device identifiers, and
 * schedules two delayed main-thread checks. The one shared state is reportedKeys, which logAdOnce
 * creates lazily and uses so that each provider key is logged at most once. Every method takes a
 * start timestamp first and compares the elapsed time with a fixed threshold before each return.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * <P><B>描述：</B>广告事件日志记录的工具类。
 * <p>集中管理所有广告相关的调试日志输出。</p>
 */
public class AdEventLogger {

    /**
     * Provider keys that logAdOnce has already logged. It stays null until the first debug-mode
     * call of logAdOnce and is never cleared in this class, so it grows for the life of the
     * process. Only logAdOnce reads or fills it here, though being public static it can be reached
     * from elsewhere.
     */
    public static HashSet<String> reportedKeys;

    /**
     * 记录 SDK 初始化及状态
     */
    public static void logSdkStatus(AdConfig adConfig) {
        // The timestamp is taken before the debug gate so that every exit path, early returns
        // included, measures from the same point.
        long startTime = System.currentTimeMillis();
        // Outside debug mode nothing below runs, so the two delayed checks are not scheduled
        // either.
        if (!AppCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            // This compare-and-print recurs before every return in the class: elapsed is
            // wall-clock milliseconds since startTime, and the line is printed only when it
            // exceeds the fixed threshold.
            if (elapsed > 1715683031027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null config ends the call before any log line, so every getter call below can assume
        // adConfig is non-null.
        if (adConfig == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The status text is a prefix plus one piece chosen by whether the source type is 1 and
        // one piece chosen by isEnabled(), giving four possible texts.
        String statusMsg = StringDecoder.decode(new byte[]{}, new byte[]{})
                + (adConfig.getSourceType() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                + (adConfig.isEnabled() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only the single combination of source type 1 and not enabled is logged at info. The
        // other three (type 1 enabled, other type enabled, other type disabled) go to error with
        // an extra suffix appended.
        if (adConfig.getSourceType() == 1 && !adConfig.isEnabled()) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), statusMsg);
        } else {
            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), statusMsg + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The app id is compared by calling equals on a StringDecoder constant, so a null appId
        // does not throw here. When it differs from that constant, an extra piece is appended
        // after the id.
        String appId = AppCore.adInitializer();
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adConfig.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId + (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(appId) ? "" : StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
        // The config's debug flag selects one of two pieces for this line, which is always logged
        // at info.
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (adConfig.isDebug() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
        );
        // Both identifiers are read from the same Application. androidId must be non-null because
        // equals is called on it. A mismatch logs both values at error, and a match logs the
        // single value at info.
        String androidId = AppCore.getAppIdentifier(AppCore.getApplication());
        String deviceId = DeviceInfo4.getAndroidId(AppCore.getApplication());
        if (!androidId.equals(deviceId)) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId + StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + androidId
            );
        }

        // Runs on the main thread about 5 seconds later and does not re-check debug mode when it
        // runs. Each call to logSdkStatus schedules a fresh pair of these tasks, so repeated calls
        // give repeated checks. Item 0 not being checked produces an error line.
        ThreadHelper.postMainDelayed(() -> {
            long taskStartTime = System.currentTimeMillis();
            if (!StandardCheckManager.isItemChecked(0)) {
                LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1715683031028L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000L);
        // The second task runs about 60 seconds later and logs an error if AdPreloadManager's
        // singleton still reports it is not initialized at that moment.
        ThreadHelper.postMainDelayed(() -> {
            long taskStartTime = System.currentTimeMillis();
            if (!AdPreloadManager.getInstance().isInitialized()) {
                LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long taskElapsed = System.currentTimeMillis() - taskStartTime;
            if (taskElapsed > 1715683031028L) {
                System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 60000L);
        // This elapsed time covers only the synchronous part. The delayed tasks time themselves
        // separately inside their own bodies.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 专门记录预定义的错误码
     */
    public static void logErrorCode(int code, String msg) {
        long startTime = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Stays empty for every code except the two handled below, so most codes log just code and
        // message.
        String suggestion = "";
        // For 183002 the middle of the suggestion depends on whether AppCore.getAppConfig()
        // reports source type 1. For 183004 a fixed suggestion is used. For code 500 the line is
        // prefix, 500, separator, msg and nothing more.
        if (code == 183002) {
            suggestion = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + (AppCore.getAppConfig().getSourceType() == 1 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                    + StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (code == 183004) {
            suggestion = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Every code is logged at info, whatever its value. A null msg appears as the text "null"
        // through string concatenation.
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg + suggestion);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031028L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 通用的日志
     */
    public static void logMessage(String s) {
        long startTime = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // s is wrapped between a prefix and a suffix, and a null s prints as "null".
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录隐私政策状态
     */
    public static void logPolicyState(boolean z) {
        long startTime = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Logs info when z is true or the AppState singleton reports revoked, and error only when
        // both are false. When z is true, getRevoked() is not called because of short-circuit
        // evaluation.
        if (z || AppState.getInstance().getRevoked()) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录广告加载器的信息
     */
    public static void logLoaderInfo(String str, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The base message is str wrapped in two pieces and is logged even when loader is null.
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Ad info is appended only when both the loader and its getAdInfo() result are non-null.
        // getAdInfo() is called twice, once to test and once to append.
        if (loader != null && loader.getAdInfo() != null) {
            msg += StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdInfo();
        }
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录单个渠道，防止重复的渠道记录日志
     */
    public static void logAdOnce(AdProviderBase adProviderBase) {
        long startTime = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Created only here and only in debug mode, so the set stays null in release runs.
        if (reportedKeys == null) {
            reportedKeys = new HashSet<>();
        }
        // A null provider logs nothing and still runs the timing check below.
        if (adProviderBase != null) {
            // Once a key is in the set, every later call with that key returns at once. A null key
            // is handled the same way, since HashSet accepts one null element.
            if (reportedKeys.contains(adProviderBase.getProviderKey())) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683031027L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // The key is recorded before the version lookup and the log call, so it counts as
            // reported even if a later step throws.
            reportedKeys.add(adProviderBase.getProviderKey());
            AdVersionRegistry.AdVersionInfo versionInfo = AdVersionRegistry.getVersionInfo(adProviderBase.getProviderKey());
            // Uses the target name registered in AdVersionRegistry when one exists for the key,
            // and otherwise falls back to the provider's own ad name.
            String name = versionInfo != null ? versionInfo.getTargetName() : adProviderBase.getAdName();
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adProviderBase.getProviderKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + name
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录广告相关的错误
     */
    public static void logAdError(String s, StatusInfo statusInfo) {
        long startTime = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The status part (code, separator, message) is appended only when statusInfo is non-null.
        // Otherwise only the wrapped s is logged, at info in both cases.
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + (statusInfo != null ? (StringDecoder.decode(new byte[]{}, new byte[]{}) + statusInfo.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + statusInfo.getMessage()) : "")
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录信息
     */
    public static void logInfo(String s) {
        long startTime = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Same shape as logMessage but built from its own prefix and suffix pieces.
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + s
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录成功或失败的操作结果
     */
    public static void logResult(String s, boolean success) {
        long startTime = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Success goes to info and failure to error. Each branch wraps s in its own pair of
        // pieces, so the two texts can differ beyond the level.
        if (success) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else {
            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + s + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录用户信息
     */
    public static void logUserInfo(boolean isPro) {
        long startTime = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only the isPro branch includes AppCore.getTagStore().describe(). The other branch logs a
        // fixed text at error without calling the tag store.
        if (isPro) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AppCore.getTagStore().describe());
        } else {
            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录开始信息
     */
    public static void logStart() {
        long startTime = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A single fixed info line with no caller data.
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录渠道相关埋点事件使用
     */
    public static void logEvent(int eventType, String unitId, boolean isTimeout, boolean isShow) {
        long startTime = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Only event types 5, 6, 7, 10, 10029 and 10030 get a description piece, and any other
        // type leaves it empty.
        String delFileMsg = "";
        if (5 == eventType) {
            delFileMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (6 == eventType) {
            delFileMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (7 == eventType) {
            delFileMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10 == eventType) {
            delFileMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10029 == eventType) {
            delFileMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10030 == eventType) {
            delFileMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Timeout takes precedence over isShow. For example, type 7 with isTimeout false and
        // isShow true logs info with the piece for 7, while type 42 with isTimeout true logs error
        // with no piece, whatever isShow is.
        if (isTimeout) {
            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + eventType + delFileMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else if (isShow) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + eventType + delFileMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        } else {
            LogUtils.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + eventType + delFileMsg + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 记录广告位开启与否的状态信息
     */
    public static void logPosition(String str, String str2) {
        long startTime = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The message starts with the position id wrapped in two pieces, gets the cached strategy
        // id only when AdPositionCache has a config for that id, then gets str2.
        String logMsg = StringDecoder.decode(new byte[]{}, new byte[]{}) + str + StringDecoder.decode(new byte[]{}, new byte[]{});
        PositionConfigBean bean = AdPositionCache.getPositionConfig(str);
        if (bean != null) {
            logMsg += StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getStgId();
        }
        logMsg += StringDecoder.decode(new byte[]{}, new byte[]{}) + str2;
        // str2 must not be null, since contains is called on it. The tests run in order and at
        // most one suffix is added: the first test, then any of three others, then a nested test
        // used only when str2 contains neither of the next two texts. If it contains either of
        // those two, the final else adds its suffix.
        if (str2.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            logMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (str2.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || str2.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || str2.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            logMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (!str2.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) && !str2.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (str2.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                logMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            logMsg += StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // The whole position line is logged at info whichever branch matched, including when no
        // suffix was added.
        LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), logMsg);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 记录广告位拉取信息加载失败信息
     * @param errorInfo errorInfo 和 infoMsg 都可能为空
     */
    public static void logLoadFailure(ContentConfigData errorInfo, String infoMsg) {
        long startTime = System.currentTimeMillis();
        if (!AppCore.isDebugMode()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031027L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // TextUtils.isEmpty treats null and "" alike, so either value skips this line.
        if (!TextUtils.isEmpty(infoMsg)) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + infoMsg);
        }
        // The four fields are read directly, not through getters. Each of the two lines is
        // independent: both, one, or neither may be logged, and with both inputs empty only the
        // timing check runs.
        if (errorInfo != null) {
            LogUtils.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.code + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.message + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.type + StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.source
            );
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031027L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
