/*
 * Appends timestamped, formatted lines to a log file under the Downloads area, and only while
 * FeatureFlags.getAutoRestore returns true. Each write runs on one lazily created single-thread
 * executor, so writes happen in submission order and off the caller's thread. On Android Q and
 * later the file is reached through a MediaStore download Uri: existing content is copied into a
 * newly opened output stream and then the new line is written. Older versions append straight to a
 * File under external storage, deleting it first once it exceeds MAX_FILE_SIZE.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.FileUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileLogger {
    /**
     * 1024 * 1024 * 1024 is 1073741824, which still fits in an int, and halving it gives 536870912
     * bytes.
     */
    public static final long MAX_FILE_SIZE = 1024 * 1024 * 1024 / 2;//512MB
    private static ExecutorService writeExecutor;
    private static final int BUFFER_SIZE = 512 * 1024;
    /**
     * Computed once at class load and includes the load time in milliseconds, so each process run
     * writes to its own file.
     */
    private static final String logFileName = StringDecoder.decode(new byte[]{},
            new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logDirectory = Environment.DIRECTORY_DOWNLOADS + File.separator + ApiKeys.environmentName + File.separator +
            StringDecoder.decode(new byte[]{}, new byte[]{});

    private static void writeLog(String tag, String prefix, String content) {
        // Created on first use and then reused; having a single thread keeps log lines in the
        // order writeLog was called.
        if (writeExecutor == null) {
            writeExecutor = Executors.newSingleThreadExecutor();
        }
        writeExecutor.execute(() -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Uri newFile = MediaStoreHelper.insertDownload(logFileName, logFileName, logDirectory, StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (newFile != null) {
                    ContentResolver resolver = AppHelper.getApplication().getContentResolver();
                    InputStreamReader inputStream = null;
                    OutputStreamWriter outputStream = null;

                    try {
                        InputStream is = resolver.openInputStream(newFile);
                        // available() serves as the size estimate; at or above MAX_FILE_SIZE
                        // inputStream stays null, so the copy loop is skipped and only the new
                        // line is written.
                        if (is != null && is.available() < MAX_FILE_SIZE) {
                            inputStream = new InputStreamReader(is, StandardCharsets.UTF_8);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // If opening fails, outputStream stays null and the whole write for this
                        // line is skipped.
                        outputStream = new OutputStreamWriter(new BufferedOutputStream(resolver.openOutputStream(newFile)), StandardCharsets.UTF_8);
                    } catch (Exception ignored) {

                    }
                    if (outputStream != null) {
                        // The format receives four arguments in this order: time, tag, prefix,
                        // content.
                        String log = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getNowTime(), tag, prefix, content);
                        try {
                            char[] buffer = new char[BUFFER_SIZE];
                            if (inputStream != null) {
                                int byteCount;
                                // Existing content is copied back first so that the new line ends
                                // up after it.
                                while ((byteCount = inputStream.read(buffer)) != -1) {
                                    outputStream.write(buffer, 0, byteCount);
                                }
                            }
                            outputStream.write(log);
                        } catch (IOException e) {
                        } finally {
                            try {
                                // Closing the writer also flushes the BufferedOutputStream; close
                                // errors are ignored.
                                outputStream.close();
                            } catch (IOException e) {
                            }
                            if (inputStream != null) {
                                try {
                                    inputStream.close();
                                } catch (IOException e) {
                                }
                            }
                        }

                    }
                }
            } else {
                File file = new File(Environment.getExternalStorageDirectory() + File.separator +
                        Environment.DIRECTORY_DOWNLOADS + File.separator + ApiKeys.environmentName + File.separator + logFileName);
                // getFileSize returns -1 for anything that is not a regular file, so only a real
                // file larger than MAX_FILE_SIZE is deleted.
                if (file.exists() && getFileSize(file) > MAX_FILE_SIZE) {
                    FileUtils.delete(file);
                }
                // The final true makes this an append rather than an overwrite.
                FileIOUtils.writeFileFromString(file, String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), getNowTime(), tag, prefix, content), true);
            }
        });
    }

    private static String getNowTime() {
        long currentTimeMills = System.currentTimeMillis();
        // A value with fewer than 13 digits is scaled by 1000 as if it were in seconds, for
        // example 1000000000 (10 digits) becomes 1000000000000 (13 digits).
        if (String.valueOf(currentTimeMills).length() < 13) {
            currentTimeMills = currentTimeMills * 1000;
        }
        SimpleDateFormat dateFormatSecond = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return dateFormatSecond.format(new Date(currentTimeMills));
    }

    private static long getFileSize(File file) {
        if (!FileUtils.isFile(file)) return -1;
        return file.length();
    }

    public static void log(String tag, String msg) {
        if (FeatureFlags.getAutoRestore()) {
            // The decoded string becomes the tag, and the caller's tag becomes the prefix field of
            // the line.
            writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg);
        }
    }
}
