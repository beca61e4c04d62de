package com.mi.launcher.setting.sub;

/** Told each time a {@link CustomPreference} row is bound, that is, shown in the list. */
public interface CustomPreference$OnPreferenceVisibleListener {
    void onPreferenceVisible();
}
