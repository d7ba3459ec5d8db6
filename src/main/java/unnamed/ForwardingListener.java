/*
 * Relays every WxLoginListener callback to a single replaceable delegate, so the receiver of login
 * events can change while this object stays registered. Until setDelegate supplies a target, or
 * after it is given null, each callback is dropped rather than queued.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class ForwardingListener implements WxLoginListener {
    /**
     * Null until setDelegate is called; checked on every callback.
     */
    private WxLoginListener delegate;

    @Override
    public void onAuthResult(Snapshot snapshot) {
        long l2 = System.currentTimeMillis();

        if (delegate != null) {
            delegate.onAuthResult(snapshot);
        }

        long l3 = System.currentTimeMillis();
        if (l3 - l2 > 1715683030337L) {
            System.out.println((l3-l2) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Replaces any earlier delegate; later callbacks go only to the new one.
     */
    public void setDelegate(WxLoginListener delegate) {
        long l2 = System.currentTimeMillis();
        this.delegate = delegate;
        long l3 = System.currentTimeMillis();
        if (l3 - l2 > 1715683030337L) {
            System.out.println((l3-l2) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public void onUserInfo(UserInfo userInfo) {
        long l2 = System.currentTimeMillis();
        // Same null guard as onAuthResult: user info arriving without a delegate is lost.
        if (delegate != null) {
            delegate.onUserInfo(userInfo);
        }
        long l3 = System.currentTimeMillis();
        if (l3-l2 > 1715683030337L) {
            System.out.println((l3-l2) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        
    }

    @Override
    public void onResp(BaseResp baseResp) {
        long l2 = System.currentTimeMillis();
        if (delegate != null) {
            delegate.onResp(baseResp);
        }
        long l3 = System.currentTimeMillis();
        if (l3 - l2 > 1715683030337L) {
            System.out.println((l3-l2) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
