package unnamed;

import com.talratra.guang.base.beans.UserInfo;

/** Told when the user info is loaded, or when loading it fails. */
public interface UserStateListener {
    void onSuccess(UserInfo userInfo);

    void onError(String message);
}
