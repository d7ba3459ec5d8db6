/*
 * Process-wide holder for two one-shot hand-offs: a pending pair of a string key with a
 * WebViewBridge subclass, and an OnCloseListener. One side stores a value with setPending or
 * setTask, and the other reads it with takePending or takeTask, which also clear it. Each stored
 * value is therefore returned once, and later takes give null until something new is set. A second
 * set before a take overwrites the first value.
 */
package unnamed;

import android.util.Pair;

public class SessionHolder {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SessionHolder instance;
    private Pair<String, Class<? extends WebViewBridge>> pendingEntry;
    private OnCloseListener task;

    public static SessionHolder getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            // Locking only while no instance exists keeps later calls lock-free; the second check
            // stops two threads that both saw null from each creating one.
            synchronized (SessionHolder.class) {
                if (instance == null) {
                    instance = new SessionHolder();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031010L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public void setPending(String key, Class<? extends WebViewBridge> bridgeClass) {
        long startTime = System.currentTimeMillis();
        this.pendingEntry = new Pair<>(key, bridgeClass);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031010L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Pair<String, Class<? extends WebViewBridge>> takePending() {
        long startTime = System.currentTimeMillis();
        Pair<String, Class<? extends WebViewBridge>> entry = this.pendingEntry;
        this.pendingEntry = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031010L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entry;
    }

    public void setTask(OnCloseListener listener) {
        long startTime = System.currentTimeMillis();
        this.task = listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031010L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public OnCloseListener takeTask() {
        long startTime = System.currentTimeMillis();
        OnCloseListener listener = this.task;
        this.task = null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715683031010L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }
}
