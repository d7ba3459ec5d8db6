package unnamed;

/** Told when the account's bind info is loaded, or when loading it fails. */
public interface UserInfoListener {
    void onSuccess(UserBindInfo bindInfo);

    void onError(String message);
}
