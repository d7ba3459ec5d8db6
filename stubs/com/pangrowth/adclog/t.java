// Stand-in for the Pangle content SDK's log formatter table (not served): every formatter gives String.valueOf.
package com.pangrowth.adclog;

import unnamed.Formatter;
import unnamed.IntentFormatter;

public final class t {
    public enum a {
        BORDER, BUNDLE, INTENT, JSON, STACKTRACE, THREAD, THROWABLE
    }

    /** Formats a BORDER or JSON message: the message as it is. */
    public static String li1llI1ll(a type, String message) {
        return message;
    }

    public static final class li1llI1ll {
        public static Formatter get(a type) {
            if (type == a.INTENT) {
                return (IntentFormatter) String::valueOf;
            }
            return String::valueOf;
        }
    }
}
