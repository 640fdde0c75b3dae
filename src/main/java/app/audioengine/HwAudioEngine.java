/*
 * Client side of a Binder interface with two calls, isEnabled and setParameter. Stub.asInterface
 * turns an IBinder into an HwAudioEngine. It hands back the in-process object when one is
 * registered under the interface token, and a Proxy2 otherwise. Each Proxy2 method writes the
 * token and its arguments into a pooled Parcel and makes a blocking transact with a fixed code. It
 * then rethrows any remote exception through readException and recycles both parcels in finally,
 * even when the call throws.
 */
package app.audioengine;

import android.os.Parcel;
import android.os.RemoteException;

public interface HwAudioEngine extends android.os.IInterface {
    public static abstract class Stub extends android.os.Binder implements app.audioengine.HwAudioEngine {
        private static class Proxy2 implements app.audioengine.HwAudioEngine {
            private android.os.IBinder remote;

            Proxy2(android.os.IBinder remote) {
                this.remote = remote;
            }

            public android.os.IBinder asBinder() {
                return this.remote;
            }

            public void setParameter(String key, String value) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioEngine");
                    _data.writeString(key);
                    _data.writeString(value);
                    // Code 3 selects setParameter on the remote side; flag 0 makes the call wait
                    // for the reply before returning.
                    this.remote.transact(3, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public boolean isEnabled(int key) throws RemoteException {
                boolean _result = false;
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioEngine");
                    _data.writeInt(key);
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    // The result travels as an int: 0 reads as false, and any other value, e.g. 1,
                    // reads as true.
                    if (_reply.readInt() != 0) {
                        _result = true;
                    }
                    return _result;
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static app.audioengine.HwAudioEngine asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface("com.huawei.multimedia.audioengine.IHwAudioEngine");
            // queryLocalInterface yields an object only for a binder living in this process, so a
            // cross-process binder gets wrapped in a proxy.
            if (iin == null || !(iin instanceof app.audioengine.HwAudioEngine)) {
                return new Proxy2(obj);
            }
            return (app.audioengine.HwAudioEngine) iin;
        }
    }

    boolean isEnabled(int i) throws RemoteException;

    void setParameter(String str, String str2) throws RemoteException;
}
