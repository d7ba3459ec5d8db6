package unnamed;

/** Told when a start-up step (e.g. the privacy consent) is done, or fails with a code. */
public interface LoadStateListener {
    void onComplete();

    void onError(int code);
}
