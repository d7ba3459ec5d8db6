package unnamed;

import java.io.File;

/** File checks of the video cache. */
public final class FileUtils4 {

    private FileUtils4() {
    }

    public static boolean exists(String path) {
        return path != null && new File(path).exists();
    }

    /** The directory exists (made if missing) and can be written. */
    public static boolean isReady(File dir) {
        if (dir == null) {
            return false;
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.isDirectory() && dir.canWrite();
    }
}
