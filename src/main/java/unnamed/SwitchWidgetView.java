package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mi.launcher.LauncherKKWidgetHostView;
import com.mi.launcher.cool.R;

/**
 * The switches widget (8089): Wi-Fi, Bluetooth and auto-rotate, each lit when on; a tap opens the
 * system setting that changes it. It redraws when its receiver hears the switch-update broadcast.
 */
public class SwitchWidgetView extends LauncherKKWidgetHostView {
    public static final String ACTION_UPDATE = "com.mi.switchwidget.ACTION_SWITCH_WIDGET_UPDATE";
    public int widgetId;
    public ActionReceiver receiver;
    public ViewGroup switchGroup;

    public SwitchWidgetView(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return getContext().getString(R.string.kk_switch_widget);
    }

    /** Wires the switches (after the group layout was inflated) and shows their states. */
    public void init() {
        bind(R.id.switch_widget_wifi, Settings.ACTION_WIFI_SETTINGS);
        bind(R.id.switch_widget_bluetooth, Settings.ACTION_BLUETOOTH_SETTINGS);
        bind(R.id.switch_widget_rotate, Settings.ACTION_DISPLAY_SETTINGS);
        refresh();
    }

    private void bind(int id, String action) {
        View view = switchGroup.findViewById(id);
        if (view == null) return;
        view.setOnClickListener(v -> {
            try {
                getContext().startActivity(new Intent(action).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (RuntimeException e) {
                // no settings screen for it
            }
        });
    }

    /** Lights each switch that is on. */
    public void refresh() {
        Context context = getContext();
        boolean wifi = false;
        try {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            wifi = wm != null && wm.isWifiEnabled();
        } catch (RuntimeException ignored) {
            // no Wi-Fi on this device
        }
        boolean bluetooth = false;
        try {
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            bluetooth = adapter != null && adapter.isEnabled();
        } catch (RuntimeException ignored) {
            // no permission to read the Bluetooth state
        }
        boolean rotate = Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
        show(R.id.switch_widget_wifi, wifi);
        show(R.id.switch_widget_bluetooth, bluetooth);
        show(R.id.switch_widget_rotate, rotate);
    }

    private void show(int id, boolean on) {
        View view = switchGroup == null ? null : switchGroup.findViewById(id);
        if (view instanceof ImageView) {
            view.setAlpha(on ? 1f : 0.4f);
            view.setSelected(on);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (receiver != null) {
            getContext().registerReceiver(receiver, new IntentFilter(ACTION_UPDATE));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (receiver != null) {
            try {
                getContext().unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // was not registered
            }
        }
        super.onDetachedFromWindow();
    }
}
