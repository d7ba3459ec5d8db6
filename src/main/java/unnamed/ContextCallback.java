/*
 * Callback pair run when a ResultListener attaches to or detaches from a Context.
 */
package unnamed;

import android.content.Context;

public interface ContextCallback {
    void onAttach(Context context, ResultListener resultActivity);

    void onDetach(Context context, ResultListener resultActivity);
}
