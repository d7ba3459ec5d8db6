/*
 * Contract for an object that supplies a CpuAdView, possibly null, and starts its data request.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.CpuAdView;

/**
 * CPU广告封装
 */

public interface CpuAdProvider {

    @Nullable
    CpuAdView getContentView();
    /**
     * 请求广告数据。
     */
    void requestData();
}
