/*
 * Inflates a permission row whose switch is restored from key aSwitch4 in the "PermissionSwitch"
 * preferences, with changes handed to a listener built with this view; the editor is kept in a
 * field for later writes. Two static helpers answer permission questions without touching view
 * state. hasOverlayPermission picks one of three checks by API level.
 * isNotificationListenerEnabled scans the secure setting that lists enabled notification listeners
 * for this app's package.
 */
package com.collection.dalnorio.customview;

import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.mi.launcher.cool.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import unnamed.SwitchCheckedListener;

public class PermissionView extends SectionView {

    public static final int DEFAULT_FLAG = 0;
    public final SwitchMaterial permissionSwitch;
    public final LinearLayout permissionLayout;
    public final SharedPreferences.Editor prefsEditor;
    public final Context context;

    public PermissionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.edititem_permission, this, true);

        ImageView iv = findViewById(R.id.iv_permission);
        permissionLayout = findViewById(R.id.ll_permission);
        permissionSwitch = findViewById(R.id.switch_4);

        SharedPreferences prefs = context.getSharedPreferences("PermissionSwitch", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();

        boolean savedSwitchState = prefs.getBoolean("aSwitch4", false);
        permissionSwitch.setChecked(savedSwitchState); // 恢复开关状态

        // 监听开关状态变化
        permissionSwitch.setOnCheckedChangeListener(new SwitchCheckedListener(this, 3));
    }

    public static boolean hasOverlayPermission(Context context) {
        int sdk = Build.VERSION.SDK_INT;
        // Below API 23 the int-based checkOp is reached through reflection: the service name and
        // MODE_ALLOWED are read from fields, then checkOp is invoked, and any reflection failure
        // ends in false.
        if (sdk < Build.VERSION_CODES.M) {// 23
            try {
                Class cls = Class.forName("android.content.Context");
                Field declaredField = cls.getDeclaredField("APP_OPS_SERVICE");
                declaredField.setAccessible(true);
                // APP_OPS_SERVICE is a static field, so the object passed to get is ignored as the
                // receiver; the same holds for MODE_ALLOWED below.
                Object obj = declaredField.get(cls);
                if (!(obj instanceof String)) {
                    return false;
                }
                String serviceName = (String) obj;
                obj = cls.getMethod("getSystemService", String.class).invoke(context, serviceName);
                cls = Class.forName("android.app.AppOpsManager");
                Field declaredField2 = cls.getDeclaredField("MODE_ALLOWED");
                declaredField2.setAccessible(true);
                Method checkOp = cls.getMethod("checkOp", int.class, int.class, String.class);
                // 24: OP_SYSTEM_ALERT_WINDOW
                int result = (Integer) checkOp.invoke(obj, 24, Binder.getCallingUid(), context.getPackageName());
                return result == declaredField2.getInt(cls);
            } catch (Exception ignore) {

            }
            return false;
        } else {
            // API 23 to 25 use the public Settings.canDrawOverlays check directly.
            if (sdk < Build.VERSION_CODES.O) {// 26
                return Settings.canDrawOverlays(context);
            } else {
                // From API 26 the op is checked by its string name with checkOpNoThrow, which
                // returns a mode instead of throwing; a missing service counts as not granted.
                AppOpsManager appOpsMgr = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
                if (appOpsMgr == null)
                    return false;
                int mode = appOpsMgr.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(), context.getPackageName());
                // Only MODE_ALLOWED counts as granted; MODE_IGNORED is denied.
                return mode == AppOpsManager.MODE_ALLOWED;
            }
        }
    }

    public static boolean isNotificationListenerEnabled(Context context) {
        String pkgName = context.getPackageName();
        // The setting is a colon-separated list of flattened component names, such as "a/.X:b/.Y",
        // which yields two entries; a null or empty value means nothing is enabled and the method
        // returns false.
        final String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (!TextUtils.isEmpty(flat)) {
            final String[] names = flat.split(":");
            for (int i = 0; i < names.length; i++) {
                final ComponentName cn = ComponentName.unflattenFromString(names[i]);
                // Entries that fail to unflatten are skipped, and a package match alone is enough,
                // whichever service class of this app is listed.
                if (cn != null) {
                    if (TextUtils.equals(pkgName, cn.getPackageName())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

}
