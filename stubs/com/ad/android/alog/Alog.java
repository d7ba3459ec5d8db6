// Stand-in for the ALog file logger bundled in the Pangle content SDK (not served): writes to android.util.Log.
package com.ad.android.alog;

import android.util.Log;

public class Alog {
    /** Writes one line; the level is ALog's (android.util.Log's level minus two). */
    public void lIii1i(int level, String tag, String msg, long threadId, long timestamp) {
        Log.println(Math.max(Log.VERBOSE, Math.min(Log.ASSERT, level + 2)), tag, String.valueOf(msg));
    }

    /** Flush: nothing is buffered here. */
    public void li1llI1ll() {
    }
}
