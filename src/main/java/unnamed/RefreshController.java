package unnamed;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/** Gives the refresh layout a nested content (CoordinatorHelper) is checked against. */
public interface RefreshController {
    SmartRefreshLayout getRefreshView();
}
