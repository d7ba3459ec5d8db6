package unnamed;

/**
 * {@link DownloadTask3.TaskController} 状态检查接口
 */
public interface TaskStatusChecker {

    /**
     * 检查任务是否在等待队列中
     *
     * @param controller 任务控制器
     * @return true 表示已在等待队列中
     */
    boolean isWaiting(DownloadTask3.TaskController controller);

    /**
     * 检查任务是否已完成
     *
     * @param controller 任务控制器
     * @return true 表示已完成
     */
    boolean isFinished(DownloadTask3.TaskController controller);

    /**
     * Marks the given controller as waiting.
     *
     * @param controller the controller whose task should be marked as waiting
     */
    void markWaiting(DownloadTask3.TaskController controller);

}
