/*
 * Receives start, accept, reject, cancel, finish and error events of an update offer.
 */
package unnamed;

public interface ResultCallback4 {
    void onStart();
    void onAccepted(UpdateInfo2 info);
    void onRejected(UpdateInfo2 info);
    void onCancel();
    void onFinish();
    void onError(Throwable th);
}
