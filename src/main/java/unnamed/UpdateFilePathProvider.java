/*
 * Names update files inside an update folder in the external cache, or in the internal cache when
 * the external one is null. Daemon and normal files differ only in their prefix.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class UpdateFilePathProvider extends FileMapper {

  private File getUpdateDir() {
    Context context = ActivityTracker.getInstance().getContext();
    File dir = context.getExternalCacheDir();
    if (dir == null) {
      dir = context.getCacheDir();
    }
    return new File(dir, "update");
  }

  @Override public File getDaemonFile(UpdateInfo2 info) {
    File dir = getUpdateDir();
    dir.mkdirs();
    // Example: version name 2.1 gives update/update_daemon_2.1, and a null name gives
    // update_daemon_null.
    return new File(dir, "update_daemon_" + info.getVersionName());
  }

  @Override public File getNormalFile(UpdateInfo2 info) {
    File dir = getUpdateDir();
    dir.mkdirs();
    return new File(dir, "update_normal_" + info.getVersionName());
  }
}
