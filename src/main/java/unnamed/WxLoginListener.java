/*
 * Receives a login flow's raw opensdk response, an authorization result as a Snapshot, and the
 * user's UserInfo.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public interface WxLoginListener {
    void onResp(BaseResp res);

    void onAuthResult(Snapshot res);

    /**
     * @param user 用户信息
     */
    void onUserInfo(UserInfo user);
}
