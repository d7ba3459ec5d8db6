/*
 * Success callback for loading a content source; error reporting is inherited from
 * LoadErrorListener, and plans may be null.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public interface LoadCallback extends LoadErrorListener {

    /**
     * 加载成功后回调，可以获取信息内容了
     */
    void onLoaded(@NonNull ContentSource2 provider, @Nullable List<String> plans);
}
