/*
 * Callback that reports an error code, an optional message and a non-null response.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 结果回调
 */
public interface OnResultListener {
    void onResult(int errCode, @Nullable String errMsg, @NonNull String response);
}
