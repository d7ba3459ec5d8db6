/*
 * Holds one lazily created, process-wide instance, built on the first getInstance call with
 * double-checked locking; release and reportEvent only run the same elapsed-time check and change
 * no state.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class ContextSingleton {
    /**
     * Volatile so that a thread reading it outside the lock sees a fully constructed object once
     * another thread has published it.
     */
    private static volatile ContextSingleton instance;

    private ContextSingleton(Context context) {

    }

    public static ContextSingleton getInstance(Context context) {
        long nowTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (ContextSingleton.class) {
                // Checked again under the lock because another thread may have created the
                // instance between the first check and taking the monitor; only the context from
                // the call that wins reaches the constructor, and later calls ignore theirs.
                if (instance == null) {
                    instance = new ContextSingleton(context);
                }
            }
        }
        // Copied to a local so the volatile field is read once here rather than again at return.
        ContextSingleton c = instance;
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683030702L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return c;
    }

    public void release() {
        long nowTime = System.currentTimeMillis();
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683030702L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public void reportEvent(String s) {
        long nowTime = System.currentTimeMillis();
        long tmpTime = System.currentTimeMillis() - nowTime;
        if (tmpTime > 1715683030702L) {
            System.out.println(tmpTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
