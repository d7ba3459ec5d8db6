/*
 * Single-method callback that hands its implementer a non-null RefreshLayout2.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface AdCallback3 {
    void onAdInteraction(@NonNull RefreshLayout2 refreshLayout);
}
