/*
 * Shows a tip text half a second after it is requested, on the main thread, by calling
 * PermissionTipActivity.showTip. Each new request or cancel first removes the queued message and
 * runs the dismiss action returned by the last shown tip, so at most one delayed tip is waiting.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

public class DelayedTextPresenter {
    private Handler handler;
    private final int messageId = 1;
    private String pendingText;
    /**
     * Set only when a tip is actually shown in handleMessage, and null until the first tip
     * appears.
     */
    private Runnable cancelAction = null;

    public DelayedTextPresenter() {
        handler = new TipHandler(Looper.getMainLooper());
    }

    public class TipHandler extends Handler {
        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what == messageId) {
                cancelAction = PermissionTipActivity.showTip(pendingText);
            }
        }
    }

    public void showTextDelayed(String str) {
        cancelPending();
        pendingText = str;
        handler.sendMessageDelayed(handler.obtainMessage(messageId), 500L);
    }

    public void cancelPending() {
        handler.removeMessages(messageId);
        if (cancelAction != null) {
            cancelAction.run();
        }
    }
}
