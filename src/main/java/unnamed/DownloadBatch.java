package unnamed;

import com.liulishuo.filedownloader.model.FileDownloadModel;

/**
 * A batch of model changes walked over and written back to a {@link DownloadStore} at once.
 */
public interface DownloadBatch extends Iterable<FileDownloadModel> {

    void add(FileDownloadModel model);

    void replace(int id, FileDownloadModel model);

    void discard(FileDownloadModel model);

    void flush();
}
