/*
 * Callback that receives a result as a pair of an integer and a string.
 */
package unnamed;

import android.util.Pair;

public interface ChannelResultListener {
    void onChannelResult(Pair<Integer, String> pair);
}
