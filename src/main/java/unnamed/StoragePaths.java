/*
 * Path constants: the external storage root, and a relative pictures path ending in the configured
 * environment name.
 */
package unnamed;

import android.os.Environment;

import java.io.File;

public interface StoragePaths {

    String ROOT_PATH = Environment.getExternalStorageDirectory().getPath();

    String PICTURES_PATH = Environment.DIRECTORY_PICTURES + File.separator + AppConfig.environmentName;

}
