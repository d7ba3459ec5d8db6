/*
 * Adapts Callback2 so its single untyped argument is cast to a List and passed to the fragment's
 * onTabsLoaded; invoke always returns null.
 */
package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment;

import java.util.List;

public final class NewsListCallback implements Callback2{
    public final TabBaiduNewsFragment fragment;

    public NewsListCallback(TabBaiduNewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-List argument fails here with ClassCastException.
        this.fragment.onTabsLoaded((List) obj);
        return null;
    }
}
