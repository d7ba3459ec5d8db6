/*
 * Forwards each result message to Forest.log and to Android's Log.println, using DEFAULT_TAG
 * whenever the given tag is null.
 */
package unnamed;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AndroidLogPrinter implements ResultCallback {

    public static final String DEFAULT_TAG = "NO_TAG";

    @Override
    public void onResult(int priority, @Nullable String tag, @NonNull String message) {
        Forest.log(message);
        Log.println(priority, tag == null ? DEFAULT_TAG : tag, message);
    }

}
