/*
 * A Binder that is its own IResultReceiver binder; onTransact answers interface queries, reads
 * transaction code 1 and passes every other code to Binder.
 */
package unnamed;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public final class ServiceStub extends Binder implements IResultReceiver {
    public static final int TRANSACTION_NONE = 0;

    @Override
    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        String str = DESCRIPTOR;
        // 1 to 16777215 is the user call range (FIRST_CALL_TRANSACTION to LAST_CALL_TRANSACTION),
        // so only those codes must start with this interface's descriptor.
        if (i >= 1 && i <= 16777215) {
            parcel.enforceInterface(str);
        }
        // 1598968902 is IBinder.INTERFACE_TRANSACTION; replying with the descriptor lets a caller
        // check which interface this binder implements.
        if (i == 1598968902) {
            parcel2.writeString(str);
            return true;
        } else if (i != 1) {
            return super.onTransact(i, parcel, parcel2, i2);
        } else {
            // Code 1 reads an int, then a Bundle that is present only if the next flag int is
            // nonzero.
            parcel.readInt();
            Bundle bundle;
            Parcelable.Creator creator = Bundle.CREATOR;
            bundle = parcel.readInt() != 0 ? (Bundle) creator.createFromParcel(parcel) : null;
            return true;
        }
    }
}
