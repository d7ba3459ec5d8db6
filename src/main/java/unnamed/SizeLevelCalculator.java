/*
 * Maps a file size in bytes to a level from 1 to 5, using thresholds at 1, 5, 50 and 100 MiB; the
 * other arguments are ignored.
 */
package unnamed;

public class SizeLevelCalculator implements DownloadDispatcher.ResultResolver {
    private static final long ONE_MB = 1024 * 1024;
    private static final long FIVE_MB = ONE_MB * 5;
    private static final long FIFTY_MB = ONE_MB * 50;
    private static final long HUNDRED_MB = ONE_MB * 100;

    @Override
    public int resolve(int taskId, String url, String path, long sizeInBytes) {
        if (sizeInBytes < ONE_MB) {
            return 1;
        }
        if (sizeInBytes < FIVE_MB) {
            return 2;
        }
        if (sizeInBytes < FIFTY_MB) {
            return 3;
        }
        // For example, 60 MiB fails the first three checks and returns 4, while exactly 100 MiB
        // returns 5.
        if (sizeInBytes < HUNDRED_MB) {
            return 4;
        }
        return 5;
    }
}
