// Stand-in for ByteDance AppLog's view-exposure manager (com.bytedance.applog.exposure, not served): gives the activity set in `current` and remembers the activities it was asked to check.
package com.bytedance.applog.exposure;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ViewExposureManager {
    /** The activity on top, as the SDK tracks it; set by the code that drives it. */
    public Activity current;
    /** The activities whose views were checked for exposure, in order. */
    public final List<Activity> checked = new ArrayList<>();

    /** The activity on top. */
    public Activity ll1l11l() {
        return current;
    }

    /** Checks the exposure of the tracked views in the activity. */
    public void lIii1i(Activity activity) {
        checked.add(activity);
    }
}
