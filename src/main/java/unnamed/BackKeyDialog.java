package unnamed;

import android.app.Activity;
import android.app.Dialog;

/** An empty dialog over a shown reward ad that takes the back key (its key listener decides what back does). */
public class BackKeyDialog extends Dialog {
    public BackKeyDialog(Activity activity) {
        super(activity);
    }
}
