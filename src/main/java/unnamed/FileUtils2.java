/*
 * Looks up a URL's file in an ImageCache to delete or return it, treating a missing mapping and a
 * file absent from disk the same way.
 */
package unnamed;

import java.io.File;

public final class FileUtils2 {

    private FileUtils2() {

    }

    public static boolean deleteFile(String url, ImageCache fileNameMap) {
        File savedFile = fileNameMap.get(url);
        return savedFile != null && savedFile.exists() && savedFile.delete();
    }

    public static File getExistingFile(String url, ImageCache fileNameMap) {
        File savedFile = fileNameMap.get(url);
        return savedFile == null || !savedFile.exists() ? null : savedFile;
    }
}
