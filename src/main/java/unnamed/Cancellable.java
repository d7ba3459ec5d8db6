package unnamed;

public interface Cancellable {

    void onCancel();

    /**
     * Used to cancel the task.
     */
    void cancel();
}
