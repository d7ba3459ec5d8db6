/*
 * Callback through which an Activity is told to finish or is passed a message string.
 */
package unnamed;

/**
 * 数据返回给Activity
 *
 */
public interface ActivityCallback2 {

    /**
     * Asks the receiving Activity to close itself.
     */
    void onFinishActivity();

    void onMessage(String msg);
}
