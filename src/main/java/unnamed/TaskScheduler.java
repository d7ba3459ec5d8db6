/*
 * Runs a task repeatedly on a Handler. The first wait depends on whether tracking has ever
 * started, a flag saved in PrefsStore. schedule stores the task, period and delay and calls
 * dispatchNext. dispatchNext queues MSG_ARM before the first start or MSG_DELAY after it, but only
 * while pending is set. The handler turns those messages into MSG_TICK messages that run the task
 * and queue the next tick after delay ms. runTask runs the task at once and clears queued ticks.
 * cancelScheduled stops ticking and lets the next dispatchNext start it again.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class TaskScheduler {
    private Handler handler;
    private static final int MSG_RESET = 0;
    private static final int MSG_ARM = 1;
    private static final int MSG_DELAY = 2;
    private static final int MSG_TICK = 3;
    private Runnable task;
    private long period;
    private long delay;
    private PrefsStore prefs;
    /**
     * Loaded from prefs in the constructor, so a started state survives a process restart and
     * selects the shorter MSG_DELAY start.
     */
    private boolean started;
    /**
     * True when no tick chain is queued. It keeps repeated dispatchNext calls from starting
     * parallel chains.
     */
    private boolean pending;

    public TaskScheduler() {
        // SchedulerHandler calls the no-argument Handler constructor, which binds to the current
        // thread's Looper. The constructor must therefore run on a thread that has a Looper.
        this.handler = new SchedulerHandler();
        this.prefs = new PrefsStore(
                AppCore.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        this.started = prefs.getBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                false
        );
        this.pending = true;
    }

    public static long getPeriod(TaskScheduler scheduler) {
        long start = System.currentTimeMillis();
        long period = scheduler.period;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return period;
    }

    public static void invokeStartTracking(TaskScheduler scheduler) {
        long start = System.currentTimeMillis();
        scheduler.startTracking();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private void startTracking() {
        long start = System.currentTimeMillis();
        // The in-memory flag is set along with the saved one, so later dispatchNext calls in this
        // process pick MSG_DELAY.
        started = true;
        prefs.putBoolean(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                true
        );
        Logger4.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static Runnable getTask(TaskScheduler scheduler) {
        long start = System.currentTimeMillis();
        Runnable task = scheduler.task;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return task;
    }

    public static long getDelay(TaskScheduler scheduler) {
        long start = System.currentTimeMillis();
        long delay = scheduler.delay;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return delay;
    }

    public void runTask() {
        long start = System.currentTimeMillis();
        // Removes queued ticks first so the handler does not run the task again right after this
        // direct run. No new chain is queued here; one only starts again on the next dispatchNext.
        cancelScheduled();
        // Requires an earlier schedule call, since task is null until then.
        task.run();
        if (!started) {
            startTracking();
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void cancelScheduled() {
        long start = System.currentTimeMillis();
        // Only MSG_TICK is removed. An MSG_ARM or MSG_DELAY that is queued but not yet handled
        // will still queue a tick.
        handler.removeMessages(MSG_TICK);
        Logger4.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        pending = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Example: on a first run, schedule(r, 60000, 30000) waits 60000 ms, runs r and marks tracking
     * started, then runs r every 30000 ms. A later process starts with a 30000 ms wait because
     * started was saved.
     */
    public void schedule(Runnable r, long p, long d) {
        long start = System.currentTimeMillis();
        this.task = r;
        this.period = p;
        this.delay = d;
        dispatchNext();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void dispatchNext() {
        long start = System.currentTimeMillis();
        // When pending is false a chain is already running. The new period and delay still apply,
        // because the handler reads them through the accessors on every tick.
        if (pending) {
            if (!started) {
                handler.sendEmptyMessage(MSG_ARM);
            } else {
                handler.sendEmptyMessage(MSG_DELAY);
            }
        }

        Logger4.info(
                StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );
        pending = false;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715683030677L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public class SchedulerHandler extends Handler {
        private SchedulerHandler() {
        }

        @Override
        public void handleMessage(Message m) {
            long start = System.currentTimeMillis();
            switch (m.what) {
                case MSG_RESET:
                    removeMessages(MSG_TICK);
                    // Replaces any queued tick with one delay ms from now, so only this tick
                    // remains queued.
                    sendEmptyMessageDelayed(MSG_TICK, TaskScheduler.getDelay(TaskScheduler.this));
                    break;
                case MSG_ARM:
                    Message tick = Message.obtain();
                    tick.what = MSG_TICK;
                    // arg1 marks this tick as the first one after arming. Later ticks are sent
                    // empty, so their arg1 is 0.
                    tick.arg1 = (int) TaskScheduler.getPeriod(TaskScheduler.this);
                    sendMessageDelayed(tick, TaskScheduler.getPeriod(TaskScheduler.this));
                    break;
                case MSG_DELAY:
                    sendEmptyMessageDelayed(MSG_TICK, TaskScheduler.getDelay(TaskScheduler.this));
                    break;
                case MSG_TICK:
                    TaskScheduler.getTask(TaskScheduler.this).run();
                    // the first tick after arming carries the period in arg1
                    if (m.arg1 == TaskScheduler.getPeriod(TaskScheduler.this)) {
                        // With a period of 0, every empty tick also matches, so
                        // invokeStartTracking would run on every tick.
                        TaskScheduler.invokeStartTracking(TaskScheduler.this);
                    }

                    // Each tick queues the next one, so ticking continues until cancelScheduled or
                    // runTask removes MSG_TICK.
                    sendEmptyMessageDelayed(MSG_TICK, TaskScheduler.getDelay(TaskScheduler.this));
                    break;
            }

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715683030677L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    public static void executeOnWorker(Runnable task) {
        // Delegates straight to ThreadHelper and touches no scheduler state. postToMain below
        // works the same way.
        ThreadHelper.executeOnWorker(task);
    }

    public static void postToMain(Runnable task) {
        ThreadHelper.postToMain(task);
    }
}
