/*
 * Implements AdLoadCallback with four methods that ignore their arguments. Each one only reads the
 * clock twice in a row and prints the difference with a decoded suffix when it exceeds a fixed
 * long constant.
 */
package unnamed;

public class TimingLogger implements AdLoadCallback {
    @Override
    public void onSuccess(String adType) {
        long started;
        long elapsedTime;
        started = System.currentTimeMillis();
        // The two clock reads run back to back, so elapsedTime is only the gap between them,
        // normally zero or a few milliseconds.
        elapsedTime = System.currentTimeMillis() - started;
        // Output goes to System.out rather than Android's Log. The threshold constant is the same
        // in all four methods.
        if (elapsedTime > 1715683031022L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onProgress(int percent) {
        long started;
        long elapsedTime;
        started = System.currentTimeMillis();
        elapsedTime = System.currentTimeMillis() - started;
        if (elapsedTime > 1715683031022L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onComplete() {
        long started;
        long elapsedTime;
        started = System.currentTimeMillis();
        elapsedTime = System.currentTimeMillis() - started;
        if (elapsedTime > 1715683031022L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onFailed(String error) {
        long started;
        long elapsedTime;
        started = System.currentTimeMillis();
        elapsedTime = System.currentTimeMillis() - started;
        if (elapsedTime > 1715683031022L) System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
