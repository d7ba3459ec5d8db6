package unnamed;

/** Told when the user's login info is there, or why it is not. */
public interface DataCallback {
    void onSuccess(UserInfo2 info);

    void onFailure(String message);
}
