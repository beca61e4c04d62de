/*
 * Hosts the launcher's preference screens. onCreate picks a top-level fragment from the
 * "fragment_title" extra and places it under the SETTINGS_FRAGMENT tag. Nested screens opened
 * through onPreferenceStartFragment replace it under the same tag and go onto the back stack.
 * Back, the dispatcher callback and the home button each pop that stack or finish the activity.
 * Static helpers launch this activity and system settings screens, read the default launcher's
 * label, put preferences behind a premium check and set up the action bar of PreferenceScreen
 * dialogs.
 */
package com.mi.launcher.setting.pref;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ironsource.mediationsdk.IronSource;
import com.mi.launcher.HideAppsShowActivity;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.setting.fragment.DesktopPreFragment;
import com.mi.launcher.setting.fragment.DrawerPreFragment;
import com.mi.launcher.setting.fragment.GesturePreFragment;
import com.mi.launcher.setting.fragment.LauncherSettingFragment;
import com.mi.launcher.setting.fragment.NotificationPreFragment;
import com.mi.launcher.setting.fragment.SettingPreFragment;
import com.mi.launcher.setting.fragment.SidebarInLauncherPreFragment;
import com.mi.launcher.util.AppUtil;
import com.mi.prime.PrimeActivity;

import java.util.List;

import unnamed.ActivityHooks;
import unnamed.AdLifecycleHelper;
import unnamed.AdManager;
import unnamed.BackPressedCallback;
import unnamed.ConfigSeekBarListener;
import unnamed.ImagePickerContract;
import unnamed.ThemeHelper;
import unnamed.WindowUtils;

public class SettingsActivity extends AppCompatActivity implements PreferenceFragment.OnPreferenceStartFragmentCallback {
    /**
     * Set in onCreate from the stored color mode. It picks the dark theme before super.onCreate
     * and darkens the system bars after the layout is set.
     */
    private boolean isDarkMode;
    public ActivityResultLauncher imagePicker;
    private Toolbar mToolbar;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Read from the intent in onCreate. getStringExtra yields null when the extra is absent, which
     * TextUtils.equals handles by matching nothing and so selecting the main settings.
     */
    private String mFragmentTitle = "";
    private SettingPreFragment topLevelPreferences = null;

    /**
     * Registered with the back dispatcher as the first step of onCreate. It repeats onBackPressed:
     * pop one nested screen if any, else finish.
     */
    private final BackPressedCallback mPredictiveBackCallback = new BackPressedCallback(true) {
        @Override
        public final void handleOnBackPressed() {
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            } else {
                SettingsActivity.this.finish();
            }
        }
    };

    /**
     * Returns the label of the first HOME activity in homePackageName, or in fallbackPackageName
     * when the first is empty. It returns null when both are empty, nothing matches or the lookup
     * keeps failing. setPackage records that the fallback is already in use.
     */
    public static String getDefaultLauncherTitle(Context context, String homePackageName, String fallbackPackageName) {
        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_HOME);
        boolean setPackage = false;
        if (!TextUtils.isEmpty(homePackageName)) {
            intent.setPackage(homePackageName);
        }
        if (intent.getPackage() == null) {
            setPackage = true;
            if (!TextUtils.isEmpty(fallbackPackageName)) {
                intent.setPackage(fallbackPackageName);
            }
        }
        if (intent.getPackage() == null) {
            return null;
        }

        PackageManager packageManager = null;
        List<ResolveInfo> queryIntentActivities = null;
        try {
            packageManager = context.getPackageManager();
            queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
        } catch (Exception e) { /* ignore */ }

        // Retry after a failed query. With home "a" and fallback "b", a failed query on "a" is
        // repeated on "b". When "b" was already in use, the same query is simply run again.
        if (packageManager == null || queryIntentActivities == null) {
            if (!setPackage) {
                if (TextUtils.isEmpty(fallbackPackageName)) {
                    return null;
                }
                intent.setPackage(fallbackPackageName);
            }
            try {
                packageManager = context.getPackageManager();
                queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
            } catch (Exception e) { /* ignore */ }
        }

        // The label is loaded through the same PackageManager that produced the match.
        if (queryIntentActivities != null && queryIntentActivities.size() > 0) {
            return queryIntentActivities.get(0).activityInfo.loadLabel(packageManager).toString();
        }
        return null;
    }

    /**
     * Gives a nested PreferenceScreen's dialog an up arrow that dismisses it, and strips the
     * list's side padding and dividers. getDialog() must already return a dialog, or the first
     * line throws.
     */
    public static void initDialogActionBar(final PreferenceScreen preferenceScreen) {
        ActionBar actionBar = preferenceScreen.getDialog().getActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        final Dialog dialog = preferenceScreen.getDialog();
        ListView listView = (ListView) dialog.findViewById(android.R.id.list);
        if (listView != null) {
            listView.setPadding(0, listView.getPaddingTop(), 0, listView.getPaddingBottom());
            listView.setDividerHeight(0);
        }

        View homeView = dialog.findViewById(android.R.id.home);
        if (homeView != null) {
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    dialog.dismiss();
                }
            };
            // The dismiss listener goes on the widest container found. If home's parent is a
            // FrameLayout inside a LinearLayout, the LinearLayout gets it; otherwise that
            // FrameLayout gets it; with any other parent, the home view itself gets it.
            ViewParent parent = homeView.getParent();
            if (parent instanceof FrameLayout) {
                ViewGroup grandParent = (ViewGroup) parent.getParent();
                if (grandParent instanceof LinearLayout) {
                    ((LinearLayout) grandParent).setOnClickListener(onClickListener);
                } else {
                    ((FrameLayout) parent).setOnClickListener(onClickListener);
                }
            } else {
                homeView.setOnClickListener(onClickListener);
            }
        }
    }

    /**
     * Compares the current HOME handler's label with this app's name. When the resolved package is
     * "android", the "no default selected" text is used, so the result is false in that case.
     * Otherwise the label comes from getDefaultLauncherTitle.
     */
    public static boolean isDefaultKKLauncher(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        ResolveInfo resolveInfo = context.getPackageManager().resolveActivity(intent, 0);
        String homeLabel = null;
        if (resolveInfo.activityInfo.packageName.equals("android")) {
            homeLabel = context.getResources().getString(R.string.more_no_default_selected);
        } else {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            homeLabel = getDefaultLauncherTitle(context, activityInfo.applicationInfo.packageName, activityInfo.packageName);
        }
        if (context.getResources().getString(R.string.application_name).equals(homeLabel)) {
            return true;
        }
        return false;
    }

    /**
     * Wraps whatever listener the preference holds at call time, so it must run after that
     * listener is set; a listener set later replaces the wrapper.
     */
    public static void setupPrimePreferenceClick(final Activity activity, Preference preference) {
        if (preference == null) {
            return;
        }

        // Plain preferences get a click wrapper. When requirePrime is true the click is consumed.
        // Otherwise a missing original listener also counts as consumed, and only an original that
        // returns false yields false.
        if (!(preference instanceof android.preference.CheckBoxPreference) && !(preference instanceof DialogPreference)) {
            final Preference.OnPreferenceClickListener onPreferenceClickListener = preference.getOnPreferenceClickListener();
            preference.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                @Override
                public final boolean onPreferenceClick(Preference preference2) {
                    preference2.getKey();
                    if (AdLifecycleHelper.requirePrime(activity) || onPreferenceClickListener == null || onPreferenceClickListener.onPreferenceClick(preference2)) {
                        return true;
                    }
                    return false;
                }
            });
            return;
        }

        // Checkbox and dialog preferences show the premium summary instead. When requirePrime is
        // true the change is vetoed by returning false; otherwise the original listener decides,
        // or the change is accepted.
        preference.setSummary(R.string.pref_premium_summary);
        final Preference.OnPreferenceChangeListener onPreferenceChangeListener = preference.getOnPreferenceChangeListener();
        preference.setOnPreferenceChangeListener(new Preference.OnPreferenceChangeListener() {
            @Override
            public final boolean onPreferenceChange(Preference preference2, Object obj) {
                preference2.getKey();
                if (AdLifecycleHelper.requirePrime(activity)) {
                    return false;
                }
                if (onPreferenceChangeListener != null) {
                    return onPreferenceChangeListener.onPreferenceChange(preference2, obj);
                }
                return true;
            }
        });
    }

    /**
     * When the first launch throws, it is retried with FLAG_ACTIVITY_NEW_TASK, which a
     * non-activity context needs. A second failure is ignored.
     */
    public static void startActivity(Context context, String fragmentTitle) {
        Intent intent = new Intent(context, SettingsActivity.class);
        // onCreate reads this extra: "Draw", "Desktop", "Sidebar", "gueture" and "counter" select
        // their sections, and any other value selects the main settings.
        intent.putExtra("fragment_title", fragmentTitle);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
            } catch (Exception e2) {
            }
        }
    }

    /**
     * On the exact brand "Xiaomi", an explicit settings component is tried first. Every other
     * brand uses the generic all-applications action. A failed launch is ignored.
     */
    public static void startApplicationManagerActivity(AppCompatActivity activity) {
        Intent intent;
        if (TextUtils.equals(Build.BRAND, "Xiaomi")) {
            intent = new Intent();
            intent.setComponent(new ComponentName("com.android.settings",
                    "com.android.settings.applications.ManageApplicationsActivity"));
            // No matching activity means the explicit component is unavailable, so the generic
            // action is used instead.
            if (activity.getPackageManager().queryIntentActivities(intent, 1).size() <= 0) {
                intent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
            }
        } else {
            intent = new Intent(Settings.ACTION_MANAGE_ALL_APPLICATIONS_SETTINGS);
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Xiaomi devices on API 24 or later get a security-center component, and all others the
     * settings data-usage component. Neither path has a fallback, so a missing component leaves
     * the failed launch silently ignored.
     */
    public static void startDataUsageActivity(AppCompatActivity activity) {
        Intent intent = new Intent();
        if (Build.BRAND.equals("Xiaomi") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setComponent(new ComponentName("com.miui.securitycenter",
                    "com.miui.networkassistant.ui.activity.TrafficSortedActivity"));
        } else {
            intent.setComponent(new ComponentName("com.android.settings",
                    "com.android.settings.Settings$DataUsageSummaryActivity"));
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result but RESULT_OK is dropped. Request 2 goes to whichever fragment
        // currently holds the SETTINGS_FRAGMENT tag.
        if (resultCode == RESULT_OK) {
            if (requestCode == 2) {
                Fragment settingsFragment = getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT");
                if (settingsFragment != null) {
                    settingsFragment.onActivityResult(requestCode, resultCode, data);
                }
            } else if (requestCode == 1101) {
                // The static flag is set before the hidden-apps screen is launched, with its own
                // request code.
                HideAppsShowActivity.sShowBackground = true;
                HideAppsShowActivity.startActivity(this, 1001);
            } else if (requestCode == 1102) {
                startActivity(new Intent(this, CommonSecurityAndPrivacyPrefActivity.class));
            }
        }
    }

    @Override
    public final void onBackPressed() {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStackImmediate();
        } else {
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        getOnBackPressedDispatcher().addCallback(this, mPredictiveBackCallback);
        if (TextUtils.equals("dark", SettingData.getColorMode(this))) {
            setTheme(R.style.SettingsDarkTheme);
            this.isDarkMode = true;
        } else {
            this.isDarkMode = false;
        }
        ActivityHooks.instance.attach(this);
        ThemeHelper.apply(this);
        super.onCreate(bundle);
        setContentView(R.layout.appearence_settings_activity);
        if (this.isDarkMode) {
            WindowUtils.setDarkBars(this, true);
        }
        View rootView = findViewById(R.id.root_view);
        if (rootView != null) {
            WindowUtils.applyInsets(rootView, true);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.mToolbar = toolbar;
        setSupportActionBar(toolbar);
        Intent intent = getIntent();
        if (intent != null) {
            this.mFragmentTitle = intent.getStringExtra("fragment_title");
        }
        // Only the "Draw" branch sets a title here. Every other top-level fragment leaves the
        // title unchanged at this point.
        if (TextUtils.equals(this.mFragmentTitle, "Draw")) {
            this.topLevelPreferences = new DrawerPreFragment();
            super.setTitle(getResources().getString(R.string.pref_drawer_title));
        } else if (TextUtils.equals(this.mFragmentTitle, "Desktop")) {
            this.topLevelPreferences = new DesktopPreFragment();
        } else if (TextUtils.equals(this.mFragmentTitle, "Sidebar")) {
            this.topLevelPreferences = new SidebarInLauncherPreFragment();
        } else if (TextUtils.equals(this.mFragmentTitle, "gueture")) {
            this.topLevelPreferences = new GesturePreFragment();
        } else if (TextUtils.equals(this.mFragmentTitle, "counter")) {
            this.topLevelPreferences = new NotificationPreFragment();
        } else {
            this.topLevelPreferences = new LauncherSettingFragment();
            // Opening the main settings also shows either the premium screen or a premium dialog
            // over the decor view. The choice comes from shouldShowPrime with its counter key.
            if (AdLifecycleHelper.shouldShowPrime(this, "pref_setting_show_prime_times")) {
                PrimeActivity.launch(this);
            } else {
                AppUtil.showPremiumDialog(this, "setting", (ViewGroup) getWindow().getDecorView());
            }
        }
        // The tag is what onActivityResult, the back-stack listener and the home handling use to
        // find the current screen.
        getFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, this.topLevelPreferences, "SETTINGS_FRAGMENT").commit();
        getFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public final void onBackStackChanged() {
                // The cast assumes every fragment placed under the tag is a non-null
                // SettingPreFragment; any other fragment there would throw when the back stack
                // changes.
                SettingsActivity.this.setActionBarTitle(((SettingPreFragment) getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT")).getTitle());
            }
        });
        AdLifecycleHelper.onSettingsCreated(this);
        // registerForActivityResult has to run before the activity is started, which is why it
        // sits in onCreate.
        this.imagePicker = registerForActivityResult(new ImagePickerContract(), new ConfigSeekBarListener(10, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            if (getFragmentManager().getBackStackEntryCount() == 0 && !(getFragmentManager().findFragmentByTag("SETTINGS_FRAGMENT") instanceof LauncherSettingFragment) && !TextUtils.equals("Draw", this.mFragmentTitle) && !TextUtils.equals("Desktop", this.mFragmentTitle) && !TextUtils.equals("gueture", this.mFragmentTitle) && !TextUtils.equals("counter", this.mFragmentTitle) && !TextUtils.equals("Sidebar", this.mFragmentTitle)) {
                LauncherSettingFragment launcherSettingFragment = new LauncherSettingFragment();
                getFragmentManager().beginTransaction().replace(R.id.fragment_container, launcherSettingFragment, "SETTINGS_FRAGMENT").commitAllowingStateLoss();
                setActionBarTitle(launcherSettingFragment.getTitle());
                return true;
            }
            FragmentManager fragmentManager = getFragmentManager();
            if (fragmentManager.getBackStackEntryCount() > 0) {
                fragmentManager.popBackStackImmediate();
            } else {
                finish();
            }
        }
        // Even after home is handled above, the result of the superclass call is what gets
        // returned.
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        // The ad SDK lifecycle calls are skipped entirely while ad-free.
        super.onPause();
        if (AdManager.isAdFree()) {
            return;
        }
        IronSource.onPause(this);
    }

    @Override
    public final boolean onPreferenceStartFragment(PreferenceFragment preferenceFragment, Preference preference) {
        String fragment = preference.getFragment();
        Bundle extras = preference.getExtras();
        int titleRes = preference.getTitleRes();
        CharSequence title = preference.getTitle();
        // The resource title is written first and the plain title afterwards under the same key,
        // so the plain title wins whenever it is non-null.
        if (titleRes != 0) {
            extras.putString(":android:show_fragment_title", getString(titleRes));
        }
        if (title != null) {
            extras.putString(":android:show_fragment_title", title.toString());
        }
        Fragment fragmentInstance = Fragment.instantiate(this, fragment, extras);
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragmentInstance, "SETTINGS_FRAGMENT");
        // The entry is added to the back stack, so Back returns to the previous screen.
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).addToBackStack(null).commit();
        return true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The helper runs on every resume, before the ad-free check can return early.
        AdLifecycleHelper.onSettingsResumed(this);
        if (AdManager.isAdFree()) {
            return;
        }
        IronSource.onResume(this);
    }

    /**
     * Does nothing until onCreate has stored the toolbar. The back-stack listener and the home
     * handling both call it.
     */
    public final void setActionBarTitle(String title) {
        Toolbar toolbar = this.mToolbar;
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }
}
