package unnamed;

import com.google.android.gms.common.ConnectionResult;

import java.util.Collections;
import java.util.Set;

/**
 * Client of a Google Play services API: after a successful connection it asks for the remote
 * service with its scopes; a failed one goes to its failure listener.
 */
public abstract class GmsServiceClient {
    public FailureListener failureListener;

    public abstract void getRemoteService(Object accountAccessor, Set<?> scopes);

    public Set<?> getScopes() {
        return Collections.emptySet();
    }

    public FailureListener zzl() {
        return failureListener;
    }

    /** Told why connecting failed. */
    public interface FailureListener {
        void onConnectionFailed(ConnectionResult result);
    }
}
