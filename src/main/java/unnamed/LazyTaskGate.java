/*
 * Holds runnables back while any key is held and releases them once no key remains, all through
 * MainThreadPoster. post runs a task at once when no key is active or when its own key is active;
 * otherwise the task is queued. Releasing the last key runs the queue in arrival order and then
 * empties it. Separately, an enabled flag lives in a TimeoutTimer: setEnabled starts or resets the
 * timer and notifies listeners, and isEnabled lets the timer check its timeout before the flag is
 * read.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LazyTaskGate {

    private final TimeoutTimer state = new TimeoutTimer();
    /**
     * Queued tasks in arrival order; copy-on-write lists allow iteration while other calls add or
     * remove entries.
     */
    private final List<Runnable> pendingTasks = new CopyOnWriteArrayList<>();
    private final List<String> activeKeys = new CopyOnWriteArrayList<>();
    private final List<BooleanCallback<Boolean>> listeners = new CopyOnWriteArrayList<>();

    private LazyTaskGate() {

    }

    /**
     * The instance is created when this holder class is first loaded, which gives lazy,
     * thread-safe setup without locking.
     */
    public static class SingletonHolder {
        private static final LazyTaskGate INSTANCE = new LazyTaskGate();

        private SingletonHolder() {
        }

        public static LazyTaskGate getInstance() {
            return INSTANCE;
        }
    }

    public static LazyTaskGate getInstance() {
        return SingletonHolder.getInstance();
    }

    public void post(final String crashId, final Runnable r) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                runOrQueue(crashId, r);
            }
        }, false);
    }

    private void runOrQueue(String crashId, Runnable r) {
        // For example, with active keys {"a"}, post("b", r) queues r and post("a", r) runs r at
        // once; with no keys held, every task runs at once.
        if (!activeKeys.isEmpty() && !activeKeys.contains(crashId)) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + crashId;
            pendingTasks.add(r);
        } else {
            r.run();
        }
    }

    public void acquireKeyAsync(final String key) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                acquireKey(key);
            }
        }, false);
    }

    public void releaseKeyAsync(final String key) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                releaseKey(key);
            }
        }, false);
    }

    private void releaseKey(String key) {
        // Removing a key that is not held changes nothing; the queue is flushed only when the list
        // becomes empty.
        activeKeys.remove(key);
        if (activeKeys.isEmpty()) {
            for (Runnable r : pendingTasks) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                r.run();
            }
            pendingTasks.clear();
        }
    }

    private void acquireKey(String key) {
        // Null keys are ignored and a key already held is not added twice, so a single release
        // frees it.
        if (key == null) return;
        if (activeKeys.contains(key)) return;
        activeKeys.add(key);
    }

    /**
     * The armed flag is set before the timer is started or reset, and listeners are notified on
     * every call even when the value is unchanged.
     */
    public void setEnabled(boolean enabled) {
        state.armed = enabled;
        if (enabled) {
            state.start();
        } else {
            state.reset();
        }
        for (BooleanCallback<Boolean> l : listeners) {
            l.onResult(enabled);
        }
    }

    public boolean isEnabled() {
        state.checkTimeout();
        return state.armed;
    }

    public void addListener(BooleanCallback<Boolean> listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeListener(BooleanCallback<Boolean> listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }

}
