/*
 * Forwards SDK config calls to a DailyConsentChecker created in setApplication, and both init and
 * setCallback delegate to it. setApplication must therefore run first, or the manager field is
 * still null and those calls throw NullPointerException. Calling setApplication again replaces the
 * checker, dropping any callback set on the earlier one.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class SdkDelegate extends ApplicationHolder implements SdkConfig2 {
    
    private DailyConsentChecker manager;

    @Override
    public void setApplication(Application app) {
        long t = System.currentTimeMillis();
        super.setApplication(app);
        manager = new DailyConsentChecker();
        long d = System.currentTimeMillis() - t;
        if (d > 1715683030329L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void init(Context context) {
        long t = System.currentTimeMillis();
        manager.init(context);
        long d = System.currentTimeMillis() - t;
        if (d > 1715683030329L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setCallback(ResultCallback3<Boolean> callback) {
        long t = System.currentTimeMillis();
        manager.setCallback(callback);
        long d = System.currentTimeMillis() - t;
        if (d > 1715683030329L) {
            System.out.println(d + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
