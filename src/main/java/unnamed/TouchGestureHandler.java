/*
 * Feeds touch events to a GestureDetector that calls back into this class. Every gesture callback
 * here returns false or does nothing, so these callbacks never mark a gesture as handled.
 */
package unnamed;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class TouchGestureHandler implements GestureDetector.OnGestureListener {
    private GestureDetector detector;

    public TouchGestureHandler(Context context) {
        // The detector is built with this object as its gesture listener.
        detector = new GestureDetector(context, this);
    }

    public boolean handleTouchEvent(MotionEvent event) {
        return detector.onTouchEvent(event);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Returning false here makes handleTouchEvent report a down event as not handled.
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
