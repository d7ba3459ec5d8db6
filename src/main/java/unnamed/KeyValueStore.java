/*
 * Declares keyed int slots and named stores, each returned as a non-null PositionConfigHolder, set
 * up by init with a Context.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface KeyValueStore {

    @NonNull
    PositionConfigHolder openSlot(String key, int defaultValue);

    void init(Context context);

    @NonNull
    PositionConfigHolder openStore(String storeName, boolean isDefaultStore);

    boolean hasKey(String key);

    void setSlot(String key, int newConfig);

}
