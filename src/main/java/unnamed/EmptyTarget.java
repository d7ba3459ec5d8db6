/*
 * Implements Glide's Target with every callback empty and getRequest always returning null, so
 * nothing loaded into it is kept or shown.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class EmptyTarget implements Target {
    @Override
    public void getSize(@NonNull SizeReadyCallback cb) {}

    @Override
    public void removeCallback(@NonNull SizeReadyCallback cb) {}

    @Nullable
    @Override
    public Request getRequest() {
        // setRequest discards its argument, so there is never a request to return.
        return null;
    }

    @Override
    public void onStart() {}

    @Override
    public void onStop() {}

    @Override
    public void onDestroy() {}

    @Override
    public void setRequest(@Nullable Request request) {}

    @Override
    public void onLoadFailed(@Nullable Drawable errorDrawable) {}

    @Override
    public void onResourceReady(@NonNull Object resource, @Nullable Transition trans) {}

    @Override
    public void onLoadStarted(@Nullable Drawable placeholder) {}

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {}
}
