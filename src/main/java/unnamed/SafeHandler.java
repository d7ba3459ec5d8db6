/*
 * Passes each message to the wrapped handler's handleMessage and prints any Exception it throws
 * instead of letting it propagate out of dispatch.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * 将消息转交给被包装的 Handler 处理，并吞掉其抛出的异常
 */
public class SafeHandler extends Handler {
    private Handler target;

    public SafeHandler(Handler actualHandler) {
        target = actualHandler;
    }

    @Override
    public void handleMessage(Message msg) {
        try {
            target.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
