/*
 * Exposes the hosting screen: its Activity, resources, feed ad container and GL surface, switches
 * for fullscreen, swipe and back handling, and two ways to run work on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;

import com.syvetor.basis.widget.FeedAdContainerView;

public interface HostActivity {
    Activity getActivity();

    FeedAdContainerView getFeedAdContainer();

    void setFullscreen(boolean fullscreen);

    void setSwipeEnabled(boolean enabled);

    void enableOnBackPressed(boolean callback);

    GLSurfaceView getGlSurfaceView();

    Resources getResources();

    void postToUi(Runnable runnable);

    void runOnUiThread(Runnable runnable);
}
