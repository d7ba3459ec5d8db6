/*
 * Process-wide holder for one CallbackListener, which receives start, status, success, error and
 * cancel events for download tasks. It stores a single static reference that later calls replace
 * or clear.
 */
package unnamed;

public class CallbackRegistry {
    private static CallbackListener instance;

    /**
     * True only while a listener set by setInstance has not been cleared.
     */
    public static boolean hasInstance() {
        return getInstance() != null;
    }

    public static void setInstance(CallbackListener listener) {
        instance = listener;
    }

    public static void clearInstance() {
        instance = null;
    }

    public static CallbackListener getInstance() {
        return instance;
    }

    public interface CallbackListener {
        void onStart(DownloadTask3 task);

        void onStatus(int status, boolean isBytes, DownloadListener2 listener);

        void onSuccess(DownloadTask3 task);

        void onError(DownloadTask3 task);

        void onCancel(DownloadTask3 task);
    }
}
