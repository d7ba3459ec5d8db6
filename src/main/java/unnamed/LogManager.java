/*
 * Writes tagged log entries to dated folders on external storage, on a background thread, and only
 * while FeatureFlags.getAutoRestore() is true. logIfSlow and logDebug first skip any mark whose
 * extracted tag is in IGNORED_TAGS, then format a line and pass it on through saveLogAsync or
 * saveLog. Both of these reach writeToFileAsync, which prunes old folders through prepareLogFile.
 * The mark becomes part of the file name, and the formatted line becomes the file body.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 本地日志文件工具.
 */
public class LogManager {

    /**
     * Tags for which both logging methods return without writing; it is filled once in the static
     * block and only read afterwards.
     */
    private static final Set<String> IGNORED_TAGS = new HashSet<>();


    static {
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        IGNORED_TAGS.add(StringDecoder.decode(new byte[]{},
                new byte[]{}));
    }

    /**
     * 大于等于此阈值时 logIfSlow 才记录.
     */
    public static final int LARGE_LOG_THRESHOLD = 500;

    /**
     * 静态内部类单例.
     */
    public static class Holder {
        /**
         * The holder class is loaded on the first call to getInstance, so the single instance is
         * created lazily and the JVM's class initialisation makes that creation thread-safe.
         */
        private static final LogManager INSTANCE = new LogManager();

        private Holder() {
        }

        public static LogManager getInstance() {
            return INSTANCE;
        }
    }

    public static LogManager getInstance() {
        return Holder.getInstance();
    }

    private LogManager() {
    }


    /**
     * 数值达到阈值时记录日志.
     */
    public void logIfSlow(String mark, String message, JSONObject jsonObject) {
        // extractTag returns null when the mark lacks either marker, and that null is looked up in
        // the set like any other key.
        String tagKey = extractTag(mark);
        if (IGNORED_TAGS.contains(tagKey)) {
            return;
        }
        // optInt gives 0 when the key is absent, so such entries fall below the threshold; for
        // example, 499 is skipped and 500 is logged. jsonObject must be non-null.
        int costMs = jsonObject.optInt(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (costMs >= LARGE_LOG_THRESHOLD && FeatureFlags.getAutoRestore()) {
            String tagLine = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), mark, message, costMs);
            saveLogAsync(mark, tagLine);
        }
    }

    /**
     * 写入本地日志文件.
     */
    public void logDebug(String mark,
                         String msg,
                         JSONObject jsonObject) {
        String tagKey = extractTag(mark);
        if (IGNORED_TAGS.contains(tagKey)) {
            return;
        }
        if (FeatureFlags.getAutoRestore()) {
            String tagLine = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), mark, msg, jsonObject.toString());
            // saveLog hands the work to writeToFileAsync, so this write also happens off the
            // calling thread.
            saveLog(mark, tagLine);
        }
    }

    /**
     * The tag becomes the source that names the file, and msg becomes the file content. A decoded
     * constant is passed as the prefix.
     */
    public void saveLogAsync(String tag, String msg) {
        String aLog = StringDecoder.decode(new byte[]{}, new byte[]{});
        writeToFileAsync(aLog, tag, msg);
    }

    /**
     * The parameters are passed straight through, so aTimestamp names the file and tag is written
     * as its content.
     */
    public void saveLog(String aTimestamp, String tag) {
        String aLog = StringDecoder.decode(new byte[]{}, new byte[]{});
        writeToFileAsync(aLog, aTimestamp, tag);
    }

    private void writeToFileAsync(final String tagMark, final String source, final String message) {
        // Each call creates its own pool and submits a single task, so every entry is written
        // independently of the others.
        ExecutorService executorService = Executors.newCachedThreadPool();
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                String finalMessage = buildTaggedMessage(tagMark, source);
                // The folder date comes from the server clock, while the time in the file name
                // below comes from the device clock, so the two can disagree.
                long serverTime = ServerClock2.getInstance().getServerTime();
                String dateFormat = DateUtil.formatDate(new Date(serverTime), DateStyle.YYYY_MM_DD);
                final String targetFilePath = prepareLogFile(dateFormat);
                // A null path means the log directory could not be listed, and in that case
                // nothing is written.
                if (targetFilePath != null) {
                    String dateFormat2 = DateUtil.formatDate(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE);
                    String ts = String.format(StringDecoder.decode(new byte[]{},
                            new byte[]{}), finalMessage, dateFormat2);
                    String expectFileName = String.format(StringDecoder.decode(new byte[]{},
                            new byte[]{}), targetFilePath, normalizeSpaces(ts));
                    FileUtils5.writeTextFile(expectFileName, message, false);
                }
            }
        });
    }


    /**
     * Keeps the text that starts 5 characters past the left marker's position and ends before the
     * right marker. If either marker is missing, the whole source is kept. The result is then
     * prefixed with tagMark and a decoded separator.
     */
    private String buildTaggedMessage(String tagMark, String source) {
        String aLeft = StringDecoder.decode(new byte[]{}, new byte[]{});
        String aRight = StringDecoder.decode(new byte[]{}, new byte[]{});
        int indexOfLeft = source.indexOf(aLeft);
        int indexOfRight = source.indexOf(aRight);
        String finalMessage = source;
        if (indexOfLeft != -1 && indexOfRight != -1) {
            finalMessage = source.substring(indexOfLeft + 5, indexOfRight);
        }
        finalMessage = tagMark + StringDecoder.decode(new byte[]{}, new byte[]{}) + finalMessage;
        return finalMessage;
    }

    private String normalizeSpaces(String value) {
        String aRegex = StringDecoder.decode(new byte[]{}, new byte[]{});
        String aReplacement = StringDecoder.decode(new byte[]{}, new byte[]{});
        return value.replaceAll(aRegex, aReplacement);
    }

    /**
     * Works like buildTaggedMessage but starts 6 characters past the left marker, and returns null
     * instead of the input when a marker is missing.
     */
    private String extractTag(String tagMark) {
        String aLeft = StringDecoder.decode(new byte[]{}, new byte[]{});
        String aRight = StringDecoder.decode(new byte[]{}, new byte[]{});
        int indexOfLeft = tagMark.indexOf(aLeft);
        int indexOfRight = tagMark.indexOf(aRight);
        if (indexOfLeft != -1 && indexOfRight != -1) {
            int startIndex = indexOfLeft + 6;
            int endIndex = indexOfRight;
            String source = tagMark.substring(startIndex, endIndex);
            return source;
        }
        return null;
    }

    /**
     * Creates the log root under external storage and deletes all but the 3 most recently modified
     * entries in it. It then creates the folder for the given date and returns its absolute path.
     */
    private String prepareLogFile(String dateFormat) {
        // 只保留最新的几个目录
        final int aLatestCount = 3;
        String aLogDirTemplate = StringDecoder.decode(new byte[]{}, new byte[]{});
        String aPathJoiner = StringDecoder.decode(new byte[]{}, new byte[]{});
        String logPathTemplate = String.format(aLogDirTemplate, Environment.getExternalStorageDirectory());
        File dir = new File(logPathTemplate);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // listFiles returns null when the path is not a readable directory.
        File[] files = dir.listFiles();
        if (files == null) {
            return null;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File f1, File f2) {
                // Compares the sign of the long difference rather than casting it to int, which
                // avoids overflow on large time gaps; the sort puts the oldest entries first.
                long diff = f1.lastModified() - f2.lastModified();
                if (diff > 0) {
                    return 1;
                } else if (diff == 0) {
                    return 0;
                } else {
                    return -1;
                }
            }
        });
        int count = files.length;
        if (count > aLatestCount) {
            // With 5 entries, count - 3 = 2, so indices 0 and 1, the two oldest, are deleted.
            // Pruning runs before the new date folder is created, so up to 4 folders can exist
            // afterwards.
            for (int i = 0; i < (count - aLatestCount); i++) {
                FileUtils5.deleteFile(files[i].getAbsolutePath());
            }
        }
        String logPath = logPathTemplate + aPathJoiner + dateFormat;
        File destFile = new File(logPath);
        if (!destFile.exists()) {
            boolean isSuccess = destFile.mkdirs();
            if (!isSuccess) {
                return destFile.getAbsolutePath();
            }
        }
        return destFile.getAbsolutePath();
    }
}
