package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The running download tasks, found by task id.
 */
public final class DownloadManager2 {

    private static final DownloadManager2 INSTANCE = new DownloadManager2();

    private final List<DownloadTask3.TaskController> controllers = new ArrayList<>();

    private DownloadManager2() {
    }

    public static DownloadManager2 getInstance() {
        return INSTANCE;
    }

    public synchronized void add(DownloadTask3.TaskController controller) {
        if (!controllers.contains(controller)) {
            controllers.add(controller);
        }
    }

    public synchronized boolean remove(DownloadTask3.TaskController controller) {
        return controllers.remove(controller);
    }

    public synchronized DownloadTask3.TaskController getController(int taskId) {
        for (DownloadTask3.TaskController controller : controllers) {
            if (controller.getTask() != null && controller.getTask().getId() == taskId) {
                return controller;
            }
        }
        return null;
    }

    /** The queued tasks that report to the given listener. */
    public synchronized List<DownloadTask3.TaskController> getControllers(DownloadListener2 listener) {
        List<DownloadTask3.TaskController> result = new ArrayList<>();
        for (DownloadTask3.TaskController controller : controllers) {
            if (controller.getTask() != null && controller.getTask().getListener() == listener) {
                result.add(controller);
            }
        }
        return result;
    }
}
