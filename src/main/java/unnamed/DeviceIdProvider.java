package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/** Whether the device-id SDK's problems may be shown on this device: only in a debuggable build. */
public final class DeviceIdProvider {
    private DeviceIdProvider() {
    }

    public static boolean isAvailable(Context context) {
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
