/*
 * Single-method callback that receives a non-null VipgiftRefreshLayout when onRefresh is called.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.syvetor.basis.widget.refreshlayout.VipgiftRefreshLayout;

public interface RefreshListener2 {
    void onRefresh(@NonNull VipgiftRefreshLayout refreshLayout);
}
