package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.manager.ProxyAdFrameLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    private float lastTouchX;
    private float lastTouchY;
    private boolean clicked;
    public HashSet<String> wrappedActivities = new HashSet<>();
    private HashSet<String> matchedKeys = new HashSet<>();
    private ConcurrentHashMap<String, ArrayList<String>> activityRules = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, HashSet<String>> clickedItems = new ConcurrentHashMap<>();
    private final String tag = StringDecoder.decode(new byte[] {}, new byte[] {});

    private ActivityLifecycleTracker() {
    }

    private void unwrapActivity(Activity activity) {
        long t1 = System.currentTimeMillis();
        String key = activity.getLocalClassName();
        clicked = false;
        wrappedActivities.remove(key);
        long t2 = System.currentTimeMillis();
        long c = t2 - t1;
        if (c > 1715683030934L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static ActivityLifecycleTracker getInstance() {
        long t1 = System.currentTimeMillis();
        ActivityLifecycleTracker localVal;
        if ((localVal = instance) == null) {
            synchronized (ActivityLifecycleTracker.class) {
                if ((localVal = instance) == null) {
                    instance = localVal = new ActivityLifecycleTracker();
                }
            }
        }
        long t2 = System.currentTimeMillis();
        long c = t2 - t1;
        if (c > 1715683030933L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return localVal;
    }

    private void wrapDecorView(Activity activity) {
        long t1 = System.currentTimeMillis();
        String key = activity.getLocalClassName();
        boolean currentActivityRegist = false;
        for (ArrayList<String> entry : activityRules.values()) {
            if (entry != null) {
                for (String rule : entry) {
                    if (activity.getLocalClassName().contains(rule)) {
                        currentActivityRegist = true;
                    }
                }
            }
            if (currentActivityRegist) {
                break;
            }
        }
        if (!currentActivityRegist) {
            long t2 = System.currentTimeMillis();
            long c = t2 - t1;
            if (c > 1715683030933L) {
                System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if (!wrappedActivities.contains(key)) {
            Window window = activity.getWindow();
            if (window != null) {
                ViewGroup decor = (ViewGroup) window.getDecorView();
                if (decor != null) {
                    // Move every child of the decor view into a proxy layout
                    FrameLayout proxyAdFrameLayout = new ProxyAdFrameLayout(activity);
                    for (int i = decor.getChildCount() - 1; i >= 0; i--) {
                        View childView = decor.getChildAt(i);
                        if (childView != null) {
                            decor.removeView(childView);
                            proxyAdFrameLayout.addView(childView);
                        }
                    }
                    decor.addView(proxyAdFrameLayout);
                }
            }
            wrappedActivities.add(key);
        }
        long t2 = System.currentTimeMillis();
        long c = t2 - t1;
        if (c > 1715683030934L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void collectMatchingKeys(Activity activity) {
        long t1 = System.currentTimeMillis();
        for (Map.Entry<String, ArrayList<String>> entry : activityRules.entrySet()) {
            ArrayList<String> ruleList = entry.getValue();
            if (ruleList != null) {
                for (String rule : ruleList) {
                    if (activity.getLocalClassName().contains(rule)) {
                        matchedKeys.add(entry.getKey());
                    }
                }
            }
        }
        long t2 = System.currentTimeMillis();
        long c = t2 - t1;
        if (c > 1715683030933L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean isClicked() {
        long t1 = System.currentTimeMillis();
        boolean c = this.clicked;
        long t2 = System.currentTimeMillis();
        long elapsed = t2 - t1;
        if (elapsed > 1715683030934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return c;
    }

    public boolean isDuplicate(String key, String content) {
        long t1 = System.currentTimeMillis();
        if (TextUtils.isEmpty(content)) {
            long t2 = System.currentTimeMillis();
            long elapsed = t2 - t1;
            if (elapsed > 1715683030934L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
        try {
            HashSet<String> set = clickedItems.get(key);
            if (set == null) {
                set = new HashSet<>();
                set.add(content);
                clickedItems.put(key, set);
                long t2 = System.currentTimeMillis();
                long elapsed = t2 - t1;
                if (elapsed > 1715683030934L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return false;
            }
            boolean d = !set.add(content);
            long t2 = System.currentTimeMillis();
            long elapsed = t2 - t1;
            if (elapsed > 1715683030934L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return d;
        } catch (Throwable th) {
            long t2 = System.currentTimeMillis();
            long elapsed = t2 - t1;
            if (elapsed > 1715683030934L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return false;
        }
    }

    public void recordTouch(float x, float y) {
        long t1 = System.currentTimeMillis();
        // The same non-zero position reported twice in a row counts as a click
        if (lastTouchX == x && lastTouchY == y) {
            if (x != 0 && y != 0) {
                clicked = true;
            }
        }
        lastTouchX = x;
        lastTouchY = y;
        long t2 = System.currentTimeMillis();
        long c = t2 - t1;
        if (c > 1715683030934L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public boolean clearMatchedKey(String key) {
        long t1 = System.currentTimeMillis();
        try {
            if (matchedKeys.contains(key)) {
                matchedKeys.remove(key);
                activityRules.remove(key);
                long t2 = System.currentTimeMillis();
                long elapsed = t2 - t1;
                if (elapsed > 1715683030934L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return true;
            }
        } catch (Exception ignore) {
            long t2 = System.currentTimeMillis();
            long elapsed = t2 - t1;
            if (elapsed > 1715683030934L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return true;
        }
        long t2 = System.currentTimeMillis();
        long elapsed = t2 - t1;
        if (elapsed > 1715683030934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return false;
    }

    public void addRule(String key, ArrayList<String> urls) {
        long t1 = System.currentTimeMillis();
        try {
            matchedKeys.remove(key);
            activityRules.put(key, urls);
        } catch (Exception ignore) {
        }
        long t2 = System.currentTimeMillis();
        long c = t2 - t1;
        if (c > 1715683030934L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        long t1 = System.currentTimeMillis();
        try {
            collectMatchingKeys(activity);
        } catch (Exception e) {
        }
        long t2 = System.currentTimeMillis();
        long c = t2 - t1;
        if (c > 1715683030933L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        long c = t2 - t1;
        if (c > 1715683030933L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        long t1 = System.currentTimeMillis();
        try {
            wrapDecorView(activity);
        } catch (Exception e) {
        }
        long t2 = System.currentTimeMillis();
        long c = t2 - t1;
        if (c > 1715683030933L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        long c = t2 - t1;
        if (c > 1715683030933L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        long c = t2 - t1;
        if (c > 1715683030933L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        long t1 = System.currentTimeMillis();
        long t2 = System.currentTimeMillis();
        long c = t2 - t1;
        if (c > 1715683030933L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        long t1 = System.currentTimeMillis();
        try {
            unwrapActivity(activity);
        } catch (Exception ignore) {
        }
        long t2 = System.currentTimeMillis();
        long c = t2 - t1;
        if (c > 1715683030933L) {
            System.out.println(c + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }


    private static volatile ActivityLifecycleTracker instance;
}
