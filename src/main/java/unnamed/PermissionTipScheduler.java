/*
 * Opens a permission tip screen half a second after showTip is called, with the work done on the
 * main looper. showTip first removes any pending show and posts a sticky DismissEvent to close a
 * visible tip, then stores the text and queues MSG_SHOW. TipHandler then starts
 * PermissionTipActivity as a new task and passes the stored text as an extra. The text is read
 * when the message runs, so the last showTip before that moment decides what is shown.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipScheduler {
    private String tip;
    private Handler tipHandler;
    /**
     * Message code used both to queue the delayed show and to remove it.
     */
    private final int MSG_SHOW = 1;

    public PermissionTipScheduler() {
        // Bound to the main looper, so the scheduler can be created off the main thread and the
        // activity is still started from the main thread.
        this.tipHandler = new TipHandler(Looper.getMainLooper());
    }

    public static String getTip(PermissionTipScheduler scheduler) {
        long start = System.currentTimeMillis();
        String tip = scheduler.tip;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031134L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return tip;
    }

    public void cancelTip() {
        long start = System.currentTimeMillis();
        tipHandler.removeMessages(MSG_SHOW);
        // Posted as a sticky event, so a tip activity that registers with EventBus later still
        // receives the dismissal.
        EventBus.getDefault().postSticky(new PermissionTipActivity.DismissEvent());
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031134L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void showTip(String tip) {
        long start = System.currentTimeMillis();
        // Cancelling first means rapid repeated calls queue one message, and only the last tip is
        // shown.
        cancelTip();
        this.tip = tip;
        Message message = tipHandler.obtainMessage(MSG_SHOW);
        // Calling cancelTip within these 500 ms stops the activity from starting.
        tipHandler.sendMessageDelayed(message, 500);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683031134L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public class TipHandler extends Handler {

        public TipHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message message) {
            long start = System.currentTimeMillis();
            if (message.what == MSG_SHOW) {
                Context context = AppCore.getApplication();
                Intent intent = new Intent();
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context, not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                intent.putExtra(
                        StringDecoder.decode(new byte[]{}, new byte[]{}),
                        PermissionTipScheduler.getTip(PermissionTipScheduler.this)
                );
                context.startActivity(intent);
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683031134L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
