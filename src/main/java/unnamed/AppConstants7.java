/*
 * Holds application settings as constants: a debug flag, a build code and three configuration
 * keys.
 */
package unnamed;

/**
 * 这个类用于存储应用层面的配置项。
 * 该类不能被继承，所有的变量都是常量，提供配置参数。
 */
public final class AppConstants7 {

    // 是否启用调试模式的标志
    // 默认情况下，此标志设置为 false，表示未启用调试模式
    public static final boolean DEBUG_ENABLED = false;

    /**
     * Filled by StringDecoder when the class loads, so unlike the flag and build code it is not a
     * compile-time constant inlined into callers.
     */
    public static final String CONFIG_KEY_PRIMARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_KEY_SECONDARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_KEY_TERTIARY = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 构建版本代码
    public static final int BUILD_CODE = 30042;
}
