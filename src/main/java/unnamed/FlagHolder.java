package unnamed;

/**
 * 粘性事件：一个开关的新值。
 */
public class FlagHolder {
    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }
}
