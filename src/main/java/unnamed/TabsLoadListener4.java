package unnamed;

import com.syvetor.drama.review.TabBaiduNewsFragment4;

import java.util.List;

import kotlin.Unit;

/**
 * Hands the news tabs loaded for the news page to that page.
 */
public final class TabsLoadListener4 implements Callback2<List<String>, Unit> {
    public final TabBaiduNewsFragment4 fragment;

    public TabsLoadListener4(TabBaiduNewsFragment4 fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(List<String> tabs) {
        fragment.onTabsLoaded(tabs);
        return Unit.INSTANCE;
    }
}
