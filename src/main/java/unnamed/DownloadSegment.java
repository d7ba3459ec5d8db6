package unnamed;

/**
 * One block of a download task and how far it has got.
 */
public class DownloadSegment {

    private final int taskId;
    private final int index;
    private long currentOffset;

    public DownloadSegment(int taskId, int index, long currentOffset) {
        this.taskId = taskId;
        this.index = index;
        this.currentOffset = currentOffset;
    }

    public int getTaskId() {
        return taskId;
    }

    public int getIndex() {
        return index;
    }

    public long getCurrentOffset() {
        return currentOffset;
    }

    public void setCurrentOffset(long currentOffset) {
        this.currentOffset = currentOffset;
    }
}
