/*
 * Defines a Binder contract of six calls, each carrying at most one string and returning a string
 * or a flag. On the client side, asInterface returns the in-process implementation when the binder
 * holds one and otherwise wraps the binder in Proxy2. Proxy2 writes the argument into a Parcel,
 * sends it under a transaction code and reads back the reply. On the service side, Stub.onTransact
 * maps the same codes back to the abstract methods and writes their results. Both sides must agree
 * on the code numbers, the interface descriptor and the order of Parcel reads and writes, or calls
 * are rejected or misread.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * `IRemoteQuery` 接口是基于 Binder 的远程查询接口
 * <p>
 * 提供按名称、路径、ID 或 URL 查询，以及检查远程服务可用性和获取其版本信息的方法
 */
public interface IRemoteQuery extends IInterface {

    /**
     * 通过名称查询数据
     *
     * @param name 要查询的数据项的名称
     * @return 远程返回的查询结果
     * @throws RemoteException 远程调用失败时抛出
     */
    String queryByName(String name) throws RemoteException;

    /**
     * 通过 URL 查询数据
     *
     * @param url 要查询的资源地址
     * @return 远程返回的查询结果
     * @throws RemoteException 远程调用失败时抛出
     */
    String queryByUrl(String url) throws RemoteException;

    /**
     * 通过路径查询数据
     *
     * @param path 要查询的路径
     * @return 远程返回的查询结果
     * @throws RemoteException 远程调用失败时抛出
     */
    String queryByPath(String path) throws RemoteException;

    /**
     * 通过 ID 查询数据
     *
     * @param id 要查询的数据项的标识符
     * @return 远程返回的查询结果
     * @throws RemoteException 远程调用失败时抛出
     */
    String queryById(String id) throws RemoteException;

    /**
     * 检查远程服务是否可用
     *
     * @return 远程返回非 0 时为 true，否则为 false
     * @throws RemoteException 远程调用失败时抛出
     */
    boolean isAvailable() throws RemoteException;

    /**
     * 获取远程服务的版本信息
     *
     * @return 远程返回的版本字符串
     * @throws RemoteException 远程调用失败时抛出
     */
    String getVersion() throws RemoteException;


    /**
     * `IRemoteQuery` 接口的 Stub 实现类
     * 负责处理远程调用的请求和响应
     * 将远程调用解析为本地方法调用，执行并返回结果
     */
    abstract class Stub extends Binder implements IRemoteQuery {

        static {
            decodeString("", 108);
        }

        // 解码混淆字符串
        private static String decodeString(String key, int size) {
            // Each pair of key characters becomes one byte: the first character's position in
            // encodeData gives the high nibble and the second's gives the low nibble, and an odd
            // trailing character is dropped because the length is halved.
            byte[] newarray = null;
            String encodeData = "";
            String result = "";
            try {
                int newlength = key.length() / 2;
                char[] achar = key.toCharArray();
                encodeData = "";
                newarray = new byte[newlength];
                for (int i = 0; i < newlength; i++) {
                    newarray[i] = (byte)
                            ((int) encodeData.indexOf(achar[i * 2]) << 4 | encodeData.indexOf(achar[i * 2 + 1]));
                }
                // The size argument only selects the mask: size 108 gives 108 ^ 50 = 94 and size
                // 76 gives 126, narrowed to a byte before use.
                int Checknum = (byte) (size ^ 50);
                // The first byte has no predecessor to chain on, so it is unmasked by a fixed
                // constant alone.
                newarray[0] = (byte) ((int) newarray[0] ^ 113);
                int oldden = newarray[0];
                // Every later byte is XORed with the already decoded previous byte and the mask,
                // so decoding must run left to right, and one wrong input byte corrupts every byte
                // after it.
                for (int i = 1; i < newlength; i++) {
                    newarray[i] = (byte) ((int) newarray[i] ^ oldden ^ (byte) Checknum);
                    oldden = newarray[i];
                }
                result = new String(newarray, "");
            } catch (Exception exception) {
                // Any failure while decoding is printed and turned into an empty string, so
                // callers never receive an exception from this method.
                exception.printStackTrace();
                result = "";
            }
            return result;
        }

        /**
         * 将一个 IBinder 转换为 IRemoteQuery 接口的本地或代理实现。
         *
         * @param obj 传入的 IBinder 对象，代表服务端的 Binder 实例。
         * @return 如果 IBinder 对象本身就是 IRemoteQuery 接口的实现（在同一进程中），则直接返回该实现。
         * 否则返回一个代理对象，用于通过 Binder 机制与服务端通信。
         */
        public static IRemoteQuery asInterface(IBinder obj) {
            // 如果传入的 IBinder 为 null，则返回 null
            if (obj == null) {
                return null;
            }

            // 尝试在本地 Binder 中查找与 IRemoteQuery 接口相关的对象
            IInterface iin = obj.queryLocalInterface(decodeString("", 76));

            // 检查是否找到了与接口匹配的本地对象
            if ((iin != null) && (iin instanceof IRemoteQuery)) {
                // 如果找到了本地对象，并且它是 IRemoteQuery 的实例，则直接返回该对象
                return (IRemoteQuery) iin;
            }
            // 如果没有找到本地对象，或者对象不是一个 IRemoteQuery 实例，
            // 则创建并返回一个远程代理（Proxy2）实例，用于处理跨进程调用
            return new Proxy2(obj);
        }

        // 默认实现，始终返回 null
        public static IRemoteQuery getDefaultImpl() {
            // Proxy2 consults this whenever transact reports false; because it returns null, those
            // calls go on to read the reply as if the call had been handled.
            return null;
        }

        // 事务常量定义，表示不同的事务类型
        // 通过路径查询
        static final int TRANSACTION_queryByPath = 4;
        // 通过名称查询
        static final int TRANSACTION_queryByName = 1;
        // 通过 URL 查询
        static final int TRANSACTION_queryByUrl = 2;
        // 通过 ID 查询
        static final int TRANSACTION_queryById = 3;
        // 检查远程服务是否可用
        static final int TRANSACTION_isAvailable = 5;
        // 获取版本信息
        static final int TRANSACTION_getVersion = 6;

        // 处理客户端发来的事务，分派到对应的本地方法
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // Recomputed on every transaction; the same value both checks each incoming call and
            // answers the framework's descriptor query.
            String descriptor = decodeString("", 82);
            // INTERFACE_TRANSACTION is the framework asking for the descriptor and carries no
            // arguments, so it is answered below without enforceInterface.
            if (code != IBinder.INTERFACE_TRANSACTION) {
                String _result;
                switch (code) {
                    case TRANSACTION_queryByName:
                        // enforceInterface consumes the token that Proxy2 writes first and rejects
                        // a call whose token differs, so it has to run before readString.
                        data.enforceInterface(descriptor);
                        // Each string query reads exactly one string, matching the single
                        // writeString in the corresponding proxy method.
                        _result = queryByName(data.readString());
                        break;
                    case TRANSACTION_queryByUrl:
                        data.enforceInterface(descriptor);
                        _result = queryByUrl(data.readString());
                        break;
                    case TRANSACTION_queryById:
                        data.enforceInterface(descriptor);
                        _result = queryById(data.readString());
                        break;
                    case TRANSACTION_queryByPath:
                        data.enforceInterface(descriptor);
                        _result = queryByPath(data.readString());
                        break;
                    // Returns from inside the switch because its reply is an int, 1 for true and 0
                    // for false, while every other case falls through to the shared string reply.
                    case TRANSACTION_isAvailable: {
                        data.enforceInterface(descriptor);
                        int available = isAvailable() ? 1 : 0;
                        reply.writeNoException();
                        reply.writeInt(available);
                        return true;
                    }
                    case TRANSACTION_getVersion:
                        data.enforceInterface(descriptor);
                        _result = getVersion();
                        break;
                    default:
                        // Codes outside 1 to 6 go to Binder's own handling, which returns false
                        // for codes it does not recognise, telling the caller nothing was handled.
                        return super.onTransact(code, data, reply, flags);
                }
                // The no-exception header goes before the result because every Proxy2 method calls
                // readException before reading the value.
                reply.writeNoException();
                reply.writeString(_result);
                return true;
            }
            // 接口描述符查询
            reply.writeString(descriptor);
            return true;
        }

        /***
         * 远程方法查询实现
         */
        public static final class Proxy2 implements IRemoteQuery {

            // 解码混淆字符串
            private static String decodeString(String key, int size) {
                // Uses the same pair-to-byte and chained XOR scheme as Stub.decodeString but with
                // its own constants, so one key yields different text in the two decoders; for
                // example size 69 gives a mask of 69 ^ 66 = 7.
                byte[] newarray = null;
                String encodeData = "";
                String result = "";
                try {
                    int newlength = key.length() / 2;
                    char[] achar = key.toCharArray();
                    encodeData = "";
                    newarray = new byte[newlength];
                    for (int i = 0; i < newlength; i++) {
                        newarray[i] = (byte)
                                ((int) encodeData.indexOf(achar[i * 2]) << 4 | encodeData.indexOf(achar[i * 2 + 1]));
                    }
                    int Checknum = (byte) (size ^ 66);
                    newarray[0] = (byte) ((int) newarray[0] ^ 83);
                    int oldden = newarray[0];
                    for (int i = 1; i < newlength; i++) {
                        newarray[i] = (byte) ((int) newarray[i] ^ oldden ^ (byte) Checknum);
                        oldden = newarray[i];
                    }
                    result = new String(newarray, "");
                } catch (Exception exception) {
                    exception.printStackTrace();
                    result = "";
                }
                return result;
            }


            // Proxy2 构造函数
            public Proxy2(IBinder remote) {
                // 初始化远程 Binder 引用
                mRemote = remote;
            }

            // 保存远程 Binder 实例
            private IBinder mRemote;

            // 获取远程 Binder 实例
            @Override
            public final IBinder asBinder() {
                // When built by asInterface this is never null, since asInterface returns null
                // before constructing a proxy for a null binder.
                return mRemote;
            }

            // 通过名称查询数据
            @Override
            public final String queryByName(String name) throws RemoteException {
                Parcel data = Parcel.obtain();  // 创建一个 Parcel 用来传递数据
                Parcel reply = Parcel.obtain(); // 创建一个 Parcel 用来接收返回数据
                String _result;
                try {
                    // The token must go first because onTransact calls enforceInterface before
                    // reading the argument; each proxy method passes its own size here, and each
                    // must yield the descriptor Stub enforces.
                    data.writeInterfaceToken(decodeString("", 69));  // 写入接口描述符
                    data.writeString(name);  // 写入查询名称

                    // 使用事务发送请求
                    boolean status = mRemote.transact(Stub.TRANSACTION_queryByName, data, reply, 0);
                    // transact returns false when the receiving side did not handle the code;
                    // flags 0 makes the call synchronous, so reply is already filled when it
                    // returns true.
                    if (!status) { // 如果远程没有处理，尝试本地默认实现
                        if (Stub.getDefaultImpl() != null) {
                            // This early return still runs the finally block, so both parcels are
                            // recycled.
                            return Stub.getDefaultImpl().queryByName(name);
                        }
                    }
                    // Rethrows an exception the service recorded in the reply; otherwise it only
                    // skips the header that writeNoException wrote.
                    reply.readException();  // 读取异常信息（如果有的话）
                    // A null name or null result crosses the wire as null, since Parcel strings
                    // can carry null.
                    _result = reply.readString();  // 读取返回的查询结果
                } finally {
                    // Recycling in finally returns both parcels to the pool on success, early
                    // return and RemoteException alike; neither may be touched afterwards.
                    reply.recycle();  // 回收 reply Parcel
                    data.recycle();   // 回收 data Parcel
                }
                return _result;  // 返回查询结果
            }

            // 通过 URL 查询数据
            @Override
            public final String queryByUrl(String url) throws RemoteException {
                Parcel data = Parcel.obtain();  // 创建一个 Parcel 用来传递数据
                Parcel reply = Parcel.obtain(); // 创建一个 Parcel 用来接收返回数据
                String _result;
                try {
                    // The token and argument are written in the same order as in queryByName,
                    // which the shared dispatch in onTransact relies on.
                    data.writeInterfaceToken(decodeString("", 84));  // 写入接口描述符
                    data.writeString(url);  // 写入查询的 URL

                    // 使用事务发送请求
                    boolean status = mRemote.transact(Stub.TRANSACTION_queryByUrl, data, reply, 0);
                    // Same fallback as queryByName: with getDefaultImpl returning null, a false
                    // status falls through to readException.
                    if (!status) { // 如果远程没有处理，尝试本地默认实现
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().queryByUrl(url);
                        }
                    }
                    reply.readException();  // 读取异常信息（如果有的话）
                    // Read only after readException has consumed the header, matching the write
                    // order in onTransact.
                    _result = reply.readString();  // 读取返回的查询结果
                } finally {
                    reply.recycle();  // 回收 reply Parcel
                    data.recycle();   // 回收 data Parcel
                }
                return _result;  // 返回查询结果
            }

            // 通过 ID 查询数据
            @Override
            public final String queryById(String id) throws RemoteException {
                Parcel data = Parcel.obtain();  // 创建一个 Parcel 用来传递数据
                Parcel reply = Parcel.obtain(); // 创建一个 Parcel 用来接收返回数据
                // Starts as null here, but every normal exit still assigns it from the reply
                // before returning.
                String _result = null;
                try {
                    data.writeInterfaceToken(decodeString("", 22));  // 写入接口描述符
                    data.writeString(id);  // 写入查询的 ID

                    // 使用事务发送请求
                    boolean status = mRemote.transact(Stub.TRANSACTION_queryById, data, reply, 0);
                    // Sent under code 3, which onTransact routes to queryById; renumbering a
                    // constant changes both ends at once because they share it.
                    if (!status) { // 如果远程没有处理，尝试本地默认实现
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().queryById(id);
                        }
                    }
                    reply.readException();  // 读取异常信息（如果有的话）
                    _result = reply.readString();  // 读取返回的查询结果
                } finally {
                    reply.recycle();  // 回收 reply Parcel
                    data.recycle();   // 回收 data Parcel
                }
                return _result;  // 返回查询结果
            }

            // 通过路径查询数据
            @Override
            public final String queryByPath(String path) throws RemoteException {
                Parcel data = Parcel.obtain();  // 创建一个 Parcel 用来传递数据
                Parcel reply = Parcel.obtain(); // 创建一个 Parcel 用来接收返回数据
                String _result = null;
                try {
                    // Sent under code 4, although it is declared first among the constants; the
                    // number, not the declaration order, decides the dispatch.
                    data.writeInterfaceToken(decodeString("", 21));  // 写入接口描述符
                    data.writeString(path);  // 写入查询的路径

                    // 使用事务发送请求
                    boolean status = mRemote.transact(Stub.TRANSACTION_queryByPath, data, reply, 0);
                    if (!status) { // 如果远程没有处理，尝试本地默认实现
                        if (Stub.getDefaultImpl() != null) {
                            return Stub.getDefaultImpl().queryByPath(path);
                        }
                    }
                    reply.readException();  // 读取异常信息（如果有的话）
                    _result = reply.readString();  // 读取返回的查询结果
                } finally {
                    reply.recycle();  // 回收 reply Parcel
                    data.recycle();   // 回收 data Parcel
                }
                return _result;  // 返回查询结果
            }

            // 检查远程服务是否可用
            @Override
            public final boolean isAvailable() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                boolean _result;
                try {
                    // No argument follows the token, matching the isAvailable case in onTransact,
                    // which reads nothing after enforceInterface.
                    data.writeInterfaceToken(decodeString("", 5));
                    boolean status = mRemote.transact(Stub.TRANSACTION_isAvailable, data, reply, 0);
                    // The status check and default check are merged into one condition here, with
                    // the same effect as the nested form in the string queries.
                    if (!status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().isAvailable();
                    }
                    reply.readException();
                    // Any nonzero int counts as available, so this reads the 1 the stub writes for
                    // true and the 0 it writes for false.
                    _result = 0 != reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

            // 获取版本信息
            @Override
            public final String getVersion() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String _result;
                try {
                    // Like isAvailable, only the token is sent; the version comes back as a string
                    // in the reply.
                    data.writeInterfaceToken(decodeString("", 45));
                    boolean status = mRemote.transact(Stub.TRANSACTION_getVersion, data, reply, 0);
                    if (!status && Stub.getDefaultImpl() != null) {
                        return Stub.getDefaultImpl().getVersion();
                    }
                    reply.readException();
                    // Read after readException, matching the order in which onTransact writes the
                    // header and then the string.
                    _result = reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return _result;
            }

        }
    }
}
