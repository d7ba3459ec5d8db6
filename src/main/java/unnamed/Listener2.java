/*
 * Extends AdListener3 with load, failure and cancellation callbacks; the last two receive a
 * StatusInfo.
 */
package unnamed;

public interface Listener2 extends AdListener3 {
    void onLoaded(AdEvent adEvent);

    void onFailed(StatusInfo statusInfo);

    void onCancelled(StatusInfo statusInfo);
}
