/*
 * Callback receiving an int result, a nullable error message and a non-null error trace.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface ResultCallback {
    void onResult(int result, @Nullable String errorMsg, @NonNull String errorTrace);
}
