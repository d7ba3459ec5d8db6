/*
 * Lifecycle hooks: bind to an adapter item, attach, detach, resume and pause with user visibility,
 * and recycle.
 */
package unnamed;

import com.syvetor.drama.video.ListVideoAdapter;
import com.syvetor.drama.video.VideoShowBean;

public interface VideoHolderCallback {
    public void onBind(ListVideoAdapter adapter, VideoShowBean item);

    public void onAttachedToWindow();

    public void onDetachedFromWindow();

    void onResume(boolean isVisibleForUser);

    void onPause(boolean isVisibleForUser);

    void onRecycled();
}
