/*
 * Defines integer codes for task lifecycle states, with constructors that pass a status, and
 * optionally a message, to ValueHolder.
 */
package unnamed;

/**
 * 继承自 ValueHolder 的状态类。
 */
public class TaskStatus extends ValueHolder {
    /**
     * The codes cover 1 to 7 but are declared out of order; by value they run pending, started,
     * connected, progress, retry, error, complete.
     */
    public static final int STATUS_STARTED = 0x00000002;
    public static final int STATUS_PROGRESS = 0x00000004;
    public static final int STATUS_RETRY = 0x00000005;
    public static final int STATUS_COMPLETE = 0x00000007;
    public static final int STATUS_ERROR = 0x00000006;
    public static final int STATUS_CONNECTED = 0x00000003;
    public static final int STATUS_PENDING = 0x00000001;

    /**
     * 默认构造函数。
     */
    public TaskStatus() {
    }

    /**
     * 带状态参数的构造函数。
     *
     * @param status 状态。
     */
    public TaskStatus(int status) {
        super(status);
    }

    /**
     * 带状态和消息参数的构造函数。
     *
     * @param status  状态。
     * @param message 消息。
     */
    public TaskStatus(int status, Object message) {
        super(status, message);
    }
}
