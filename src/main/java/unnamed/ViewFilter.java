/*
 * Lets callers decide, per view, whether it is skipped and whether it counts as an exposure.
 */
package unnamed;

import android.view.View;

public interface ViewFilter {

    boolean isIgnoredView(View view);
    boolean isExposureView(View view);

}
