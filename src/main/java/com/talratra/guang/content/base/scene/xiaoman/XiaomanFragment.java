/*
 * Declares a component that the host can ask to handle a back press, tear itself down, expose an
 * androidx Fragment and accept an extra activity callback, and through LoadingCallback it also
 * takes a StateListener for loading state. SimpleXiaomanFragment is a nested implementation that
 * consumes no back press, keeps no state, ignores the callbacks it is given, and returns a new
 * empty Fragment on each getNativeFragment call.
 */
package com.talratra.guang.content.base.scene.xiaoman;

import androidx.annotation.Keep;
import androidx.fragment.app.Fragment;

import unnamed.ActivityCallback2;
import unnamed.LoadingCallback;
import unnamed.StateListener;
import unnamed.StringDecoder;

public interface XiaomanFragment extends LoadingCallback {

    /**
     * Returns true when the back press was consumed and false when the host should handle it.
     */
    boolean backPressed();

    void destroy();

    /**
     * Returns the androidx Fragment that represents this component.
     */
    Fragment getNativeFragment();

    void setExtraFunction(ActivityCallback2 activityCallBack);

    /**
     * Apart from local timing, no method here has side effects: backPressed answers false,
     * getNativeFragment answers a new Fragment, and the other methods discard their arguments.
     */
    @Keep
    class SimpleXiaomanFragment implements XiaomanFragment{

        @Override
        public boolean backPressed() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683038720L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // false means the press is not consumed, which leaves the caller to run its default
            // back handling.
            return false;
        }

        @Override
        public void destroy() {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683038720L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public Fragment getNativeFragment() {
            long startTime = System.currentTimeMillis();
            // A new, empty Fragment is created on every call, so two calls give two distinct
            // instances, and a caller that needs one instance must keep the first result.
            Fragment fragment = new Fragment();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683038720L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fragment;
        }

        @Override
        public void setExtraFunction(ActivityCallback2 activityCallBack) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683038720L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * The StateListener is not stored, so this implementation never calls changeLoading or
         * changeError on it.
         */
        @Override
        public void setLoading(StateListener loading) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715683038720L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
