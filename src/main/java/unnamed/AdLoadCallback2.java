/*
 * Callback that receives the non-null RefreshLayout2 once an ad has loaded.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface AdLoadCallback2 {

    void onAdLoaded(@NonNull RefreshLayout2 layout);
}
