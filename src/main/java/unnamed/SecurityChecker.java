package unnamed;

import android.content.Context;
import android.util.Log;

/** The last stop of an ad payload that no handler took (AdJumpHelper): it is logged and refused. */
public final class SecurityChecker {
    private SecurityChecker() {
    }

    public static boolean passesChecks(Context context, String param) {
        Log.w("SecurityChecker", "unhandled ad payload: " + param);
        return false;
    }
}
