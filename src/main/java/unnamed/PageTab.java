package unnamed;

import androidx.fragment.app.Fragment;

/**
 * A page of a tabbed pager: its title and its fragment.
 */
public class PageTab<F extends Fragment> implements TabInfo {
    private final String title;
    private final F fragment;

    public PageTab(String title, F fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public F fragment() {
        return fragment;
    }

    @Override
    public String title() {
        return title;
    }
}
