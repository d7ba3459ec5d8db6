/*
 * Accepts only entries whose file name begins with ".logCache_"; the directory argument is
 * ignored.
 */
package unnamed;

import java.io.File;
import java.io.FilenameFilter;

public class LogCacheFilter implements FilenameFilter {
    public LogCacheFilter() {
    }

    @Override
    public boolean accept(File dir, String name) {
        return name.startsWith(".logCache_");
    }
}
