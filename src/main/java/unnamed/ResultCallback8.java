/*
 * Callback that reports a boolean outcome together with a message.
 */
package unnamed;

public interface ResultCallback8 {

    public void onResult(boolean result, String msg);
}
