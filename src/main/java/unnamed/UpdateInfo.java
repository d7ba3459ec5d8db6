/*
 * Describes an update through String getters only, so even the version code comes back as a
 * String.
 */
package unnamed;

public interface UpdateInfo {

    String getUrl();
    String getVersionName();
    String getDescription();
    String getFileName();
    String getTitle();
    String getChannel();
    String getVersionCode();
    String getMd5();
    String getDownloadUrl();

}
