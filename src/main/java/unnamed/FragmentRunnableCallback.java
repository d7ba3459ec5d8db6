/*
 * Adapts TwoArgCallback to the fragment: invoke casts its arguments to a Fragment and a Runnable,
 * passes them to onFragmentReady and returns null. Arguments of other types throw
 * ClassCastException.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import com.syvetor.drama.review.TabBaiduNewsItemFragment;

public final class FragmentRunnableCallback implements TwoArgCallback {
    public final TabBaiduNewsItemFragment tabFragment;

    public FragmentRunnableCallback(TabBaiduNewsItemFragment tabBaiduNewsItemFragment) {
        this.tabFragment = tabBaiduNewsItemFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        this.tabFragment.onFragmentReady((Fragment) obj, (Runnable) obj2);
        return null;
    }
}
