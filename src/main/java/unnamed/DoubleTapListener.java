/*
 * Counts ACTION_DOWN touches on a view and calls the listener's onDoubleClick when two downs land
 * less than one second apart; every touch event is consumed by returning true.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public class DoubleTapListener implements View.OnTouchListener {
    private OnDoubleTapListener listener;
    private int tapCount = 0;
    private long firstTapTime = 0;
    private long lastTapTime = 0;
    private final int doubleTapIntervalMs = 1000;

    public DoubleTapListener(OnDoubleTapListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            tapCount++;

            if (1 == tapCount) {
                firstTapTime = System.currentTimeMillis();
            } else if (2 == tapCount) {
                lastTapTime = System.currentTimeMillis();

                // Example: a first down at 0 ms and a second at 800 ms give 800 < 1000, so the
                // callback fires and counting restarts; a second down at 1500 ms instead becomes
                // the new first tap, so a quick third tap can still complete a pair.
                if (lastTapTime - firstTapTime < doubleTapIntervalMs) {
                    if (listener != null) {
                        listener.onDoubleClick();
                    }

                    tapCount = 0;
                    firstTapTime = 0;
                } else {
                    firstTapTime = lastTapTime;
                    tapCount = 1;
                }

                lastTapTime = 0;
            }
        }
        return true;
    }

    public interface OnDoubleTapListener {
        void onDoubleClick();
    }
}
