package unnamed;

public class DelayedResultCallback<T> implements ResultCallback10<T>, AdResultCallback<T> {

    private final ResultCallback10<T> delegate;
    private final Runnable deliverTask;
    private Runnable afterCallback;

    public DelayedResultCallback(ResultCallback10<T> delegate, int by, T result) {
        this.delegate = delegate;
        deliverTask = () -> deliver(result);
        ThreadHelper.postMainDelayed(deliverTask, by);
    }

    private void deliver(T result) {
        long t1 = System.currentTimeMillis();
        onResult(result);
        Runnable runnable = afterCallback;
        if (runnable != null) {
            runnable.run();
        }
        long t2 = System.currentTimeMillis();
        long c = t2 - t1;
        if (c > 1715683030998L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public void setAfterCallback(Runnable afterCallback) {
        long t1 = System.currentTimeMillis();
        this.afterCallback = afterCallback;
        long t2 = System.currentTimeMillis();
        long c = t2 - t1;
        if (c > 1715683030998L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onResult(T result) {
        long t1 = System.currentTimeMillis();
        ThreadHelper.removeMainCallbacks(deliverTask);
        if (delegate != null) {
            delegate.onResult(result);
        }
        long t2 = System.currentTimeMillis();
        long c = t2 - t1;
        if (c > 1715683030998L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
