package unnamed;

/** A login result listener that ignores what it is not given a use for. */
public abstract class LoginResultListener implements ResultListener {
    @Override
    public void onSuccess(LoginResult result) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(String error) {
    }
}
