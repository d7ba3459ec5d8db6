package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 一个分页标签：标题与其 Fragment（实现者给出 fragment() 或 getFragment() 之一）。
 */
public interface TabInfo {
    default Fragment fragment() {
        return getFragment();
    }

    default Fragment getFragment() {
        return fragment();
    }

    String title();
}
