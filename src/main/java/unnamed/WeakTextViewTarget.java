/*
 * Status listener base that holds its TextView only weakly, so getView returns null once the view
 * is collected or when no view was given.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class WeakTextViewTarget implements StatusListener {

    private WeakReference<TextView> viewRef;

    public WeakTextViewTarget(TextView view) {
        if (view != null) {
            viewRef = new WeakReference<>(view);
        }
    }

    public TextView getView() {
        long startTime = System.currentTimeMillis();
        WeakReference<TextView> ref = viewRef;
        // A null ref means the constructor received a null view.
        TextView res = ref == null ? null: ref.get();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715683031101L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
}
