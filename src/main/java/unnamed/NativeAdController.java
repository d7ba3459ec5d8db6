/*
 * Declares the contract for a native ad view: creating and tracking a view, binding or updating
 * data maps, reporting success or error, and teardown, with nested callback and lifecycle
 * interfaces.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public interface NativeAdController {

    void trackView(View view, List<String> list, int first, int second, ResultCallback resultCallback, Map<String, Object> map);

    void destroy();

    void bindData(Map<String, Object> map);

    View createView(ViewGroup viewGroup);

    void updateData(Map<String, Object> map);

    void onError(int i, @Nullable Map<String, Object> map);

    void onSuccess(@Nullable  Map<String, Object> map);

    /**
     * Receives a single integer result code; trackView takes an instance of it.
     */
    interface ResultCallback {

        void reportResult(int resultCode);
    }


     interface Lifecycle2 {
        void onShow();
        void onClick();
        void pause();
        void resume();
    }
}
