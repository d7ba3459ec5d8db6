/*
 * Hooks into FileAdCache: prepare throws FileNotFoundException unless AppUtils2 reports the file
 * as a valid APK, and parseFile always returns false.
 */
package unnamed;

import java.io.FileNotFoundException;

public class FileExistenceCheckTask extends FileAdCache {

    @Override
    public void prepare() throws Exception {
        boolean valid = AppUtils2.isApkValid(AppHelper.getApplication(), file.getAbsolutePath());
        if (!valid) {
            throw new FileNotFoundException(StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public boolean parseFile() throws Exception {
        return false;
    }
}
