package unnamed;

/** Tells whether the app state is the revoked one (the user withdrew the privacy consent). */
public final class StateChecker {
    private StateChecker() {
    }

    public static boolean check(AppState state) {
        return state != null && state.getRevoked();
    }
}
