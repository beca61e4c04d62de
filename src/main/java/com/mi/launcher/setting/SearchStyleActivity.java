/*
 * Adds one radio button for each name in the styles array and checks the button whose index
 * matches the stored style. Each change writes the new index at once.
 */
package com.mi.launcher.setting;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.mi.launcher.cool.R;
import com.mi.launcher.setting.data.SettingData;

/**
 * Chooses the style of the home screen's search bar: its background shape
 * ("pref_search_bar_background", 0 to 4), applied when the search bar is drawn next.
 */
public class SearchStyleActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_style_activity);
        RadioGroup group = findViewById(R.id.search_style_group);
        String[] names = getResources().getStringArray(R.array.k_settings_search_bar_styles);
        int current = SettingData.getSearchBarBg(this);
        for (int style = 0; style < names.length; style++) {
            RadioButton button = new RadioButton(this);
            // Button ids are the style index plus one, and the listener subtracts one again. For
            // example, the third name gets id 3 and stores style 2.
            button.setId(style + 1);
            button.setText(names[style]);
            group.addView(button);
            if (style == current) {
                button.setChecked(true);
            }
        }
        group.setOnCheckedChangeListener((g, checkedId) -> PreferenceManager.getDefaultSharedPreferences(this)
                .edit().putInt("pref_search_bar_background", checkedId - 1).commit());
    }
}
