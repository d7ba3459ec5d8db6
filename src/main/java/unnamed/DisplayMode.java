package unnamed;

/**
 * 显示模式接口
 *
 * 定义了三种模式值，并提供 `setMode` 方法用于切换模式。
 */
public interface DisplayMode {
    // 单模式
    int MODE_SINGLE = 1;
    // 双模式
    int MODE_DOUBLE = 2;
    // 三模式
    int MODE_TRIPLE = 3;

    /**
     * 设置显示模式
     *
     * @param mode 显示模式
     */
    void setMode(int mode);
}
