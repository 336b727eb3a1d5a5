// Stand-in for the IoT SDK (not served by any registry): the AIDL interface its NSD resolve service binds with, in the form aidl generates; written from the calls of the tree's Matter files.
package com.calverex.sdk.matter.nsd;

import android.net.nsd.NsdServiceInfo;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/** The NSD resolve service: resolves a service and answers on the given listener; destroy ends it. */
public interface INsdResolveService extends IInterface {
    void resolve(NsdServiceInfo serviceInfo, IResolveListener callback) throws RemoteException;

    void destroy() throws RemoteException;

    abstract class Stub extends Binder implements INsdResolveService {
        private static final String DESCRIPTOR = "com.calverex.sdk.matter.nsd.INsdResolveService";
        static final int TRANSACTION_resolve = IBinder.FIRST_CALL_TRANSACTION;
        static final int TRANSACTION_destroy = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static INsdResolveService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof INsdResolveService) {
                return (INsdResolveService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_resolve) {
                data.enforceInterface(DESCRIPTOR);
                NsdServiceInfo info = data.readInt() != 0 ? NsdServiceInfo.CREATOR.createFromParcel(data) : null;
                resolve(info, IResolveListener.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            if (code == TRANSACTION_destroy) {
                data.enforceInterface(DESCRIPTOR);
                destroy();
                reply.writeNoException();
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements INsdResolveService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public void resolve(NsdServiceInfo serviceInfo, IResolveListener callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (serviceInfo != null) {
                        data.writeInt(1);
                        serviceInfo.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    data.writeStrongBinder(callback == null ? null : callback.asBinder());
                    remote.transact(TRANSACTION_resolve, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void destroy() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    remote.transact(TRANSACTION_destroy, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
