package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import com.talratra.guang.pack.view.ProgressDialog;

public class DialogFactory {

    /**
     * Creates a progress dialog with the specified context
     * 
     * @param ctx The context in which the dialog will be shown
     * @return A new non-cancelable ProgressDialog instance
     */
    public static AlertDialog createProgressDialog(Context ctx) {
        long currentTimeMillis = System.currentTimeMillis();
        AlertDialog dialog = new ProgressDialog(ctx);
        // Prevent dialog from being cancelled when user presses back or touches outside
        dialog.setCancelable(false);
        // Elapsed-time report
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1715683031432L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dialog;
    }
}
