package unnamed;

/** Where the account's start-up is: the last step reported (e.g. the OAID fetch) and whether a user is active. */
public final class AccountState {
    private static final AccountState INSTANCE = new AccountState();
    private volatile int lastRequest;
    private volatile boolean appActive;

    private AccountState() {
    }

    public static AccountState getInstance() {
        return INSTANCE;
    }

    public void postRequest(int request) {
        lastRequest = request;
    }

    public int getLastRequest() {
        return lastRequest;
    }

    public void setAppActive(boolean active) {
        appActive = active;
    }

    public boolean isAppActive() {
        return appActive;
    }
}
