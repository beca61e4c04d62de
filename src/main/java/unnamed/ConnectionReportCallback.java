package unnamed;

import com.google.android.gms.common.ConnectionResult;

/** Told the result of connecting to a Google Play services API. */
public interface ConnectionReportCallback {
    void onConnectionResult(ConnectionResult connectionResult);
}
