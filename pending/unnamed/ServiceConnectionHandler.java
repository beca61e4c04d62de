/*
 * Finishes or fails a GmsClient service connection. completeConnection checks the binder's
 * interface descriptor against the client's service descriptor and builds the service interface,
 * then notifies connection callbacks with the connection hint. handleConnectionFailure forwards a
 * failure result to the zzl listener when one exists and then to the client.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;

public final class ServiceConnectionHandler extends GmsCallbackProxy {
  public final IBinder binder;
  public final GmsClient service;

  public ServiceConnectionHandler(GmsClient service, int statusCode, IBinder binder, Bundle extras) {
    super(service, statusCode, extras);
    this.service = service;
    this.binder = binder;
  }

  @Override
  public final void handleConnectionFailure(ConnectionResult result) {
    if (service.zzl() != null) {
      service.zzl().onConnectionFailed(result);
    }
    service.onConnectionFailed(result);
  }

  @Override
  public final boolean completeConnection() {
    String interfaceDescriptor;
    try {
      GmsPreconditions.checkNotNull(binder);
      interfaceDescriptor = binder.getInterfaceDescriptor();
      // A descriptor mismatch, or a RemoteException while reading it, ends the attempt with false.
      if (!service.getServiceDescriptor().equals(interfaceDescriptor)) {
        int len1 = String.valueOf(service.getServiceDescriptor()).length();
        int len2 = String.valueOf(interfaceDescriptor).length();
        new StringBuilder(len1 + 34 + len2);
        return false;
      }
    } catch (RemoteException ex) {
      return false;
    }
    IInterface iface = service.createServiceInterface(binder);
    // The interface must also pass zze(2, 4, iface) or zze(3, 4, iface), and either one succeeding
    // is enough.
    if (iface == null
        || (!service.zze(2, 4, iface) && !service.zze(3, 4, iface))) {
      return false;
    }
    service.zzn(null);
    GmsConnectionCallbacks connectionCallbacks = service.zzk();
    Bundle extras = service.getConnectionHint();
    if (connectionCallbacks != null) {
      service.zzk().onConnected(extras);
    }
    return true;
  }
}
