package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public interface AdViewFactory {
    /**
     * 创建 adView
     *
     * @param context       context
     * @param refreshLayout 刷新容器
     */
    @NonNull
    public LoadMoreView2 createAdView(@NonNull Context context, @NonNull RefreshLayout2 refreshLayout);
}
