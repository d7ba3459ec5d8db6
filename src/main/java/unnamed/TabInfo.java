package unnamed;

import androidx.fragment.app.Fragment;

/**
 * 一个分页标签：标题与其 Fragment。
 */
public interface TabInfo {
    Fragment fragment();

    String title();
}
