/*
 * Keeps download models and their per-task segment lists in memory, in two SparseArrays keyed by
 * int id. The code here locks on each array while using it. Models are inserted, replaced or
 * removed by id, and segments are appended per task and have their offset updated by index. The
 * progress and state callbacks do nothing, and createBatch returns a batch that stores and yields
 * nothing, so all state lives in the two arrays and is lost with the instance. The nested factory
 * returns a new, empty store on every getConnection call.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MemoryDownloadStore implements DownloadStore {

    /**
     * Key is the model id, and the value is the last model stored for it.
     */
    public final SparseArray<FileDownloadModel> modelsById = new SparseArray<>();
    /**
     * Key is the task id. Each list keeps that task's segments in the order addSegment received
     * them.
     */
    public final SparseArray<List<DownloadSegment>> segmentsByTaskId = new SparseArray<>();

    public static MemoryStoreFactory newFactory() {
        return new MemoryStoreFactory();
    }

    @Override
    public List<DownloadSegment> findSegments(int taskId) {
        // Returns a new list, so adding or removing entries in it leaves the stored list
        // untouched. The segment objects are shared, so later offset updates show through it. An
        // unknown task id yields an empty list, never null.
        List<DownloadSegment> result = new ArrayList<>();
        List<DownloadSegment> list;
        synchronized (segmentsByTaskId) {
            list = segmentsByTaskId.get(taskId);
        }
        if (list != null) {
            result.addAll(list);
        }
        return result;
    }

    @Override
    public void clear() {
        // Only models are cleared. Segment lists stay until removeSegments is called for each
        // task.
        synchronized (modelsById) {
            modelsById.clear();
        }
    }

    @Override
    public FileDownloadModel getModel(int id) {
        synchronized (modelsById) {
            return modelsById.get(id);
        }
    }

    @Override
    public void addSegment(DownloadSegment segment) {
        int taskId = segment.getTaskId();
        synchronized (segmentsByTaskId) {
            List<DownloadSegment> list = segmentsByTaskId.get(taskId);
            // A task's list is created with its first segment, so a task that never had a segment
            // has no entry.
            if (list == null) {
                list = new ArrayList<>();
                segmentsByTaskId.put(taskId, list);
            }
            list.add(segment);
        }
    }

    @Override
    public void updateSegment(int taskId, int index, long newOffset) {
        synchronized (segmentsByTaskId) {
            List<DownloadSegment> list = segmentsByTaskId.get(taskId);
            if (list == null) {
                return;
            }
            // Only the first segment with a matching index is changed. An unknown task or index
            // leaves everything as it was and reports nothing.
            for (DownloadSegment segment : list) {
                if (segment.getIndex() == index) {
                    segment.setCurrentOffset(newOffset);
                    return;
                }
            }
        }
    }

    @Override
    public DownloadBatch createBatch() {
        return new EmptyBatch();
    }

    @Override
    public void insert(FileDownloadModel model) {
        synchronized (modelsById) {
            modelsById.put(model.getId(), model);
        }
    }

    @Override
    public void removeById(int id, long nowTime) {
        // nowTime is not used, so this behaves exactly like remove(id).
        remove(id);
    }

    @Override
    public void removeSegments(int taskId) {
        synchronized (segmentsByTaskId) {
            segmentsByTaskId.remove(taskId);
        }
    }

    @Override
    public boolean remove(int id) {
        synchronized (modelsById) {
            modelsById.remove(id);
            // Returns true whether or not a model with that id was stored. Removing a missing key
            // is a no-op.
            return true;
        }
    }

    @Override
    public void update(FileDownloadModel model) {
        if (model == null) {
            FileLogger2.warn(this, "update but model == null!");
            return;
        }
        // A null model is logged and ignored. For an id already present, the old entry is removed
        // and the new one put, so the stored model is replaced.
        if (getModel(model.getId()) == null) {
            insert(model);
        } else {
            synchronized (modelsById) {
                modelsById.remove(model.getId());
                modelsById.put(model.getId(), model);
            }
        }
    }

    /**
     * The lifecycle callbacks from here on record nothing. Only insert, update and updateSegment
     * change what this store holds.
     */
    @Override
    public void onConnected(int id, String etag, long totalLength, long fileSize, int connectionCount) {

    }

    @Override
    public void onPending(int id) {

    }

    @Override
    public void onProgress(int id, long bytes) {

    }

    @Override
    public void onBlockComplete(int id, int blockIndex) {

    }

    @Override
    public void onStarted(int id, long blockCount, String etag, String connectionUrl) {

    }

    @Override
    public void onError(int id, Throwable cause) {

    }

    @Override
    public void onCompleted(int id, long totalBytes) {

    }

    @Override
    public void onRetry(int id) {

    }

    @Override
    public void onPaused(int id, Throwable reason, long totalBytes) {

    }

    /**
     * Drops every add, replace and discard, and iterates as empty, so a caller reading a batch
     * from this store sees no models.
     */
    public class EmptyBatch implements DownloadBatch {
        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new EmptyIterator();
        }

        @Override
        public void add(FileDownloadModel model) {

        }

        @Override
        public void replace(int id, FileDownloadModel model) {

        }

        @Override
        public void discard(FileDownloadModel model) {

        }

        @Override
        public void flush() {

        }
    }

    public class EmptyIterator implements Iterator<FileDownloadModel> {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public FileDownloadModel next() {
            // hasNext is always false, so this is reached only if a caller skips that check, and
            // then it returns null.
            return null;
        }

        @Override
        public void remove() {

        }
    }

    public static class MemoryStoreFactory implements DownloadDispatcher.ConnectionProvider {
        @Override
        public DownloadStore getConnection() {
            // Each call builds an independent store, so two connections share no models or
            // segments.
            return new MemoryDownloadStore();
        }
    }
}
