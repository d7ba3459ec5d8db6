/*
 * Decides whether a log tag passes by checking whether the tag string contains the value of any
 * enabled LogConfigE entry. There is one instance, created by InstanceHolder and reached through
 * getInstance. It starts with a fixed default set. excludeTags rebuilds the enabled set from those
 * defaults and then removes the given entries, so exclusions never build up across calls.
 */
package unnamed;

import com.talratra.guang.base.log.LogConfigE;

import java.util.HashSet;
import java.util.Set;

/**
 * 日志过滤
 */
public class LogFilter {
    /**
     * 默认需要打印的数据
     */
    private static final Set<LogConfigE> DEFAULT_TAGS = new HashSet<>();

    static {
        // The defaults are copied into the instance at construction and again on every excludeTags
        // call; the static set itself is never changed afterwards.
        DEFAULT_TAGS.add(LogConfigE.USER_TAG);
        DEFAULT_TAGS.add(LogConfigE.AD_LOAD);
        DEFAULT_TAGS.add(LogConfigE.AUTO_AD_LOAD);
        DEFAULT_TAGS.add(LogConfigE.HIGH_ECPM);
        DEFAULT_TAGS.add(LogConfigE.AD_SOURCE);
        DEFAULT_TAGS.add(LogConfigE.AD_STATIST_LOG);
        DEFAULT_TAGS.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        DEFAULT_TAGS.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        DEFAULT_TAGS.add(LogConfigE.NET_REQUEST);
        DEFAULT_TAGS.add(LogConfigE.INNER_SENSORS_DATA);
        DEFAULT_TAGS.add(LogConfigE.WIND_CONTROL);
        DEFAULT_TAGS.add(LogConfigE.BEHAVIOR);
        DEFAULT_TAGS.add(LogConfigE.PUSH);
        DEFAULT_TAGS.add(LogConfigE.AD_LOADER_INTERCEPT);
        DEFAULT_TAGS.add(LogConfigE.AD_CACHE_NOTIFY);
        DEFAULT_TAGS.add(LogConfigE.AD_CACHE_POOL);
    }

    /**
     * Mutable working copy, so removals never touch DEFAULT_TAGS.
     */
    private final Set<LogConfigE> activeTags = new HashSet<>();

    /**
     * Private, so the holder's INSTANCE is the only instance.
     */
    private LogFilter() {
        activeTags.addAll(DEFAULT_TAGS);
    }

    /**
     * 重置为默认标签，并移除传入的标签
     */
    public void excludeTags(LogConfigE[] tagList) {
        // 耗时打印
        long startTime = System.currentTimeMillis();
        // The set is reset first: excludeTags([PUSH]) followed by excludeTags([NET_REQUEST])
        // leaves PUSH enabled again and only NET_REQUEST removed.
        activeTags.clear();
        activeTags.addAll(DEFAULT_TAGS);
        // A null array simply restores the defaults, and entries that are not in the set are
        // ignored by remove.
        if (tagList != null) {
            for (LogConfigE entry : tagList) {
                activeTags.remove(entry);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static LogFilter getInstance() {
        long startTime = System.currentTimeMillis();
        // Delegates to the holder, which triggers creation of the instance on first use.
        LogFilter instance = InstanceHolder.getInstance();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public boolean isTagEnabled(String tag) {
        long startTime = System.currentTimeMillis();
        // A null tag never passes.
        if (tag == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031452L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // This is a substring match, not an equality check: any tag that embeds an enabled entry's
        // value passes. The loop returns on the first match, so the HashSet's iteration order does
        // not change the result.
        for (LogConfigE filter : activeTags) {
            String filterValue = filter.getValue();
            if (tag.contains(filterValue)) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715683031452L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031452L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Holder idiom: INSTANCE is built when InstanceHolder is first initialised, which the JVM does
     * once and with locking.
     */
    public static class InstanceHolder {
        private static final LogFilter INSTANCE = new LogFilter();

        private InstanceHolder() {}

        public static LogFilter getInstance() {
            long startTime = System.currentTimeMillis();
            LogFilter instance = INSTANCE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683031451L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }
}
