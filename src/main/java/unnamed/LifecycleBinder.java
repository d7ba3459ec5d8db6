/*
 * Attaches a LifecycleObserver to an Activity's lifecycle, choosing the route by activity type. A
 * FragmentActivity exposes its own androidx Lifecycle. A plain Activity gets a tagged
 * LifecycleFragment, which is looked up or added, and the observer joins that fragment's
 * lifecycle. bindObserver returns the binder it used. The caller must keep that binder and later
 * pass it to unbindObserver together with the same observer.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.talratra.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.talratra.guang.adcore.ad.lifecycle.LifecycleFragment;

/**
 * 用于将LifecycleObserver绑定到Activity的Lifecycle。
 *
 */
public class LifecycleBinder {

    /**
     * 解绑Lifecycle
     */
    public static void unbindObserver(ObserverBinder observerBinder,
            LifecycleObserver observer) {

        // A null binder makes this a no-op, so callers may pass whatever bindObserver gave them
        // without checking.
        long startTime = System.currentTimeMillis();
        if (observerBinder != null) {
            observerBinder.removeObserver2(observer);
        }

        long dur = System.currentTimeMillis() - startTime;
        if (dur  >  1715683030850L) {
            System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }

    }

    /**
     * 绑定Lifecycle
     */
    public static ObserverBinder bindObserver(Activity activity,
            LifecycleObserver observer) {

        // Builds a new binder on every call; nothing stops the same observer from being added
        // twice.
        long startTime = System.currentTimeMillis();
        ObserverBinder observerBinder;
        // FragmentActivity already owns a Lifecycle, so no helper fragment is needed in that case.
        if (activity instanceof FragmentActivity) {
            observerBinder = new FragmentActivityBinder(
                    (FragmentActivity) activity);
        } else {
            observerBinder = new ActivityBinder(activity);
        }
        observerBinder.addObserver2(observer);

        long dur = System.currentTimeMillis() - startTime;
        if (dur  >  1715683030850L) {
            System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
        }
        return observerBinder;
    
    }

    /**
     * Lifecycle绑定接口
     */
    public interface ObserverBinder {

        /**
         * Both methods must act on the same lifecycle, or removal would miss the observer.
         */
        void addObserver2(LifecycleObserver observer);

        void removeObserver2(LifecycleObserver observer);
    }

    /**
     * 绑定到FragmentActivity自身的Lifecycle
     */
    public static final class FragmentActivityBinder implements
            ObserverBinder {

        /**
         * Its Lifecycle is fetched again on each call rather than cached.
         */
        private final FragmentActivity activity;

        public FragmentActivityBinder(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {

            long startTime = System.currentTimeMillis();
            Lifecycle lifecycle = activity.getLifecycle();
            // Per androidx Lifecycle, a newly added observer receives catch-up events up to the
            // current state.
            lifecycle.addObserver(observer);

            long dur = System.currentTimeMillis() - startTime;
            if (dur  >  1715683030849L) {
                System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
        
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {

            long startTime = System.currentTimeMillis();
            Lifecycle lifecycle = activity.getLifecycle();
            lifecycle.removeObserver(observer);

            long dur = System.currentTimeMillis() - startTime;
            if (dur  >  1715683030849L) {
                System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
        
        }
    }

    /**
     * 通过添加LifecycleFragment绑定到普通Activity
     *
     */
    public static final class ActivityBinder implements
            ObserverBinder {

        /**
         * One static tag shared by every binder, so all observers on an activity look up the same
         * helper fragment.
         */
        private static final String FRAGMENT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        private final Activity activity;

        public ActivityBinder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void addObserver2(LifecycleObserver observer) {

            long startTime = System.currentTimeMillis();
            FragmentTransaction transaction = activity
                    .getFragmentManager().beginTransaction();
            FragmentManager fragmentManager = activity
                    .getFragmentManager();
            Fragment fragment = fragmentManager
                    .findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new LifecycleFragment();
                transaction.add(fragment, FRAGMENT_TAG);
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, instead of throwing IllegalStateException.
                transaction.commitAllowingStateLoss();
            }
            // Any fragment found under the tag must implement LifecycleOwner, or this cast throws
            // ClassCastException.
            Lifecycle lifecycle = ((LifecycleOwner) fragment)
                    .getLifecycle();
            // The lifecycle is handed over before addObserver, because adding can dispatch
            // catch-up events right away.
            if (observer instanceof AutoUnregisterLifeObserver) {
                ((AutoUnregisterLifeObserver) observer)
                        .setLifecycle(lifecycle);
            }
            lifecycle.addObserver(observer);

            long dur = System.currentTimeMillis() - startTime;
            if (dur  >  1715683030849L) {
                System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
        
        }

        @Override
        public void removeObserver2(LifecycleObserver observer) {

            long startTime = System.currentTimeMillis();
            Fragment fragment = activity
                    .getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            // If no fragment carries the tag, nothing is removed and the call returns quietly.
            if (fragment != null) {
                ((LifecycleOwner) fragment)
                        .getLifecycle().removeObserver(observer);
            }

            long dur = System.currentTimeMillis() - startTime;
            if (dur  >  1715683030849L) {
                System.out.println( dur +  StringDecoder.decode(new byte[]{}, new byte[]{}) );
            }
        
        }
    }
}
