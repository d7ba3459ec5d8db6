/*
 * Contract for a startup step: it is initialised with a Context and reports its result through a
 * Boolean callback.
 */
package unnamed;

import android.content.Context;

public interface StartupTask {

    /**
     * 初始化
     */
    void init(Context context);

    /**
     * 注册回调
     */
    void setCallback(ResultCallback3<Boolean> callback);

}
