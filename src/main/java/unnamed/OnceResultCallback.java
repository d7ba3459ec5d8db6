/*
 * Wraps a ResultCallback10 so the wrapped callback receives at most one result.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public class OnceResultCallback<T> implements ResultCallback10<T> {
    private final ResultCallback10<T> delegate;
    private final AtomicBoolean called;

    public OnceResultCallback(ResultCallback10<T> delegate) {
        this.delegate = delegate;
        this.called = new AtomicBoolean(false);
    }

    @Override
    public void onResult(T t) {
        long timestamp = System.currentTimeMillis();
        // The compare-and-set lets exactly one caller, even among concurrent ones, flip the flag
        // and forward its result; every later call is dropped.
        if (called.compareAndSet(false, true)) {
            // With a null delegate the first call still uses up the single slot.
            if (delegate != null) {
                delegate.onResult(t);
            }
        }
        long finishTime = System.currentTimeMillis() - timestamp;
        if (finishTime > 1715683030996L) {
            System.out.println(finishTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
