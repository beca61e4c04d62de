/*
 * GMS client for the ClientTelemetry API whose constructor only forwards its context, API spec,
 * settings and listener to GmsClient.
 */
package unnamed;

import android.content.Context;

public final class TelemetryClient extends GmsClient {
    public static final ApiSpec API = new ApiSpec(
            "ClientTelemetry.API",
            new ClientBuilder(),
            new MutablePolicy(13)
    );

    public TelemetryClient(Context context, ApiSpec apiSpec, ClientSettings clientSettings, ClientListener clientListener) {
        super(context, apiSpec, clientSettings, clientListener);
    }
}
