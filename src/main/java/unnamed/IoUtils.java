package unnamed;

import android.os.Bundle;
import android.util.Log;

/** Turns log payloads (bundles, throwables) into text. */
public final class IoUtils {
    private IoUtils() {
    }

    public static String bundleToString(Bundle bundle) {
        if (bundle == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("Bundle[");
        boolean first = true;
        for (String key : bundle.keySet()) {
            if (!first) {
                sb.append(", ");
            }
            first = false;
            Object value = bundle.get(key);
            sb.append(key).append('=').append(value instanceof Bundle ? bundleToString((Bundle) value) : value);
        }
        return sb.append(']').toString();
    }

    public static String stackTraceToString(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static String throwableToString(Throwable throwable) {
        return stackTraceToString(throwable);
    }
}
