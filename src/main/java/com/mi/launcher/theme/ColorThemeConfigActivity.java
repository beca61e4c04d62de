/*
 * Lets the user edit the launcher's color-theme preferences (color, random color, three icon
 * layers, filter and icon scale) and then either keep or undo the edits. onCreate snapshots the
 * seven current values into the mTemp fields and registers for preference changes. Any change to
 * one of those keys sets isPrefChange. OK broadcasts a settings action and, if something changed,
 * records the color theme as the active theme and returns RESULT_OK. Cancel and Back write the
 * snapshot back. For non-prime users a billing manager and a receiver live from onCreate to
 * onDestroy.
 */
package com.mi.launcher.theme;

import android.app.ActionBar;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.AppUtil;

import java.util.ArrayList;

import unnamed.AdLifecycleHelper;
import unnamed.BillingListener;
import unnamed.BillingManager;
import unnamed.DialogBuilder;
import unnamed.DialogOkListener;
import unnamed.DialogThemeUtil;
import unnamed.Purchase;
import unnamed.ReceiverUtils;

@Deprecated
public class ColorThemeConfigActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener, BillingListener {
    /**
     * Ten fully opaque ARGB colors (top byte 0xFF for each), exposed as a public table.
     */
    public static final int[] RANDOM_COLORS = new int[]{
            0xFF009688
            , 0xFF5677FC
            , 0xFF9C27B0
            , 0xFFE91E63
            , 0xFF259B24
            , 0xFFFF9800
            , 0xFFFFEB3B
            , 0xFF673AB7
            , 0xFF607D8B
            , 0xFF03A9F4};

    /**
     * The mTemp fields hold the values the screen opened with, read in onCreate and written back
     * by resetPref. Defaults when a key is absent are -1 for the color, false for random, "none"
     * for the three icon layers, "0" for the filter and 0.85 for the scale.
     */
    private int mTempColor;

    private boolean mTempColorRandom;

    private String mTempMaskIcon;

    private String mTempBelowIcon;

    private String mTempUponIcon;

    private String mTempIconFilter;

    private float mTempIconScale;

    private View mFoot;

    private BroadcastReceiver mBroadcastReceiver;

    /**
     * Only ever goes from false to true, in onSharedPreferenceChanged. The OK handler reads it to
     * decide whether to store the theme and return RESULT_OK.
     */
    private boolean isPrefChange;
    /**
     * Local copy of a one-shot flag. onCreate reads it and, if true, clears it in preferences, so
     * the next launch sees false unless something sets it again.
     */
    private boolean isThemeChangeColor = false;

    /**
     * Created only for non-prime users, so it stays null otherwise; onDestroy checks for that.
     */
    public BillingManager mBillingManager;
    /**
     * It is called to perform creation of the activity.
     *
     * @param savedInstanceState Bundle of saved instance status.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.color_theme_config);
        mFoot = getLayoutInflater().inflate(R.layout.buttom_ok_cancel_panel, null);
        this.setListFooter(mFoot);
        mFoot.findViewById(R.id.button_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The broadcast goes to the launcher package on every OK, even when nothing
                // changed. The theme name, app name and RESULT_OK are set only when a watched key
                // changed or the theme-color flag was set; otherwise the activity finishes with
                // the default result.
                final Intent        intent  = new Intent("com.mi.launcher.ACTION_COLOR_THEME_SETTING");
                intent.putExtra("EXTRA_PREF_CHANGE", true);
                intent.setPackage("com.mi.launcher.cool");
                sendBroadcast(intent);
                if (isPrefChanged(ColorThemeConfigActivity.this) || isThemeColorChanged(ColorThemeConfigActivity.this)) {
                    SettingData.setThemePackageName(ColorThemeConfigActivity.this, "com.mi.launcher.colortheme");
                    SettingData.setThemeAppName(ColorThemeConfigActivity.this, ColorThemeConfigActivity.this.getResources().getString(R.string.android_color_theme));
                    ColorThemeConfigActivity.this.setResult(Activity.RESULT_OK);
                }
                finish();
            }
        });

        mFoot.findViewById(R.id.button_cancel).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Writes the opening snapshot back, so edits made on this screen are undone before
                // closing.
                resetPref();
                finish();
            }
        });

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);

        // Read before the change listener is registered below, so these are the values the screen
        // opened with.
        mTempColorRandom = prefs.getBoolean("pref_color_theme_color_random", false);
        mTempColor = prefs.getInt("pref_color_theme_color", -1);
        mTempBelowIcon = prefs.getString("pref_color_theme_below", "none");
        mTempMaskIcon = prefs.getString("pref_color_theme_mask", "none");
        mTempUponIcon = prefs.getString("pref_color_theme_upon", "none");
        mTempIconFilter = prefs.getString("pref_color_theme_filter", "0");
        mTempIconScale = prefs.getFloat("pref_color_app_icon_scale", 0.85F);

        String themeFilePath = SettingData.THEME_FILE_PATH;
        isThemeChangeColor = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_theme_package_name_color", false);
        // commit() writes synchronously, so the flag is cleared before the rest of onCreate runs.
        if (isThemeChangeColor)
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("pref_theme_package_name_color", false).commit();
        final Preference pColorRandom = findPreference("pref_color_theme_color_random");
        final Preference pColor = findPreference("pref_color_theme_color");
        // The color picker is enabled only while random color is off. The click listener below
        // keeps that in step by enabling it whenever the box is not checked.
        pColor.setEnabled(!((CheckBoxPreference) pColorRandom).isChecked());
        pColorRandom.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {

            public boolean onPreferenceClick(final Preference preference) {
                final boolean status = !((CheckBoxPreference) preference).isChecked();
                pColor.setEnabled(status);
                return true;
            }
        });

        final Preference pIconScale = findPreference("pref_color_app_icon_scale");
        if (pIconScale != null) {
            // The summary shows the scale as a truncated percentage: 0.85 gives (int) 85.0, shown
            // as "85%".
            pIconScale.setSummary((int) (mTempIconScale * 100) + "%");
            pIconScale.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
                public boolean onPreferenceClick(final Preference preference) {
                    final DialogBuilder dialog = new DialogBuilder(ColorThemeConfigActivity.this, DialogThemeUtil.getThemeId(ColorThemeConfigActivity.this));
                    final LayoutInflater layoutInflater = LayoutInflater.from(dialog.params.context);
                    final View view = layoutInflater.inflate(R.layout.preference_seekbar_drawericonsize, null);
                    final SeekBar seekBar = (SeekBar) view.findViewById(R.id.drawerIconSizeseekBar);
                    final TextView textView = (TextView) view.findViewById(R.id.drawerIconSizetextView);
                    // The percent value maps to seek progress as (percent - 60) * 2, and progress
                    // maps back as progress / 2 + 60. For example 85% becomes progress 50 and back
                    // to 85%. Progress 0 shows 60%, and an odd progress rounds down, so 51 also
                    // shows 85%.
                    final int currentIconSize = (int) (prefs.getFloat("pref_color_app_icon_scale", 0.85F) * 100);
                    textView.setText(currentIconSize + "%");
                    seekBar.setProgress((currentIconSize - 60) * 2);
                    seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                        public void onStopTrackingTouch(final SeekBar seekBar) {
                            // do nothing, but implements interface onStopTrackingTouch.
                        }

                        public void onStartTrackingTouch(final SeekBar seekBar) {
                            // do nothing, but implements interface onStartTrackingTouch.
                        }

                        public void onProgressChanged(final SeekBar seekBar, int progress, final boolean fromUser) {
                            progress = progress / 2 + 60;
                            textView.setText(progress + "%");
                        }
                    });
                    dialog.setTitle(R.string.pref_icon_scale_title);
                    dialog.setView(view);
                    // The confirm button gets a DialogOkListener built from the preferences, the
                    // seek bar and the scale preference.
                    dialog.setPositiveButton(R.string.confirm, new DialogOkListener(prefs, seekBar, pIconScale));
                    dialog.setNegativeButton(R.string.cancel, null);
                    dialog.create();
                    dialog.show();
                    return true;
                }
            });
        }

        final ActionBar actionBar = getActionBar();
        if(actionBar != null){
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(false);
            actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        }

        final Window win = getWindow();
        // The translucent flag is cleared and system-bar backgrounds are enabled, since
        // setStatusBarColor has no effect without that flag.
        win.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        win.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        win.setStatusBarColor(getResources().getColor(R.color.colorPrimary));

        ListView list = getListView();
        if(list != null) {
            // Removes the left and right padding of the list and its parent but keeps their top
            // and bottom padding, so rows reach the screen edges.
            list.setPadding(0, list.getPaddingTop(), 0, list.getPaddingBottom());
            View listParent = (View) list.getParent();
            if (listParent != null) {
                listParent.setPadding(0, listParent.getPaddingTop(), 0, listParent.getPaddingBottom());
            }
        }

        // From here on, every change to the watched keys marks the screen as changed, including
        // writes made through the preference UI.
        prefs.registerOnSharedPreferenceChangeListener(this);

        // Billing and the purchase-failure receiver are set up only when the user is not prime.
        // The receiver is registered as not exported, so other apps can't deliver to it.
        if (!AppUtil.isPrimeUser(this)) {
            mBillingManager = new BillingManager(this, this);
            mBroadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                }
            };
            ReceiverUtils.registerReceiver(this, mBroadcastReceiver, new IntentFilter("com.mi.launcher.cool.SEND_PURCHASE_FAIL_INTENT"), Context.RECEIVER_NOT_EXPORTED);
        }

    }

    /**
     * Static accessors that expose the activity's private flags and its reset routine to code
     * holding the instance; the OK handler uses the first two.
     */
    public static boolean isPrefChanged(ColorThemeConfigActivity activity) {
        return activity.isPrefChange;
    }

    public static boolean isThemeColorChanged(ColorThemeConfigActivity activity) {
        return activity.isThemeChangeColor;
    }

    public static void resetPrefs(ColorThemeConfigActivity activity) {
        activity.resetPref();
    }

    /**
     * Writes all seven snapshot values in a single synchronous commit, restoring what onCreate
     * read, including the defaults for keys that were absent then.
     */
    private void resetPref() {
        final SharedPreferences.Editor prefs = PreferenceManager.getDefaultSharedPreferences(this).edit();
        prefs.putBoolean("pref_color_theme_color_random", mTempColorRandom);
        prefs.putInt("pref_color_theme_color", mTempColor);
        prefs.putString("pref_color_theme_below", mTempBelowIcon);
        prefs.putString("pref_color_theme_mask", mTempMaskIcon);
        prefs.putString("pref_color_theme_upon", mTempUponIcon);
        prefs.putString("pref_color_theme_filter", mTempIconFilter);
        prefs.putFloat("pref_color_app_icon_scale", mTempIconScale);
        prefs.commit();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Both members exist only for non-prime users, hence the null checks. Any exception from
        // unregistering the receiver is swallowed so teardown continues.
        if (mBillingManager != null) {
            mBillingManager.endConnection();
        }
        if (mBroadcastReceiver != null) {
            try {
                this.unregisterReceiver(mBroadcastReceiver);
            } catch (Exception ignored) {}
        }
    }

    @Override
    public final void onBillingClientSetupFinished() {

    }

    @Override
    public final void onPurchasesUpdated(ArrayList<Purchase> purchases) {
        // A null list is ignored. Every purchase whose SKU contains the one-time product id marks
        // the user prime, and the loop keeps going after a match.
        if (purchases != null) {
            for (int i = 0; i < purchases.size(); i++) {
                if (purchases.get(i).getSku().contains("cool_mi_launcher_onetime")) {
                    AdLifecycleHelper.setPrimeUser(getApplicationContext());
                }
            }
        }
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home button finishes without calling resetPref, so edits made on this screen are
        // kept, unlike with Back or Cancel.
        final int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onBackPressed() {
        // Back restores the opening snapshot before closing, the same as the Cancel button.
        resetPref();
        finish();
        super.onBackPressed();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    /**
     * Called when shared preferences had changed; marks the color theme preferences as changed.
     *
     * @param prefs The changed preferences.
     * @param key   The key of the preference that was changed, added, or removed.
     */
    @Override
    public final void onSharedPreferenceChanged(final SharedPreferences prefs, final String key) {
        // Only these seven keys set the flag; changes to any other key are ignored.
        if (key.equals("pref_color_theme_below")) {
            isPrefChange = true;
        } else if (key.equals("pref_color_theme_color")) {
            isPrefChange = true;
        } else if (key.equals("pref_color_theme_color_random")) {
            isPrefChange = true;
        } else if (key.equals("pref_color_theme_mask")) {
            isPrefChange = true;
        } else if (key.equals("pref_color_theme_upon")) {
            isPrefChange = true;
        } else if (key.equals("pref_color_theme_filter")) {
            isPrefChange = true;
        } else if (key.equals("pref_color_app_icon_scale")) {
            isPrefChange = true;
        }
    }
}
