/*
 * Routes download message snapshots from a process-wide singleton to one registered listener,
 * either directly or through a FlowDispatcher.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public class FileDownloadManager {

    private volatile FlowDispatcher messageHandler;
    private volatile MessageListener listener;

    public interface MessageListener {
        public void onMessage(MessageSnapshot messageSnapshot);
    }

    /**
     * The holder idiom gives lazy, thread-safe creation, because INSTANCE is built when the JVM
     * initializes this class.
     */
    public static final class InstanceHolder {
        private static final FileDownloadManager INSTANCE = new FileDownloadManager();

        public static FileDownloadManager getInstance() {
            return INSTANCE;
        }
    }

    public static FileDownloadManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void dispatch(MessageSnapshot messageSnapshot) {
        // Snapshots that implement MessageMarker skip the dispatcher and reach the listener on the
        // calling thread. All others go through messageHandler, and either branch drops the
        // snapshot when nothing is registered.
        if (messageSnapshot instanceof MessageMarker) {
            //listener回调
            if (listener != null) {
                listener.onMessage(messageSnapshot);
            }
        } else {
            if (messageHandler != null) {
                messageHandler.dispatch(messageSnapshot);
            }
        }
    }

    public void setListener(MessageListener lis) {
        // Passing null clears both fields. Otherwise a new FlowDispatcher bound to the same
        // listener replaces the previous one.
        listener = lis;
        if (lis == null) {
            messageHandler = null;
        } else {
            messageHandler = new FlowDispatcher(5, lis);
        }
    }
}
