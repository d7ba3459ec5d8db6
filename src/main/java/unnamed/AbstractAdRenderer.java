/*
 * A generic base for ad renderers that passes a container view and an optional listener up to
 * NativeAdController2 and supplies a prepareViews step that leaves both containers as they are.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AbstractAdRenderer<T> extends NativeAdController2<T> {

    public AbstractAdRenderer(T containerView, @Nullable AdListener3 listener) {
        super(containerView, listener);
    }

    /**
     * 默认不对视图做任何处理。
     *
     * @param adContentContainer 广告内容容器
     * @param clickableContainer 可点击的容器视图
     */
    @Override
    public void prepareViews(@NonNull ViewGroup adContentContainer, @NonNull View clickableContainer) {
        // Two back-to-back clock readings are compared with a fixed constant, and a line is
        // printed only when their difference exceeds it; neither container is modified.
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1715683030841L) System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
