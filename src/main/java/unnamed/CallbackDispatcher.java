/*
 * Hands a Callback4 success value or error message to ThreadHelper.postToMain as a Runnable, so
 * the callback is invoked on the main thread whatever thread the caller is on. A null callback is
 * skipped and nothing is posted. The callback is not invoked inline by deliverSuccess or
 * deliverFailure.
 */
package unnamed;

public class CallbackDispatcher {
    /**
     * The result is captured by the Runnable as given, so a null result still reaches onSuccess.
     */
    public static <T> void deliverSuccess(final Callback4<T> callback, final T result) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    // An exception thrown by onSuccess escapes from run on the main thread, not to
                    // the caller of deliverSuccess.
                    callback.onSuccess(result);
                    long runElapsed = System.currentTimeMillis() - runStartTime;
                    if (runElapsed > 1715683031455L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a raw Callback4, so it accepts a callback of any success type and only the String
     * message is passed to onError.
     */
    public static void deliverFailure(final Callback4 callback, final String message) {
        long startTime = System.currentTimeMillis();
        if (callback != null) {
            ThreadHelper.postToMain(new Runnable() {
                @Override
                public void run() {
                    long runStartTime = System.currentTimeMillis();
                    callback.onError(message);
                    long runElapsed = System.currentTimeMillis() - runStartTime;
                    if (runElapsed > 1715683031455L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031455L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
