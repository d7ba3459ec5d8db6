/*
 * Passes each value given to invoke, cast to String, on to the activity's handleResult, and
 * returns null.
 */
package unnamed;

import com.syvetor.main.MainActivity;

public final class ActivityCallback implements OneArgCallback {
    public final MainActivity activity;
    public ActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
    @Override
    public final Object invoke(Object obj) {
        this.activity.handleResult((String) obj);
        return null;
    }
}
