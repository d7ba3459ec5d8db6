/*
 * Single-method callback that receives a non-null VipgiftRefreshLayout through onRefresh.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.basis.widget.refreshlayout.VipgiftRefreshLayout;

public interface RefreshListener {
    void onRefresh(@NonNull VipgiftRefreshLayout refreshLayout);
}
