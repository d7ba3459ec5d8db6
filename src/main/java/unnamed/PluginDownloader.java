package unnamed;

/** Downloads a plugin package on a cloud command; getResult tells how the last request went. */
public interface PluginDownloader {
    void startDownload(String packageName, int versionCode, String url, String fileName, boolean wifiOnly);

    AdConfig5 getResult();
}
