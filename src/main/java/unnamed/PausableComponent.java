package unnamed;

/**
 * 可暂停组件接口
 */
public interface PausableComponent {
    /**
     * 暂停
     */
    void onPause();

    /**
     * 恢复
     */
    void onResume();

    /**
     * 获取是否可用
     *
     * @return 是否可用
     */
    boolean isAvailable();
}
