/*
 * Binder client for a remote OpenID service. asInterface wraps an IBinder in a Proxy2 unless the
 * binder already holds a local implementation. Proxy2.getOpenId marshals three strings into one
 * transaction and reads back one string.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * OpenID
 */
public interface OpenIdService extends IInterface {

    abstract class Stub extends Binder implements OpenIdService {
        public static OpenIdService asInterface(IBinder binder0) {
            if (binder0 == null) {
                return null;
            }
            // A binder in the same process returns its local object, which is used directly. Any
            // other result goes through the proxy.
            IInterface iInterface0 = binder0.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface0 == null || !(iInterface0 instanceof OpenIdService)) {
                return new Stub.Proxy2(binder0);
            }
            return (OpenIdService) iInterface0;
        }

        public static class Proxy2 implements OpenIdService {

            public IBinder remote;

            public Proxy2(IBinder iBinder) {
                remote = iBinder;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            public String getOpenId(String sb1, String sb2, String sb3) throws RemoteException {
                String result;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    // The descriptor token goes first, then the three arguments in call order.
                    _data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    _data.writeString(sb1);
                    _data.writeString(sb2);
                    _data.writeString(sb3);
                    // Transaction code 1 with flags 0 is a blocking call. readException rethrows
                    // any exception the service wrote before the result string is read.
                    remote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    result = _reply.readString();
                } finally {
                    // Both pooled parcels are recycled even when transact or readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return result;
            }
        }
    }
}
