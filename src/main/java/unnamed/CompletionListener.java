package unnamed;

/**
 * Listener notified when a task is done
 */
public interface CompletionListener extends Cancellable {

    /**
     * task done
     */
    void onDone();


}
