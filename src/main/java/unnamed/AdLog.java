package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 广告日志：按级别输出（经 {@link LogUtils}），并记录广告结果
 */
public final class AdLog {
    private static final String TAG = "AdLog";

    private AdLog() {
    }

    public static void info(String tag, String msg) {
        LogUtils.info(tag, msg);
    }

    public static void debugChunks(String tag, String msg) {
        LogUtils.debugChunks(tag, msg);
    }

    public static void warn(String tag, String msg) {
        LogUtils.warn(tag, msg);
    }

    public static void error(String tag, String msg) {
        LogUtils.error(tag, msg);
    }

    public static String getSessionId() {
        return EventReporter4.getSessionId();
    }

    public static void logResult(AdResultInfo result) {
        LogUtils.info(TAG, JSON.toJSONString(result));
    }

    /** 把广告位配置里的限额（展示上限、eCPM 下限）记进上报记录 */
    public static void applyLimitConfig(ConfigStore2 record, PositionConfigBean bean) {
        record.setLimit2(bean.getShowLimit());
        record.setThreshold2(bean.getEcpmLimit());
    }
}
