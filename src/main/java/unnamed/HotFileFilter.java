/*
 * Accepts file names ending in ".hoting" or ".hot", except those ending in ".alog.hot"; the
 * directory is ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class HotFileFilter implements FilenameFilter {
    @Override
    public boolean accept(File dir, String name) {
        if (name.endsWith(".hoting")) {
            return true;
        }
        return name.endsWith(".hot") && !name.endsWith(".alog.hot");
    }
}
