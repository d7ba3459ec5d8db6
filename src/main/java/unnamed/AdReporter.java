/*
 * Declares an abstract hook for reporting a named event with update details.
 */
package unnamed;

import android.content.Context;

public abstract class AdReporter {

    public abstract void reportEvent(Context context, String str, UpdateInfo2 updateInfo2);

}
