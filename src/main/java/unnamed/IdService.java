/*
 * Binder IPC contract for five identifier queries, with both ends in one type. A client passes an
 * IBinder to asInterface and gets either the same-process object or a Proxy, which packs each call
 * into a Parcel, sends it under a numbered transaction and unpacks the reply. On the serving side,
 * Stub.onTransact checks the interface token, reads any argument, calls the abstract method a
 * subclass implements and writes the result. Both ends must use the same transaction numbers and
 * the same argument and result order for each call.
 */
package unnamed;

public interface IdService extends android.os.IInterface {
    /**
     * 获取标识符
     */
    String getIdentifier(String packageName) throws android.os.RemoteException;

    /**
     * 获取 AppId
     */
    String getAppIdentifier(String appId) throws android.os.RemoteException;

    /**
     * 检查是否支持获取 Id
     */
    boolean isSupported() throws android.os.RemoteException;

    /**
     * 获取主 Id
     */
    String getPrimaryId() throws android.os.RemoteException;

    /**
     * 获取副 Id
     */
    String getSecondaryId() throws android.os.RemoteException;

    /**
     * Server side: a subclass supplies the five query methods, and incoming calls arrive at
     * onTransact, which unpacks them and writes the replies.
     */
    public static abstract class Stub extends android.os.Binder implements IdService {
        static {
            // result is discarded
            readStringKey("", 92);
        }

        /**
         * Turns a string of character pairs into bytes and undoes a chained XOR. The first byte is
         * XORed with 16, and each later byte is XORed with the already-restored byte before it and
         * with (decryptionKey ^ 2), which is 94 for key 92. Any exception prints its stack trace
         * and yields an empty string.
         */
        private static String readStringKey(String encryptedString, int decryptionKey) {
            try {
                // Two characters make one byte, so an odd trailing character is ignored; for
                // example, 7 characters give 3 bytes.
                int length = encryptedString.length() / 2;
                char[] encryptedChars = encryptedString.toCharArray();
                byte[] encryptedBytes = new byte[length];
                
                // Convert hex string to byte array
                for (int i = 0; i < length; i++) {
                    // The first character's index in the lookup string gives the high four bits,
                    // and the second character's index gives the low four bits.
                    int hexValue = ("".indexOf(encryptedChars[i * 2]) << 4) | 
                                  "".indexOf(encryptedChars[i * 2 + 1]);
                    encryptedBytes[i] = (byte) hexValue;
                }
                
                // Decrypt the bytes
                byte keyByte = (byte) (decryptionKey ^ 2);
                encryptedBytes[0] ^= 16;
                
                // The restored first byte seeds the chain. Bytes must be processed left to right
                // because each one needs the restored byte before it.
                byte decryptionState = encryptedBytes[0];
                for (int i = 1; i < length; i++) {
                    // A change in one input byte alters its own output byte and, through the
                    // chain, every byte after it.
                    encryptedBytes[i] = (byte) (decryptionState ^ encryptedBytes[i] ^ keyByte);
                    decryptionState = encryptedBytes[i];
                }
                
                return new String(encryptedBytes, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        /**
         * 转换接口
         */
        public static IdService asInterface(
                android.os.IBinder ib) {
            // A null binder gives null rather than a Proxy.
            if (ib == null) {
                return null;
            }
            // When the binder lives in this process, queryLocalInterface returns the implementing
            // object itself, so calls skip Parcel marshalling. A null or foreign result falls
            // through to a Proxy.
            android.os.IInterface iin = ib.queryLocalInterface(readStringKey("", 12));
            if (iin != null && iin instanceof IdService) {
                return (IdService) iin;
            }
            return new Proxy(ib);
        }

        /**
         * Always returns null, so every fallback branch in Proxy is skipped and a failed transact
         * goes on to read the reply.
         */
        public static IdService getDefaultImpl() {
            return null;
        }

        /**
         * Transaction numbers shared by onTransact and Proxy. Client and server must agree on each
         * number, or a call reaches the wrong method or falls through to Binder's own handling.
         */
        public static final int TRANSACTION_METHOD_GET_ID = 1;

        public static final int TRANSACTION_METHOD_GET_SECONDARY_ID = 2;

        public static final int TRANSACTION_METHOD_IS_SUPPORTED = 3;

        public static final int TRANSACTION_GET_IDENTIFIER = 4;

        public static final int TRANSACTION_METHOD_APP_ID = 5;

        @Override
        public boolean onTransact(int code, android.os.Parcel data,
                                  android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // The descriptor is rebuilt on every call. It answers interface queries and is the
            // token each case checks with enforceInterface, which throws SecurityException when
            // the caller's token differs.
            String descriptor = readStringKey("", 15);
            String parcelString;
            int supported;
            switch (code) {
                case INTERFACE_TRANSACTION:
                    reply.writeString(descriptor);
                    return true;
                case TRANSACTION_METHOD_GET_ID:
                    data.enforceInterface(descriptor);
                    parcelString = this.getPrimaryId();
                    // writeNoException comes before the result, so the Proxy's readException finds
                    // a success marker first and the value second.
                    reply.writeNoException();
                    reply.writeString(parcelString);
                    return true;
                case TRANSACTION_METHOD_GET_SECONDARY_ID:
                    data.enforceInterface(descriptor);
                    parcelString = this.getSecondaryId();
                    reply.writeNoException();
                    reply.writeString(parcelString);
                    return true;
                case TRANSACTION_METHOD_IS_SUPPORTED:
                    data.enforceInterface(descriptor);
                    // The boolean travels as an int, 1 or 0.
                    supported = this.isSupported() ? 1 : 0;
                    reply.writeNoException();
                    reply.writeInt(supported);
                    return true;
                case TRANSACTION_GET_IDENTIFIER:
                    data.enforceInterface(descriptor);
                    // The string argument is read from the position where Proxy wrote it, right
                    // after the interface token.
                    parcelString = data.readString();
                    String identifier = this.getIdentifier(parcelString);
                    reply.writeNoException();
                    reply.writeString(identifier);
                    return true;
                case TRANSACTION_METHOD_APP_ID:
                    data.enforceInterface(descriptor);
                    parcelString = data.readString();
                    String appIdentifier = this.getAppIdentifier(parcelString);
                    reply.writeNoException();
                    reply.writeString(appIdentifier);
                    return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * Client side: each method wraps one blocking transaction to the remote binder and returns
         * the decoded reply.
         */
        public static final class Proxy implements IdService {
            public Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            private android.os.IBinder mRemote;

            @Override
            public final android.os.IBinder asBinder() {
                return mRemote;
            }

            /**
             * Uses the same pair-to-byte and chained-XOR scheme as Stub.readStringKey, except that
             * the first byte is XORed with 58 and the chain key is shift ^ 7, which is 98 for
             * shift 101. A failure prints the stack trace and returns an empty string.
             */
            private static String readInterfaceToken(String input, int shift) {
                try {
                    int length = input.length() / 2;
                    char[] chars = input.toCharArray();
                    byte[] bytes = new byte[length];
                    for (int i = 0; i < length; i++) {
                        int highNibble = "".indexOf(chars[i * 2]) << 4;
                        int lowNibble = "".indexOf(chars[i * 2 + 1]);
                        bytes[i] = (byte) (highNibble | lowNibble);
                    }
                    byte shiftedInput = (byte) (shift ^ 7);
                    bytes[0] = (byte) (bytes[0] ^ 58);
                    byte prevByte = bytes[0];
                    for (int i = 1; i < length; i++) {
                        bytes[i] = (byte) (prevByte ^ bytes[i] ^ shiftedInput);
                        prevByte = bytes[i];
                    }
                    return new String(bytes, "");
                } catch (Exception e) {
                    e.printStackTrace();
                    return "";
                }
            }

            @Override
            public final String getIdentifier(String packageName) throws android.os.RemoteException {
                // Both Parcels come from the framework pool and are recycled in finally, so they
                // are returned even when transact or readException throws.
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    // The interface token goes first and the argument second, which is the order
                    // onTransact reads them in.
                    _data.writeInterfaceToken(readInterfaceToken("", 101));
                    _data.writeString(packageName);
                    // Flags 0 makes this a blocking call that waits for the reply. A false result
                    // means the code was not handled.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_GET_IDENTIFIER, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getIdentifier(packageName);
                    }
                    // readException rethrows any exception the remote side wrote; the result
                    // string is read only after it succeeds.
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String getAppIdentifier(String appId) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(readInterfaceToken("", 62));
                    _data.writeString(appId);
                    boolean _status = mRemote.transact(Stub.TRANSACTION_METHOD_APP_ID, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getAppIdentifier(appId);
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final boolean isSupported() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(readInterfaceToken("", 113));
                    // No argument is written; only the token goes before the transaction.
                    boolean _status = mRemote.transact(Stub.TRANSACTION_METHOD_IS_SUPPORTED, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isSupported();
                    }
                    _reply.readException();
                    // Any nonzero int, not just 1, reads as true.
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String getPrimaryId() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(readInterfaceToken("", 96));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_METHOD_GET_ID, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getPrimaryId();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public final String getSecondaryId() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                String _result;
                try {
                    _data.writeInterfaceToken(readInterfaceToken("", 83));
                    boolean _status = mRemote.transact(Stub.TRANSACTION_METHOD_GET_SECONDARY_ID, _data, _reply, 0);
                    if (!_status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getSecondaryId();
                    }
                    _reply.readException();
                    _result = _reply.readString();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
