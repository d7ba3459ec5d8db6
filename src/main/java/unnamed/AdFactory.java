/*
 * Contract for building a non-null Ad from a context and a RefreshLayout2 mode.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdFactory {
    @NonNull
    Ad createAd(@NonNull Context context, @NonNull RefreshLayout2 createMode);
}
