/*
 * Builds the launcher's main settings screen from R.xml.preference_headers. In onCreate it looks
 * up entries by key and attaches click or change listeners, many of them from sibling fragment
 * classes selected by a mode number. For non-prime users it gives pro-only entries the pro layout,
 * and it drops the remove-ad entry for prime users. onResume refreshes the default-launcher
 * checkbox only while isUpdataDefaultLauncherSummarry is set; that flag starts true, is cleared
 * after each refresh, and is set again through resetDefaultLauncherSummary. Each resume may also
 * launch BringToFrontActivity, throttled by the current timestamp.
 */
package com.mi.launcher.setting.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.ListView;

import com.midelor.launcherguide.BringToFrontActivity;
import com.mi.launcher.cool.R;
import com.mi.launcher.setting.pref.CheckBoxPreference;
import com.mi.launcher.setting.pref.CommonSecurityAndPrivacyPrefActivity;
import com.mi.launcher.setting.pref.SettingsActivity;
import com.mi.launcher.util.AppUtil;
import com.mi.launcher.util.Slog;

import unnamed.Analytics;
import unnamed.DynamicHolder;
import unnamed.WindowUtils;

public class LauncherSettingFragment extends SettingPreFragment
{
    public static final int DEFAULT_INDEX = 0;
    /**
     * True at start so the first onResume computes the summary; cleared after each refresh so
     * later resumes skip that work.
     */
    private boolean isUpdataDefaultLauncherSummarry = true;
    private CheckBoxPreference pref_set_default_launcher;
    /**
     * Time in milliseconds of the last BringToFrontActivity launch. Starting at 0 means the first
     * resume always passes the one-second check.
     */
    long current = 0;

    @Override
    public final String getTitle()
    {
        return getResources().getString(R.string.kk_setting);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code or a cancelled result is ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1102)
        {
            getActivity().startActivity(new Intent(getActivity(), CommonSecurityAndPrivacyPrefActivity.class));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preference_headers);
        AppUtil.isInstalledPackage(getActivity(), "launcher.prime.test");
        // Read once here and reused by the pro-layout checks below. The remove-ad branch queries
        // prime status again.
        boolean isPrimeUser = AppUtil.isPrimeUser(getActivity());

        pref_set_default_launcher = (CheckBoxPreference) findPreference("pref_set_default_launcher");
        if (pref_set_default_launcher != null)
        {
            pref_set_default_launcher.setOnPreferenceChangeListener(new ThemePreFragment$4(this, 5));
        }

        Preference sys = findPreference("sys_setting");
        if (sys != null)
        {
            sys.setOnPreferenceClickListener(new LauncherSettingFragment$4(this, 0));
        }

        // Any exception from finding or removing the sidebar entry is swallowed, so the rest of
        // the screen is still set up; the entry may then stay visible.
        if (WindowUtils.sidebarDisabled)
        {
            try
            {
                Preference sidebar = findPreference("sidebar");
                if (sidebar != null)
                {
                    getPreferenceScreen().removePreference(sidebar);
                }
            }
            catch (Exception e)
            {

            }
        }

        Preference iconShape = findPreference("pref_enable_icon_shape");
        if (iconShape != null)
        {
            iconShape.setOnPreferenceClickListener(new LauncherSettingFragment$5(this, 0));
        }

        Preference preference_commonSecurityAndPrivacy = findPreference("pref_common_security_and_privacy");
        // Non-prime users only get the pro layout, but the click listener below is attached for
        // everyone.
        if (preference_commonSecurityAndPrivacy != null && !isPrimeUser)
        {
            preference_commonSecurityAndPrivacy.setLayoutResource(R.layout.preference_layout_pro);
        }
        if (preference_commonSecurityAndPrivacy != null)
        {
            preference_commonSecurityAndPrivacy.setOnPreferenceClickListener(new ThemePreFragment$3(2, this));
        }

        Preference preference_pref_rate = findPreference("pref_rate");
        if (preference_pref_rate != null)
        {
            preference_pref_rate.setOnPreferenceClickListener(new DockPreFragment$1(this, 2));
        }

        Preference remove_ad = (Preference) findPreference("remove_ad");
        if (remove_ad != null)
        {
            // Prime users lose the entry entirely. Everyone else gets the mode-1 listener, which
            // leads to the prime upgrade flow.
            if (AppUtil.isPrimeUser(getActivity()))
            {
                getPreferenceScreen().removePreference(remove_ad);
            }
            else
            {
                remove_ad.setOnPreferenceClickListener(new LauncherSettingFragment$4(this, 1));
            }
        }

        Preference colorMode = (PreferenceScreen) findPreference("color_mode");
        // Prime users keep the entry's default behaviour with no listener. Non-prime users get the
        // pro layout plus the pro-feature click handler.
        if (colorMode != null && !isPrimeUser)
        {
            colorMode.setLayoutResource(R.layout.preference_layout_pro);
            colorMode.setOnPreferenceClickListener(new LauncherSettingFragment$5(this, 1));
        }

        Preference counter = (PreferenceScreen) findPreference("counter");
        // Only the layout changes here; no listener is attached.
        if (counter != null && !isPrimeUser)
        {
            counter.setLayoutResource(R.layout.preference_layout_pro);
        }

        Preference gesture = (PreferenceScreen) findPreference("gesture");
        if (gesture != null && !isPrimeUser)
        {
            gesture.setLayoutResource(R.layout.preference_layout_pro);
        }
    }

    /**
     * Static hook that forces the next onResume to recompute the default-launcher summary and
     * checked state.
     */
    public static void resetDefaultLauncherSummary(LauncherSettingFragment fragment)
    {
        fragment.isUpdataDefaultLauncherSummarry = true;
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        if (isUpdataDefaultLauncherSummarry && pref_set_default_launcher != null)
        {
            Slog.logdebug("default_launcher", "default_launcher2_3_1");
            String summaryText = null;
            String appNameText = null;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            PackageManager packageManager = mContext.getPackageManager();
            // With flags 0 this resolves the current default home app. When no default is chosen,
            // Android resolves to its chooser, whose package is "android", which the code reports
            // as no default selected.
            ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);
            if (resolveInfo.activityInfo == null)
            {
                // A null name leaves the summary cleared by setSummary(null), and the checkbox
                // ends up unchecked because equals(null) is false.
                appNameText = null;
            }
            else
            {
                if (resolveInfo.activityInfo.packageName.equals("android"))
                {
                    appNameText = getString(R.string.more_no_default_selected);
                }
                else
                {
                    appNameText = SettingsActivity.getDefaultLauncherTitle(mContext, resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.packageName);
                }
            }
            if (appNameText != null)
            {
                summaryText = mContext.getResources().getString(R.string.pref_set_default_summary, appNameText);
            }
            pref_set_default_launcher.setSummary(summaryText);
            // Checked only when the resolved title equals this app's own application_name string,
            // so it tracks whether this launcher is the default.
            if (getResources().getString(R.string.application_name).equals(appNameText))
            {
                pref_set_default_launcher.setChecked(true);
            }
            else
            {
                pref_set_default_launcher.setChecked(false);
            }
            isUpdataDefaultLauncherSummarry = false;
            // Called after setChecked so the custom preference can sync its switch view to the new
            // state.
            pref_set_default_launcher.updateSwitchViewState();
        }

        // Bring the guide activity to front at most once per second
        if (System.currentTimeMillis() - current > 1000L) {
            Intent intent = new Intent(getActivity(), BringToFrontActivity.class);
            Analytics.INSTANCE.setTagForAll("测试");
            DynamicHolder.log();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                getActivity().startActivity(intent);
            } catch (Exception e) {
            }
            // Updated even when startActivity threw, so a failed launch still starts the
            // one-second window. For example, a launch at 4500 ms blocks a resume at 5000 ms.
            current = System.currentTimeMillis();
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        final ListView listView = (ListView) view.findViewById(android.R.id.list);
        // ColorDrawable(0) is a fully transparent colour, so the list draws no visible dividers.
        listView.setDivider(new ColorDrawable(0));
    }
}
