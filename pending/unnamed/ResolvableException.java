/*
 * Checked exception that wraps a ConnectionResult and, through checkArgument, rejects one whose g
 * is zero or whose h is null.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ResolvableException extends Exception {
    public final ConnectionResult connectionResult;

    public ResolvableException(ConnectionResult connectionResult) {
        boolean valid = true;
        RewardAdCallback.checkArgument("ResolvableConnectionException can only be created with a connection result containing a resolution.", (connectionResult.g == 0 || connectionResult.h == null) ? false : valid);
        this.connectionResult = connectionResult;
    }
}
