/*
 * Confirms and applies an icon theme that lives in another package. onCreate reads the theme
 * package and display name from the launching intent, falls back to the installed app's label, and
 * shows a confirm/cancel dialog. applyThemeAndFinish stores the name and package in SettingData
 * and broadcasts the package to this app's own receivers. When the theme declares a wallpaper, it
 * also hands that wallpaper to a background task. The two fields are the only state passed from
 * the dialog step to the apply step, so onCreate must run first.
 */
package com.mi.launcher.theme;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;

import com.mi.launcher.LauncherApplication;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;

import unnamed.BackgroundExecutor;
import unnamed.DialogBuilder;
import unnamed.DialogClickListener2;
import unnamed.DialogParams;
import unnamed.DialogThemeUtil;
import unnamed.ThemeWallpaperTask;

public class IconThemeApplyActivity extends Activity {
    private String mPackageName;
    private String mAppName;

    /**
     * Finishes with RESULT_OK even when no package was given, in which case nothing is stored or
     * sent. The apply work is posted to a Handler on the calling thread's looper, so it runs only
     * after setResult and finish have returned, and it still uses the finishing activity as its
     * Context.
     */
    public static void applyThemeAndFinish(final IconThemeApplyActivity activity) {
        if (activity.mPackageName != null) {
            Handler handler = new Handler();
            handler.post(new Runnable() {
                @Override
                public void run() {
                    SettingData.setThemeAppName(activity, getThemeAppName(activity));
                    SettingData.setThemePackageName(activity, getThemePackageName(activity));
                    // The running launcher redraws its icons with the theme it is told of.
                    activity.sendBroadcast(new Intent(activity.getPackageName() + ".ACTION_APPLY_THEME")
                            .setPackage(activity.getPackageName())
                            .putExtra("EXTRA_THEME_PKG", getThemePackageName(activity)));

                    // The wallpaper is found in two steps: the theme's string resource
                    // theme_wallpaper holds a drawable name, which is then resolved in the same
                    // package. getIdentifier returns 0 for a missing resource, hence both > 0
                    // checks.
                    String pkgName = getThemePackageName(activity);
                    try {
                        // Throws NameNotFoundException if the theme package is missing; the catch
                        // only logs it, after the settings and broadcast are already done.
                        Context themeContext = activity.createPackageContext(pkgName, Context.CONTEXT_IGNORE_SECURITY);
                        Resources res = themeContext.getResources();
                        int wpNameId = res.getIdentifier("theme_wallpaper", "string", pkgName);
                        if (wpNameId > 0) {
                            String wpName = res.getString(wpNameId);
                            int id = res.getIdentifier(wpName, "drawable", pkgName);
                            if (id > 0) {
                                // The task gets the application context rather than the activity,
                                // which has already been asked to finish.
                                Context context = LauncherApplication.getContext();
                                BackgroundExecutor.execute(new ThemeWallpaperTask(id, context, res));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }

        activity.setResult(RESULT_OK);
        activity.finish();
    }

    public static String getThemeAppName(IconThemeApplyActivity activity) {
        return activity.mAppName;
    }

    public static String getThemePackageName(IconThemeApplyActivity activity) {
        return activity.mPackageName;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            mPackageName = intent.getStringExtra(
                    "com.mi.launcher.theme.EXTRA_PKG");
            String appName = intent.getStringExtra(
                    "com.mi.launcher.theme.EXTRA_NAME");
            // The style extra is read but not used
            intent.getStringExtra(
                    "com.mi.launcher.theme.EXTRA_STYLE");

            // The label is looked up only when the intent carries no name; an unknown package is
            // logged and leaves appName null.
            if (appName == null && mPackageName != null) {
                PackageManager pm = getPackageManager();

                try {
                    ApplicationInfo info = pm.getApplicationInfo(mPackageName,
                            PackageManager.GET_META_DATA);
                    appName = pm.getApplicationLabel(info).toString();
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            }
            // Non-null from here on, so the dialog message has a name to format; if the intent
            // itself was null, both fields stay null.
            mAppName = appName != null ? appName : "";
        }

        DialogBuilder builder = new DialogBuilder(this,
                DialogThemeUtil.getDialogTheme(this));
        builder.setTitle(R.string.icon_theme_apply_dialog_title);
        String msg = getString(R.string.icon_theme_apply_dialog_msg, mAppName);
        DialogParams p = builder.params;
        p.message = msg;
        // Cancelling finishes without setting a result, so the caller receives RESULT_CANCELED.
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setPositiveButton(R.string.confirm,
                new DialogClickListener2(4, this));
        builder.show();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
}
