/*
 * Formats an object as text by casting it to Bundle and passing it to IoUtils.bundleToString; any
 * other type fails the cast.
 */
package unnamed;

import android.os.Bundle;

public class BundleSerializer implements Formatter {
    @Override
    public String format(Object obj) {
        return IoUtils.bundleToString((Bundle) obj);
    }
}
