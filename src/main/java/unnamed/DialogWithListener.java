/*
 * A plain Dialog that keeps one TextListener, set through setListener. The string passed to the
 * constructor is not stored, so only the context affects the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

public class DialogWithListener extends Dialog {
    private TextListener listener;

    public DialogWithListener(Context context, String pluginStartParamTemp) {
        super(context);
    }

    public void setListener(TextListener listener) {
        long _st = System.currentTimeMillis();
        this.listener = listener;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683032028L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Callback that receives a single piece of text.
     */
    public interface TextListener {
        void onText(String text);
    }
}
