/*
 * Process-wide event sink that forwards events to a ReportSender unless a JSON field filter
 * matches them, and flushes that sender whenever the app's started-activity count drops to zero.
 * getInstance creates the single instance lazily. setFilter both installs the filter and registers
 * activity lifecycle callbacks on the host application, and their counter drives the flush.
 * logEvent therefore needs setFilter to have run first. Most methods time their bodies and print
 * the elapsed milliseconds when it exceeds a fixed constant.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import org.json.JSONObject;

public final class EventTracker3 implements EventSink {

    /**
     * volatile, so the double-checked creation in getInstance publishes a fully constructed object
     * to other threads.
     */
    private static volatile EventTracker3 instance;
    /**
     * Null until setFilter runs; logEvent dereferences it without a check.
     */
    private JsonFieldChecker filter;
    private final EventSink delegate;

    /**
     * Private, so instances come only from getInstance.
     */
    private EventTracker3(Context context) {
        this.delegate = new ReportSender(context);
    }

    public static EventTracker3 getInstance(Context context) {
        long __st = System.currentTimeMillis();
        try {
            // Only the first caller's context builds the sender; later contexts are ignored. The
            // second check inside the lock stops two threads that both passed the first check from
            // each creating an instance.
            if (instance == null) {
                synchronized (EventTracker3.class) {
                    if (instance == null) {
                        instance = new EventTracker3(context);
                    }
                }
            }
            return instance;
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1715683031405L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void flush() {
        long __st = System.currentTimeMillis();
        delegate.flush();
        long __cost = System.currentTimeMillis() - __st;
        if (__cost > 1715683031405L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call replaces the filter and registers one more lifecycle listener, and each listener
     * keeps its own count.
     */
    public void setFilter(JsonFieldChecker sdkCheck) {
        long __st = System.currentTimeMillis();
        this.filter = sdkCheck;

        ModuleManager.get(SdkHost.class).getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {

            // Starts at 0 when registered, so activities already started before setFilter are not
            // counted. A stop from one of them pushes the count below zero, which still counts as
            // background.
            private int startedCount;

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                long __st = System.currentTimeMillis();
                try {
                    // Activity created
                } finally {
                    long __cost = System.currentTimeMillis() - __st;
                    if (__cost > 1715683031404L) {
                        System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onActivityStarted(Activity activity) {
                long __st = System.currentTimeMillis();
                try {
                    startedCount++;
                } finally {
                    long __cost = System.currentTimeMillis() - __st;
                    if (__cost > 1715683031405L) {
                        System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                long __st = System.currentTimeMillis();
                // Activity resumed
                long __cost = System.currentTimeMillis() - __st;
                if (__cost > 1715683031405L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                long __st = System.currentTimeMillis();
                // Activity paused
                long __cost = System.currentTimeMillis() - __st;
                if (__cost > 1715683031405L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                long __st = System.currentTimeMillis();
                try {
                    // Decrementing before the check means the last started activity stopping
                    // brings the count to 0 and triggers a flush.
                    startedCount--;
                    flushIfBackground();
                } finally {
                    long __cost = System.currentTimeMillis() - __st;
                    if (__cost > 1715683031405L) {
                        System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                long __st = System.currentTimeMillis();
                // Activity state saved
                long __cost = System.currentTimeMillis() - __st;
                if (__cost > 1715683031405L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                long __st = System.currentTimeMillis();
                // Activity destroyed
                long __cost = System.currentTimeMillis() - __st;
                if (__cost > 1715683031405L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            private void flushIfBackground() {
                long __st = System.currentTimeMillis();
                // A positive count means some activity is still started, so nothing is flushed; 0
                // or below flushes. Example: two started and one stopped leaves 1, so no flush;
                // the second stop leaves 0 and flushes.
                if (startedCount > 0) {
                    long __cost = System.currentTimeMillis() - __st;
                    if (__cost > 1715683031405L) {
                        System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Calls the outer flush, which forwards to the delegate.
                flush();
                long __cost = System.currentTimeMillis() - __st;
                if (__cost > 1715683031405L) {
                    System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long __cost = System.currentTimeMillis() - __st;
        if (__cost > 1715683031405L) {
            System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void logEvent(String responseBody, JSONObject errorParams) {
        long __st = System.currentTimeMillis();
        try {
            // When checkJsonField returns true, the event is not sent; only the response body goes
            // to the debug log.
            if (!filter.checkJsonField(responseBody, errorParams)) {
                delegate.logEvent(responseBody, errorParams);
            } else {
                LogUtils.debugChunks(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + responseBody + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } finally {
            long __cost = System.currentTimeMillis() - __st;
            if (__cost > 1715683031405L) {
                System.out.println(__cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
