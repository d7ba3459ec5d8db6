/*
 * Carries download MessageSnapshot updates across a Binder boundary in the AIDL pattern. Stub is
 * the receiving side: asInterface gives callers either the local object or a Proxy2, and
 * onTransact unmarshals each incoming call into onMessage. Proxy2 is the sending side and writes
 * the layout Stub reads: the descriptor token, a presence int, then the parcelled snapshot. The
 * two sides must change together.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface FileDownloadCallback extends IInterface {
    void onMessage(MessageSnapshot snapshot) throws RemoteException;

    public abstract class Stub extends Binder implements FileDownloadCallback {
        private static final String DESCRIPTOR = "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback";
        public static final int TRANSACTION_onMessage = 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * A null binder gives null. A binder in this process returns its own implementation, so
         * calls skip marshalling. Any other binder is wrapped in Proxy2.
         */
        public static FileDownloadCallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin == null || !(iin instanceof FileDownloadCallback)) {
                return new Proxy2(obj);
            }
            return (FileDownloadCallback) iin;
        }

        @Override // android.os.Binder
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onMessage) {
                // Rejects the parcel unless its interface token matches DESCRIPTOR.
                data.enforceInterface(DESCRIPTOR);
                // A zero presence int means the sender passed null, so onMessage may receive null.
                MessageSnapshot packageMessageSnapshot0 = data.readInt() != 0 ? MessageSnapshot.CREATOR.createFromParcel(data) : null;
                onMessage(packageMessageSnapshot0);
                return true;
            } else if (code != 1598968902) {
                return super.onTransact(code, data, reply, flags);
            } else {
                reply.writeString(DESCRIPTOR);
                return true;
            }
        }

        @Override // android.os.IInterface
        public IBinder asBinder() {
            return this;
        }

        public static class Proxy2 implements FileDownloadCallback {
            private IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override // android.os.IInterface
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return Stub.DESCRIPTOR;
            }

            @Override
            public void onMessage(MessageSnapshot packageMessageSnapshot) throws RemoteException {
                Parcel _data = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(Stub.DESCRIPTOR);
                    if (packageMessageSnapshot != null) {
                        // Presence marker 1 tells Stub that a snapshot follows.
                        _data.writeInt(Stub.TRANSACTION_onMessage);
                        packageMessageSnapshot.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Flag value 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting and
                    // needs no reply parcel.
                    this.remote.transact(Stub.TRANSACTION_onMessage, _data, null, Stub.TRANSACTION_onMessage);
                } finally {
                    // Recycling in finally returns the parcel to the pool even if transact throws
                    // RemoteException.
                    _data.recycle();
                }
            }
        }
    }
}
