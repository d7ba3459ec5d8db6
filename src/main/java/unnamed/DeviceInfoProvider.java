package unnamed;

/**
 * Supplies the app and device identity that reports carry.
 */
public interface DeviceInfoProvider {

    String getAppVersion();

    String getChannelId();

    String getDeviceId();

    String getOaid();

    String getUuid();
}
