/*
 * Sends index requests across a Binder. performIndex writes the wrapper and the params into a
 * Parcel from v(), passes code 8 with that data to x, and reads an IndexingStatus from the reply
 * with IndexingStatus.CREATOR. The reply is recycled only after the status has been read out of
 * it.
 */
package appindexing;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.icing.z_2;

public final class AppIndexingServiceProxy extends com.google.android.gms.internal.icing.a_2 {

    AppIndexingServiceProxy(IBinder binder) {
        super(binder, "com.google.firebase.appindexing.internal.IAppIndexingService");
    }

    public final IndexingStatus performIndex(j4.d_2 wrapper, IndexableParams params) throws RemoteException {
        Parcel data = v();
        z_2.c(data, wrapper);
        z_2.b(data, params);
        Parcel reply = x(8, data);
        IndexingStatus status = z_2.a(reply, IndexingStatus.CREATOR);
        reply.recycle();
        return status;
    }

}
