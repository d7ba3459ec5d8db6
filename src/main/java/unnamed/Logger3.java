package unnamed;

/**
 * 日志输出相关的
 */
public interface Logger3 extends ConfigSource {

    boolean isEnabled();

    void logError(String logTag, Object extra);

    void logDebug(String logTag, Object extra);

    /** Whether the device-id SDK's last QueryID was valid (CacheManager). */
    java.util.concurrent.atomic.AtomicBoolean QUERY_ID_VALID = new java.util.concurrent.atomic.AtomicBoolean();

    static void setQueryIdValid(boolean valid) {
        QUERY_ID_VALID.set(valid);
    }
}
