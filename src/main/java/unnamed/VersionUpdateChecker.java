/*
 * Filters update offers, letting one pass only when it is newer than the installed build and is
 * forced or not ignored.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUpdateChecker extends ResponseFilter {
    /**
     * Reads the running package's installed version code; a NameNotFoundException goes to the
     * caller.
     */
    public int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    @Override
    public boolean accept(UpdateInfo2 updateInfo) throws Exception {
        int installedVersion = getVersionCode(ActivityTracker.getInstance().getContext());
        // Example: installed 10, offer 12 unforced with "12" ignored gives false; forced gives
        // true; offer 10 always gives false.
        return updateInfo.getVersionCode() > installedVersion &&
                (updateInfo.isForced() || !IgnoredVersionStore.getIgnoredVersions().contains(String.valueOf(updateInfo.getVersionCode())));
    }
}
