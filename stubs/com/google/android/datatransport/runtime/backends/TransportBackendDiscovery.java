// Stands in for Google's datatransport TransportBackendDiscovery service (transport-runtime,
// served only on Google's Maven): an empty service whose manifest meta-data lists the backends.
package com.google.android.datatransport.runtime.backends;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TransportBackendDiscovery extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
