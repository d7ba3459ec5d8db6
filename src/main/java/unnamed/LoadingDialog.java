/*
 * A Dialog that also owns a second, separate progress dialog, built lazily through createDialog.
 * showDialog creates that inner dialog on first use and shows it unless this dialog has been
 * stopped. dismissDialog hides it but keeps the instance for reuse. The stopped flag is false
 * until onStop sets it and onStart clears it again, so it gates showDialog by this dialog's own
 * lifecycle. The outer dialog's show and dismiss log exceptions instead of throwing them. An
 * optional layout resource is inflated in onCreate, and contentView tracks whatever view was last
 * set as content.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class LoadingDialog extends Dialog {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Holds the constructor's context cast to Activity; a non-Activity context fails with
     * ClassCastException during construction.
     */
    public Activity activity;
    /**
     * The inner progress dialog, distinct from this Dialog; it is null until showDialog first
     * creates it.
     */
    public Dialog dialog;
    /**
     * Layout inflated in onCreate when positive; 0 means the content view is left unset.
     */
    private int layoutResId;
    /**
     * True between onStop and the next onStart; while true, showDialog does nothing.
     */
    private boolean stopped;
    /**
     * Last view passed to setContentView, or the inflated layout; null if neither has happened.
     */
    public View contentView;

    /**
     * Uses the SSdkCustomDialog style and layout 0, so onCreate inflates nothing.
     */
    public LoadingDialog(final Context context) {
        this(context, R.style.SSdkCustomDialog, 0);
    }


    public LoadingDialog(final Context context, final int layout) {
        this(context, R.style.SSdkCustomDialog, layout);
    }

    public LoadingDialog(final Context context, final int style, final int layout) {
        super(context, style);
        activity = (Activity) context;
        layoutResId = layout;
    }

    @Override
    public void show() {
        long _st = System.currentTimeMillis();
        // A failure in super.show is logged by its message only and not rethrown, so callers
        // cannot detect that the dialog failed to appear.
        try {
            super.show();
        } catch (Exception e) {
            LogUtils.debugChunks(TAG, e.getMessage());
        }
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683031025L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dismiss() {
        long _st = System.currentTimeMillis();
        try {
            // The full throwable is logged on failure, so dismiss never throws to the caller.
            super.dismiss();
        } catch (Exception e) {
            LogUtils.logThrowable(TAG, e);
        }
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683031025L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isDialogShowing() {
        long _st = System.currentTimeMillis();
        // Reports only the inner dialog's state, not this dialog's; it is false before showDialog
        // creates the inner dialog.
        boolean temp1 = dialog != null && dialog.isShowing();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683031025L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp1;
    }

    public View getContentView() {
        long _st = System.currentTimeMillis();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683031025L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contentView;
    }

    public void showDialog() {
        long _st = System.currentTimeMillis();
        // After onStop, nothing is created or shown until onStart runs again.
        if (stopped) {
            long _et = System.currentTimeMillis();
            if (_et - _st > 1715683031025L) {
                System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Built once and reused on later calls, so any override of createDialog runs at most once
        // per instance.
        if (dialog == null) {
            dialog = createDialog();
        }
        // Prevents showing the inner dialog twice when showDialog is called while it is already
        // visible.
        if (!isDialogShowing()) {
            dialog.show();
        }
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683031025L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isStopped() {
        long _st = System.currentTimeMillis();
        boolean temp1 = stopped;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683031025L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp1;
    }

    public void dismissDialog() {
        long _st = System.currentTimeMillis();
        // Does nothing before the first showDialog. The instance is kept afterwards, so a later
        // showDialog shows the same dialog again.
        if (dialog != null) {
            dialog.dismiss();
        }
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683031025L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Can override this method to create another dialog.
     */
    public Dialog createDialog() {

        long _st = System.currentTimeMillis();
        // Builds the dialog against the stored activity rather than getContext().
        AlertDialog temp1 = DialogFactory.createProgressDialog(activity);
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683031025L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return temp1;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        long _st = System.currentTimeMillis();
        super.onCreate(savedInstanceState);

        // With layout 0, as from the one-argument constructor, inflation is skipped. A positive id
        // is inflated without a parent.
        if (layoutResId > 0) {
            contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            // Dispatches to the override below, which also records the view in contentView.
            setContentView(contentView);
        }
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683031025L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStart() {
        long _st = System.currentTimeMillis();
        // Cleared before super.onStart so that showDialog is re-enabled whenever this dialog
        // starts again.
        stopped = false;
        super.onStart();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683031025L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStop() {
        long _st = System.currentTimeMillis();
        // Set before super.onStop so that showDialog calls made during stopping are already
        // suppressed.
        stopped = true;
        super.onStop();
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683031025L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setContentView(@NonNull final View view) {
        long _st = System.currentTimeMillis();
        super.setContentView(view);
        // Stored after super.setContentView succeeds, so getContentView returns the view actually
        // installed.
        this.contentView = view;
        long _et = System.currentTimeMillis();
        if (_et - _st > 1715683031025L) {
            System.out.println((_et - _st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
