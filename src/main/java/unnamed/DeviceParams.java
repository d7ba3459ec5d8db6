/*
 * Holds an app key and device id as public final fields and turns them into a request parameter
 * map that also fixes the platform as android.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备与应用标识参数。
 */
public final class DeviceParams implements SdkConfigProvider {
    public final String appKey;
    public final String deviceId;

    public DeviceParams(String appKey, String deviceId) {
        this.appKey = appKey;
        this.deviceId = deviceId;
    }

    @Override
    public Map<String, String> toMap() {
        // New HashMap per call, so callers can change it freely.
        Map<String, String> map = new HashMap<String, String>();
        map.put("", appKey);
        map.put("device_id", deviceId);
        map.put("device_platform", "android");
        return map;
    }
}
