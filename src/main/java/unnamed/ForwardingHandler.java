/*
 * Passes each message to a wrapped Handler and catches and prints any Exception the target throws,
 * so the exception does not escape this handler's dispatch.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

/**
 * Handler that forwards its Handler callbacks on to the target Handler.
 */
public class ForwardingHandler extends Handler {

    private Handler target;

    public ForwardingHandler(Handler target) {
        this.target = target;
    }

    @Override
    public void handleMessage(Message msg) {
        long startTime = System.currentTimeMillis();
        try {
            // A null target throws a NullPointerException here, which is caught and printed like
            // any other exception.
            target.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031483L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
