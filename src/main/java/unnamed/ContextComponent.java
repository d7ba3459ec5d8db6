/*
 * Declares a component that is set up and torn down against an Android Context.
 */
package unnamed;

import android.content.Context;

public interface ContextComponent extends ComponentBase {
    void initialize(Context context);

    void release(Context context);
}
