package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

/**
 * Where download tasks (models) and their segments are kept, and the task events that update them.
 */
public interface DownloadStore {

    void onConnected(int id, String etag, long totalLength, long fileSize, int connectionCount);

    void onPending(int id);

    void onProgress(int id, long bytes);

    void onBlockComplete(int id, int blockIndex);

    void onStarted(int id, long blockCount, String etag, String connectionUrl);

    void onError(int id, Throwable cause);

    void onCompleted(int id, long totalBytes);

    void onRetry(int id);

    void onPaused(int id, Throwable reason, long totalBytes);

    FileDownloadModel getModel(int id);

    List<DownloadSegment> findSegments(int taskId);

    void addSegment(DownloadSegment segment);

    void updateSegment(int taskId, int index, long newOffset);

    void removeSegments(int taskId);

    void insert(FileDownloadModel model);

    void update(FileDownloadModel model);

    boolean remove(int id);

    void removeById(int id, long nowTime);

    void clear();

    DownloadBatch createBatch();
}
