// Stand-in for the IoT SDK (not served by any registry): the AIDL interface its NSD resolve service binds with, in the form aidl generates; written from the calls of the tree's Matter files.
package com.calverex.sdk.matter.nsd;

import android.net.nsd.NsdServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** Result of one NSD resolve, sent back from the resolve service. */
public interface IResolveListener extends IInterface {
    void onResolveFailed(NsdServiceInfo info, int errorCode) throws RemoteException;

    void onServiceResolved(NsdServiceInfo info) throws RemoteException;

    abstract class Stub extends Binder implements IResolveListener {
        private static final String DESCRIPTOR = "com.calverex.sdk.matter.nsd.IResolveListener";
        static final int TRANSACTION_onResolveFailed = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_onServiceResolved = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IResolveListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IResolveListener) {
                return (IResolveListener) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_onResolveFailed || code == TRANSACTION_onServiceResolved) {
                data.enforceInterface(DESCRIPTOR);
                NsdServiceInfo info = data.readInt() != 0 ? NsdServiceInfo.CREATOR.createFromParcel(data) : null;
                if (code == TRANSACTION_onResolveFailed) {
                    onResolveFailed(info, data.readInt());
                } else {
                    onServiceResolved(info);
                }
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IResolveListener {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            private void call(int code, NsdServiceInfo info, Integer errorCode) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    if (errorCode != null) {
                        data.writeInt(errorCode);
                    }
                    remote.transact(code, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onResolveFailed(NsdServiceInfo info, int errorCode) throws RemoteException {
                call(TRANSACTION_onResolveFailed, info, errorCode);
            }

            @Override
            public void onServiceResolved(NsdServiceInfo info) throws RemoteException {
                call(TRANSACTION_onServiceResolved, info, null);
            }
        }
    }
}
