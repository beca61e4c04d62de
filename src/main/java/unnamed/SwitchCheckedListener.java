package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.CompoundButton;

import com.collection.dalnorio.customview.FunctionView;
import com.collection.dalnorio.customview.PermissionView;

/**
 * Switches of the editor sections; kind says which. Kind 2: the first switch of FunctionView,
 * saved and broadcast with the second one's state. Kind 3: the island permission switch of
 * PermissionView, saved as "aSwitch4"; switching it on asks for whichever of the overlay and
 * notification-listener permissions is still missing.
 */
public final class SwitchCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Object view;
    public final int kind;

    public SwitchCheckedListener(Object view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (kind == 2) {
            FunctionView functionView = (FunctionView) view;
            functionView.switch2Checked = isChecked;
            functionView.saveSwitchValues(isChecked, functionView.switch3Checked);
            return;
        }
        PermissionView permissionView = (PermissionView) view;
        permissionView.prefsEditor.putBoolean("aSwitch4", isChecked).apply();
        if (!isChecked) {
            return;
        }
        if (!PermissionView.hasOverlayPermission(permissionView.context)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + permissionView.context.getPackageName()));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            permissionView.context.startActivity(intent);
        } else if (!PermissionView.isNotificationListenerEnabled(permissionView.context)) {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            permissionView.context.startActivity(intent);
        }
    }
}
