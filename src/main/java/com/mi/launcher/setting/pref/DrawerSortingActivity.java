/*
 * Dialog-styled activity that lists five app drawer sort orders as radio rows, plus a quick A-Z
 * bar toggle. onCreate applies a rounded background, finds the row that matches the stored sort,
 * and builds an adapter that gives each row a DrawerSortClickListener with its position;
 * getEntryValues exposes the row values. A result for request 301 with RESULT_OK stores sort 3 and
 * closes the activity.
 */
package com.mi.launcher.setting.pref;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;
import com.mi.launcher.util.AppUtil;

import unnamed.MaterialShapeDrawable;

public class DrawerSortingActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Sort value for each row position, filled in onCreate as 0 to 4 so that row index and value
     * match; null until then.
     */
    private int[] mEntryValues;

    /** The sort value of each row. */
    static int[] getEntryValues(DrawerSortingActivity activity) {
        return activity.mEntryValues;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 301 && resultCode == RESULT_OK) {
            SettingData.setAppsSort(this, 3);
            finish();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (TextUtils.equals("dark", SettingData.getColorMode(this))) {
            setTheme(R.style.drawer_sort_dark_theme);
        } else {
            setTheme(R.style.drawer_sort_theme);
        }
        setContentView(R.layout.settings_dialog_sorting_layout);
        final View showView = findViewById(R.id.settings_dialog_bg);
        // One rounded shape drawable serves as both the window background and the dialog panel
        // background; in dark mode its fill switches to the dark mode color.
        MaterialShapeDrawable backgroundDrawable = new MaterialShapeDrawable();
        backgroundDrawable.setFillColor(ColorStateList.valueOf(-1));
        float dimension = getResources().getDimension(R.dimen.round_corner_28);
        backgroundDrawable.setCornerRadius(dimension);
        final boolean isDarkTheme = TextUtils.equals("dark", SettingData.getColorMode(this));
        if (isDarkTheme) {
            findViewById(R.id.settings_dialog_bg).setBackgroundColor(getResources().getColor(R.color.dark_mode_background));
            backgroundDrawable.setFillColor(ColorStateList.valueOf(getResources().getColor(R.color.dark_mode_background)));
        }
        getWindow().setBackgroundDrawable(backgroundDrawable);
        showView.setBackground(backgroundDrawable);
        final CharSequence[] entries = new CharSequence[]{
                getString(R.string.sort_style_char),
                getString(R.string.sort_style_install_lastest),
                getString(R.string.sort_style_install_earliest),
                getString(R.string.sort_style_custom),
                getString(R.string.sort_style_mostly_used)
        };
        mEntryValues = new int[]{0, 1, 2, 3, 4};
        // The stored sort is compared as a string against each entry value.
        String pref_app_sort = SettingData.getAppsSort(this) + "";
        int cur = -1, i;
        int[] entryValues = this.mEntryValues;
        if (entryValues != null) {
            // Scans from the last row down and stops at the first match: for a stored sort of 2
            // the scan checks 4 and 3, then matches index 2, so cur becomes 2. With no match cur
            // stays -1 and no radio is checked.
            i = entryValues.length - 1;
            while (true) {
                if (i < 0) {
                    break;
                }
                if ((mEntryValues[i] + "").equals(pref_app_sort)) {
                    cur = i;
                    break;
                }
                i--;
            }
        }
        final int finalCur = cur;
        ListView listView = (ListView) findViewById(R.id.sorting_list_view);
        final RelativeLayout enable_AZ = (RelativeLayout) findViewById(R.id.enable_a_z);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public final int getCount() {
                // Fixed at five, matching the entries array and mEntryValues.
                return 5;
            }

            @Override
            public final Object getItem(int position) {
                return entries[position];
            }

            @Override
            public final long getItemId(int position) {
                return position;
            }

            @Override
            public final View getView(int i, View view, ViewGroup viewGroup) {
                View inflate = view;
                // Recycled rows are reused; a row is inflated only when no view is passed in.
                if (inflate == null) {
                    inflate = LayoutInflater.from(DrawerSortingActivity.this).inflate(R.layout.summary_listview_row4, viewGroup, false);
                }
                ImageView iconView = (ImageView) inflate.findViewById(R.id.iconId);
                TextView titleView = (TextView) inflate.findViewById(R.id.titleId);
                TextView summaryView = (TextView) inflate.findViewById(R.id.summaryId);
                RadioButton checkboxView = (RadioButton) inflate.findViewById(R.id.checkboxId);
                ImageView primeView = (ImageView) inflate.findViewById(R.id.list_prime);
                if (titleView != null) {
                    iconView.setVisibility(View.GONE);
                    titleView.setText(entries[i]);
                    summaryView.setVisibility(View.GONE);
                    // Row 3 shows the prime badge for non-prime users; other rows keep the badge
                    // invisible, so it still takes its space and the layout stays the same.
                    if (!AppUtil.isPrimeUser(DrawerSortingActivity.this) && i == 3) {
                        primeView.setVisibility(View.VISIBLE);
                    } else {
                        primeView.setVisibility(View.INVISIBLE);
                    }
                    // Only the row found by the scan is checked.
                    checkboxView.setChecked(finalCur == i);
                }
                // A new listener is set on each bind, so a recycled row carries its current
                // position.
                inflate.setOnClickListener(new DrawerSortClickListener(DrawerSortingActivity.this, i));
                return inflate;
            }
        });
        listView.setDividerHeight(0);
        final CompoundButton enableAZCheckbox = (CompoundButton) findViewById(R.id.enable_a_z_box);
        // The checkbox ignores touches; the surrounding row toggles it instead.
        enableAZCheckbox.setClickable(false);
        // The A-Z bar defaults to enabled when the preference has never been written.
        enableAZCheckbox.setChecked(PreferenceManager.getDefaultSharedPreferences(this).getBoolean("pref_drawer_enable_quick_A_Z_bar", true));
        TextView enableAZLabel = (TextView) findViewById(R.id.enable_a_z_tv);
        // The toggle works only when the stored sort is 0, the first row; any other sort dims the
        // label and checkbox to 0.3 alpha and leaves the row with no click handler.
        if (SettingData.getAppsSort(this) == 0) {
            enableAZLabel.setAlpha(1.0f);
            enableAZCheckbox.setAlpha(1.0f);
            enable_AZ.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Flips the saved value, commits it synchronously, then shows it on the
                    // checkbox.
                    boolean checked = !enableAZCheckbox.isChecked();
                    PreferenceManager.getDefaultSharedPreferences(DrawerSortingActivity.this).edit().putBoolean("pref_drawer_enable_quick_A_Z_bar", checked).commit();
                    enableAZCheckbox.setChecked(checked);
                }
            });
        } else {
            enableAZLabel.setAlpha(0.3f);
            enableAZCheckbox.setAlpha(0.3f);
        }
        if (isDarkTheme) {
            findViewById(R.id.drawer_sorting_line).setBackgroundColor(-1996488705);
        }
    }
}
