package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** A Play services client's connection: the callbacks told when connecting fails. */
public class ConnectionHost {
    public final Callbacks callbacks;

    public ConnectionHost(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    /** Told why a connection failed. */
    public interface Callbacks {
        void onConnectionFailed(ConnectionResult result);
    }
}
