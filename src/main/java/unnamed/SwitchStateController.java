/*
 * Drives one launcher quick-switch tile whose kind comes from switchType: 0 is mobile data, 1 is
 * location, and any other value is Wi-Fi. The receiver and systemService fields must already hold
 * objects that match that kind before bindView runs, because every branch casts them. bindView
 * stores the tile's image view, shows the on or off image from the current system state, and
 * starts listening for changes. unbind undoes that listening. onToggle flips Wi-Fi directly but
 * only opens a settings screen for location and data.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import com.mi.launcher.Utilities;
import com.mi.switchwidget.SwitchViewImageView;

public final class SwitchStateController extends ActivityHolder {

    public final int switchType;
    /**
     * Holds a BroadcastDispatchReceiver for Wi-Fi and data, or a SettingsObserver for location; a
     * mismatched object makes the casts below throw ClassCastException.
     */
    public Object receiver;
    /**
     * Cast to WifiManager, LocationManager or ConnectivityManager, according to switchType.
     */
    public Object systemService;

    /**
     * Index 0 is the off image and index 1 the on image, so both entries must exist.
     */
    public int[] imageResIds;
    public SwitchViewImageView switchView;

    public SwitchStateController(Activity activity, int switchType) {
        super(activity);
        this.switchType = switchType;
    }

    /**
     * Every branch returns the inherited title, so the switch type never changes the result.
     */
    @Override
    public final String getTitle() {
        switch (switchType) {
            default:
                return title;

            case 1:
                return title;

            case 0:
                return title;
        }
    }

    @Override
    public final void bindView(SwitchViewImageView view) {
        final Context context = this.context;
        switch (this.switchType) {
            default: {
                switchView = view;
                // Only WIFI_STATE_ENABLED counts as on; the enabling, disabling and unknown states
                // all show the off image.
                boolean wifiEnabled = (((WifiManager) systemService).getWifiState()
                        == WifiManager.WIFI_STATE_ENABLED);
                view.setImageResource(imageResIds[wifiEnabled ? 1 : 0]);
                IntentFilter filter = new IntentFilter();
                filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                // Other apps cannot send to a not-exported receiver, but system broadcasts such as
                // the Wi-Fi state change still arrive.
                ReceiverUtils.register(context,
                        (BroadcastDispatchReceiver) receiver, filter, Context.RECEIVER_NOT_EXPORTED);
                break;
            }
            case 1: {
                switchView = view;
                boolean locationEnabled = false;
                // Any exception from the provider query is swallowed, and the icon then shows off.
                try {
                    locationEnabled = ((LocationManager) systemService)
                            .isProviderEnabled(LocationManager.GPS_PROVIDER);
                } catch (Exception e) {
                }
                view.setImageResource(imageResIds[locationEnabled ? 1 : 0]);
                // Location is tracked by observing the allowed-providers setting rather than a
                // broadcast; false means changes to descendant URIs are not reported.
                context.getContentResolver().registerContentObserver(Settings.Secure.getUriFor
                        (Settings.Secure.LOCATION_PROVIDERS_ALLOWED), false,
                        (SettingsObserver) receiver);
                break;
            }
            case 0: {
                switchView = view;
                boolean dataConnected = false;
                try {
                    // getNetworkInfo returns null on devices with no mobile network; the resulting
                    // exception is caught and printed, and the icon shows off.
                    dataConnected = ((ConnectivityManager) systemService).getNetworkInfo
                            (ConnectivityManager.TYPE_MOBILE).isConnected();
                } catch (Exception e){
                    e.printStackTrace();
                }
                view.setImageResource(imageResIds[dataConnected ? 1 : 0]);
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                ReceiverUtils.register(context,
                        (BroadcastDispatchReceiver) receiver, filter, Context.RECEIVER_NOT_EXPORTED);
                break;
            }
        }
    }

    @Override
    public final void unbind() {
        final Context context = this.context;
        // Each branch undoes the registration made by the matching branch of bindView;
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered.
        switch (this.switchType) {
            default:
                context.unregisterReceiver((BroadcastDispatchReceiver) receiver);
                break;

            case 1:
                SettingsObserver settingsObserver = (SettingsObserver) receiver;
                if (null != settingsObserver) {
                    context.getContentResolver().unregisterContentObserver(settingsObserver);
                }
                break;

            case 0:
                context.unregisterReceiver((BroadcastDispatchReceiver) receiver);
                break;
        }
    }

    @Override
    public final void onToggle() {
        final Context context = this.context;
        switch (this.switchType) {
            default: {
                WifiManager wifiManager = (WifiManager) systemService;
                boolean wifiEnabled = (wifiManager.getWifiState()
                        == WifiManager.WIFI_STATE_ENABLED);
                // toggled records the requested state, 1 for on and 0 for off. For example, while
                // Wi-Fi is still enabling the state is not ENABLED, so this branch requests on and
                // sets toggled to 1.
                if (!wifiEnabled) {
                    toggled = 1;
                    wifiManager.setWifiEnabled(true);
                } else {
                    toggled = 0;
                    wifiManager.setWifiEnabled(false);
                }
                break;
            }
            case 1: {
                // Location is not switched here: the user is sent to the location settings screen.
                // The new-task flag lets the activity start from a context that is not an
                // activity.
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            }
            case 0: {
                // The data roaming settings are tried first; when startActivityForIntent reports
                // failure, the general wireless settings screen opens instead.
                if (!Utilities.startActivityForIntent(context,
                        new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS))) {
                    context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS)
                            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
            }
        }
    }
}
