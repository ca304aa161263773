/*
 * Client-side Binder interface for a remote service that returns an open ID string for a package
 * name and signature. asInterface turns an IBinder into an IOpenIdService. It returns the local
 * object when the binder lives in this process, and otherwise a Proxy that packs each call into
 * Parcels and sends it with transact.
 */
package app.openid.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IOpenIdService extends IInterface {

    abstract class Stub extends Binder implements IOpenIdService {

        public static IOpenIdService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // queryLocalInterface finds an object only when the binder was created in this process
            // under this descriptor; for a remote binder it yields null and the Proxy path is
            // taken.
            IInterface iInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID");
            if (iInterface != null && iInterface instanceof IOpenIdService) {
                return (IOpenIdService) iInterface;
            }
            return new Proxy(binder);
        }

        public static class Proxy implements IOpenIdService {

            public IBinder remote;

            public Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            /**
             * Writes the descriptor token and then the three strings in the order the service
             * reads them; changing their order or count breaks the call.
             */
            public String getOpenId(String packageName, String signature, String logTag) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.heytap.openid.IOpenID");
                    data.writeString(packageName);
                    data.writeString(signature);
                    data.writeString(logTag);
                    // Flags 0 make the call synchronous, blocking until the reply is filled.
                    remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
                    // Rethrows an exception that the service wrote into the reply, before the
                    // string result is read.
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels come from a pool and are returned in finally, even when
                    // transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
