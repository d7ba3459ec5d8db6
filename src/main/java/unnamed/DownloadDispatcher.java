/*
 * Static helpers that settle a download early by posting one message snapshot to the
 * FileDownloadManager singleton. An existing target file is offered for reuse, a reported name
 * conflict becomes a PathConflictException, and a model the callback accepts becomes a warning.
 * Each returns true only when it posted a message, so a caller can stop its own processing on
 * true. It also keeps one process-wide Context and declares callback interfaces for the download
 * steps.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.IOException;

public class DownloadDispatcher {
    /**
     * Because the field is static, the Context given to setAppContext stays referenced until it is
     * replaced; the annotation silences the lint warning about that.
     */
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static boolean dispatchExistingFile(int downloadId, String targetFilePath,
                                               boolean forceReDownload, boolean isContinue) {
        // A forced re-download skips the reuse check, even when the file is already there.
        if (forceReDownload) {
            return false;
        }

        if (targetFilePath != null) {
            File existingFile = new File(targetFilePath);
            if (existingFile.exists()) {
                FileDownloadManager.getInstance().dispatch(
                        MessageSnapshotTaker.catchCanReusedOldFile(downloadId, existingFile, isContinue));

                return true;
            }
        }

        return false;
    }

    public static boolean dispatchPathConflict(int downloadId, long checkNumber,
                                               String fileName, String dirPath, DownloadCallback3 handler) {
        if (fileName != null && dirPath != null) {
            // Any nonzero value from the handler counts as a conflict and travels inside the
            // exception; zero means nothing is dispatched.
            int conflictCode = handler.queryIntValue(fileName, downloadId);
            if (conflictCode != 0) {
                FileDownloadManager.getInstance().dispatch(MessageSnapshotTaker.catchException
                        (downloadId, checkNumber, new PathConflictException(conflictCode,
                                fileName, dirPath)));

                return true;
            }
        }

        return false;
    }

    public static boolean dispatchCompletedTask(int downloadId, FileDownloadModel model,
                                                DownloadCallback3 mCallback, boolean waitNotify) {
        // The callback alone decides; on true the warning carries the model's current soFar and
        // total values.
        if (mCallback.onModelChanged(model)) {
            FileDownloadManager.getInstance()
                    .dispatch(MessageSnapshotTaker.catchWarn(downloadId, model.getSoFar(), model.getTotal(), waitNotify));
            return true;
        }

        return false;
    }

    public static void setAppContext(Context ctx) {
        appContext = ctx;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public interface ResultResolver {
        int resolve(int id, String url, String path, long size);
    }

    public interface FileHandler {
        boolean isEnabled();

        SeekableOutput handle(File file) throws IOException;
    }

    public interface ConnectionProvider {
        DownloadStore getConnection();
    }

    public interface StreamFactory {
        HttpConnection createStream(String targetStream) throws IOException;
    }

    public interface ConflictResolver {
        int resolveConflict(int downloadId, String fileName, String dirPath, boolean isResume);

        int resolveName(String fileName, String dirPath, boolean isResume);
    }
}
