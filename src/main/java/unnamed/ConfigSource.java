/*
 * Supplies a non-null AdConfig5 to whoever needs ad configuration.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ConfigSource {
    @NonNull
    AdConfig5 getAdConfig();
}
