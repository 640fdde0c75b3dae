/*
 * Client side of a Binder interface with three calls: queryState, enableFeature and queryValue.
 * Stub.asInterface returns the in-process implementation registered under the interface token when
 * there is one, and a Proxy2 wrapper otherwise. Each Proxy2 method packs the token and its
 * arguments into a pooled Parcel and performs a blocking transact with its own code (2, 5 or 4).
 * It calls readException so a remote failure is rethrown here before any result is read. Both
 * parcels are recycled in finally.
 */
package app.audioengine;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface HwAudioKaraokeFeature extends IInterface {
    public static abstract class Stub extends Binder implements app.audioengine.HwAudioKaraokeFeature {
        private static class Proxy2 implements app.audioengine.HwAudioKaraokeFeature {
            private IBinder remote;

            Proxy2(IBinder remote) {
                this.remote = remote;
            }

            public IBinder asBinder() {
                return this.remote;
            }

            public int queryState(boolean enabled) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    // Parcels carry the boolean as an int, 1 for true and 0 for false.
                    _data.writeInt(enabled ? 1 : 0);
                    this.remote.transact(2, _data, _reply, 0);
                    _reply.readException();
                    // The int is read only after readException has passed, so a remote error never
                    // yields a value.
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void enableFeature(String key) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    _data.writeString(key);
                    // Code 5 is the one transaction here without a reply value; only readException
                    // is checked.
                    this.remote.transact(5, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public int queryValue(String key, int emotion) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
                    _data.writeString(key);
                    // Arguments are written string first, then int, and must be read back in that
                    // same order.
                    _data.writeInt(emotion);
                    this.remote.transact(4, _data, _reply, 0);
                    _reply.readException();
                    return _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static app.audioengine.HwAudioKaraokeFeature asInterface(IBinder proxy) {
            if (proxy == null) {
                return null;
            }
            IInterface iface = proxy.queryLocalInterface("com.huawei.multimedia.audioengine.IHwAudioKaraokeFeature");
            // A null or non-matching local interface, as for a binder from another process, falls
            // back to the proxy.
            if (iface == null || !(iface instanceof app.audioengine.HwAudioKaraokeFeature)) {
                return new Proxy2(proxy);
            }
            return (app.audioengine.HwAudioKaraokeFeature) iface;
        }
    }

    void enableFeature(String str) throws RemoteException;

    int queryState(boolean z) throws RemoteException;

    int queryValue(String str, int i) throws RemoteException;
}
