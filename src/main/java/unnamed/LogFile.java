/*
 * Appends log lines to a named file under the app's external or internal files directory, working
 * on a background IO thread. writeLog schedules a ThreadUtils task that gets the Application from
 * ServiceLocator and builds the file path. The task deletes the file once it has grown past 256
 * MB, then appends the text plus a newline. The task's callbacks ignore the outcome, so a failed
 * write is not reported to the caller.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

/**
 * [摘要] 日志文件管理器。
 * [说明] 负责日志文件的写入和管理。 <br/>
 */
public class LogFile {
    /** [摘要] 最大文件大小（256MB）。 <br/> */
    private static final long MAX_FILE_SIZE = 0x10000000;

    private static final String LOG_DIR_NAME = (StringDecoder.decode(new byte[]{}, new byte[]{}));

    /** [摘要] 文件名。 <br/> */
    private final String fileName;

    /**
     * [摘要] 构造函数。 <br/>
     * [说明] 初始化日志文件，如果文件名为空则使用默认名称。 <br/>
     * @param fileName  文件名
     */
    public LogFile (@Nullable String fileName) {
        // Null and empty names both fall back to the decoded default name.
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = (StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            this.fileName = fileName;
        }
    }

    /**
     * [摘要] 获取文件名。
     * [说明] 返回日志文件的名称。 <br/>
     * @return  文件名
     */
    public static String getFileName(LogFile other) {
        // Static accessor the anonymous task uses to read the enclosing instance's file name.
        long startTime = System.currentTimeMillis();
        String result = other.fileName;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031479L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * [摘要] 写入日志。
     * [说明] 将日志内容写入文件。 <br/>
     * @param log   日志内容
     */
    public void writeLog(String log) {
        long startTime = System.currentTimeMillis();
        // Only schedules the work, so writeLog returns without touching the file and the caller's
        // thread does no IO.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                long taskStartTime = System.currentTimeMillis();
                // With no Application available, the task ends without writing and that log line
                // is dropped.
                Application application = ServiceLocator.get(ApiSource.class).getApplication();
                if(application == null){
                    long taskElapsed = System.currentTimeMillis() - taskStartTime;
                    if (taskElapsed > 1715683031479L) {
                        System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // The directory is resolved on every write through FileUtils8, using a decoded
                // subfolder name, and the file name comes from this instance.
                File file = new File(FileUtils8.getExternalFilesDirOrInternal(application,
                        StringDecoder.decode(new byte[]{}, new byte[]{})), getFileName(LogFile.this));
                long length = FileUtils8.getSize(file);
                // 超过最大大小时先删除旧文件
                if(file.exists() && length > MAX_FILE_SIZE){
                    FileUtils8.deleteFile(file.getPath());
                }
                // The true flag appends. Each call adds exactly one newline, so a log that already
                // ends in a newline leaves a blank line.
                FileIOUtils.writeFileFromString(file, log + "\n", true);
                long taskElapsed = System.currentTimeMillis() - taskStartTime;
                if (taskElapsed > 1715683031479L) {
                    System.out.println(taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object o) {
                long callbackStartTime = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1715683031479L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel() {
                long callbackStartTime = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1715683031479L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(Throwable t) {
                long callbackStartTime = System.currentTimeMillis();
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1715683031479L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031479L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
