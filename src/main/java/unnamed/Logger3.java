package unnamed;

/**
 * 日志输出相关的
 */
public interface Logger3 extends ConfigSource {

    boolean isEnabled();

    void logError(String logTag, Object extra);

    void logDebug(String logTag, Object extra);

}
