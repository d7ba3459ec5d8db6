/*
 * Derives a download id by formatting url and key into a string, sanitizing it and hashing it.
 */
package unnamed;

public class KeyHasherImpl implements DownloadDispatcher.ConflictResolver {
    @Override
    public int resolveConflict(int id, String url, String key, boolean isDirectory) {
        // id is not used; the result depends only on url, key and isDirectory.
        return resolveName(url, key, isDirectory);
    }

    @Override
    public int resolveName(String url, String key, boolean isDirectory) {
        if (isDirectory) {
            return NameSanitizer.sanitize(NameSanitizer.format("%sp%s@dir", url, key)).hashCode();
        }
        return NameSanitizer.sanitize(NameSanitizer.format("", url, key)).hashCode();
    }
}
