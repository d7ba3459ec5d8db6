/*
 * Contract for starting an SDK with a Context and a RefreshLayout2 configuration.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface SdkInitializer {
    void init(@NonNull Context context, @NonNull RefreshLayout2 mainKitConfig);
}
