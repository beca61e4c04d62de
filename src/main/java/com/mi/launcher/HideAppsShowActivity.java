package com.mi.launcher;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.AppUtil;

import java.util.ArrayList;

/**
 * Shows the apps the user keeps out of the drawer and lets them change the list. Mode 1001: the
 * hidden apps (stored as "package;" entries); mode 1002: the apps of the private folder (stored
 * as "flattened component;" entries). The button opens the app chooser with the current
 * selection (request 33 for packages, 69 for components; see Folder$2), and its answer is stored
 * here.
 */
public class HideAppsShowActivity extends Activity {
    public static final String EXTRA_MODE = "hide_apps_request_mode";
    /** Whether the screen draws its own background (set by callers before they start it). */
    public static boolean sShowBackground = false;

    private int mRequestMode = 1001;
    private ListView mList;
    private TextView mEmpty;

    public static void startActivity(Activity activity, int mode) {
        Intent intent = new Intent(activity, HideAppsShowActivity.class);
        intent.putExtra(EXTRA_MODE, mode);
        activity.startActivity(intent);
    }

    public static int getRequestMode(HideAppsShowActivity activity) {
        return activity.mRequestMode;
    }

    /** The hidden packages, as stored ("package;" entries). */
    public static String getSelectedPackages(HideAppsShowActivity activity) {
        return SettingData.getHideAppsPkg(activity);
    }

    /** The private folder's apps. */
    public static ArrayList<ComponentName> getSelectedComponents(HideAppsShowActivity activity) {
        return AppUtil.getComponentNameList(SettingData.getCommonPrivateFolderApps(activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequestMode = getIntent().getIntExtra(EXTRA_MODE, 1001);
        setContentView(R.layout.hide_apps_show_activity);
        View root = findViewById(R.id.hide_apps_root);
        if (sShowBackground) {
            root.setBackgroundColor(getResources().getColor(R.color.k_settings_hide_apps_background));
        }
        setTitle(mRequestMode == 1002 ? R.string.k_settings_private_folder_apps : R.string.k_settings_hidden_apps);
        mList = findViewById(R.id.hide_apps_list);
        mEmpty = findViewById(R.id.hide_apps_empty);
        Button edit = findViewById(R.id.hide_apps_edit);
        // The folder's click handler (kind 5) opens the app chooser for this screen's mode.
        edit.setOnClickListener(new Folder$2(5, this));
        showApps();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 33) {
            StringBuilder stored = new StringBuilder();
            ArrayList<String> packages = data.getStringArrayListExtra("intent_key_apps");
            if (packages == null) {
                return;
            }
            for (String pkg : packages) {
                stored.append(pkg).append(';');
            }
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString("pref_hide_apps", stored.toString()).commit();
        } else if (requestCode == 69) {
            // The chooser answers with the components already flattened, each ending in ";".
            String components = data.getStringExtra("intent_key_apps");
            if (components == null) {
                return;
            }
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putString("pref_common_enable_private_folder_apps", components).commit();
        } else {
            return;
        }
        showApps();
    }

    /** Lists the stored apps by label (the package name when the app is gone). */
    private void showApps() {
        ArrayList<String> labels = new ArrayList<>();
        PackageManager pm = getPackageManager();
        if (mRequestMode == 1002) {
            for (ComponentName name : getSelectedComponents(this)) {
                labels.add(labelOf(pm, name.getPackageName()));
            }
        } else {
            for (String pkg : getSelectedPackages(this).split(";")) {
                if (!pkg.isEmpty()) {
                    labels.add(labelOf(pm, pkg));
                }
            }
        }
        mList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        mEmpty.setVisibility(labels.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private static String labelOf(PackageManager pm, String pkg) {
        try {
            ApplicationInfo info = pm.getApplicationInfo(pkg, 0);
            return String.valueOf(pm.getApplicationLabel(info));
        } catch (PackageManager.NameNotFoundException e) {
            return pkg;
        }
    }
}
