/*
 * Shared base for the settings fragments. It keeps the host activity as mContext from onCreate,
 * inflates a common list layout, and hands clicks on preferences that name a fragment to the host
 * activity when that activity implements OnPreferenceStartFragmentCallback.
 */
package com.mi.launcher.setting.fragment;

import android.content.Context;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mi.launcher.cool.R;

/**
 * Base PreferenceFragment
 *
 */
public class BasePreferenceFragment extends PreferenceFragment {

    protected final Preference.OnPreferenceChangeListener preferenceChangeListener = new DrawerPreFragment$3(1);
    protected Preference.OnPreferenceClickListener declared = new MorePreFragment$2(1);
    public Context mContext;

    /**
     * Uses the ":android:show_fragment_title" argument when it is present and non-empty. With no
     * arguments, a missing key or an empty string, it falls back to the app_name string.
     */
    public String getTitle() {
        Bundle args = getArguments();
        String title = null;
        if (args != null) {
            title = args.getString(":android:show_fragment_title");
        }
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.app_name);
        }
        return title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pref_layout_list_fragment_material, container, false);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // Only preferences that carry a fragment class are forwarded, and only when the activity
        // implements the callback, whose return value becomes the click result. Any other click
        // goes to the framework default.
        if (preference.getFragment() != null && getActivity() instanceof OnPreferenceStartFragmentCallback) {
            OnPreferenceStartFragmentCallback callback = (OnPreferenceStartFragmentCallback) getActivity();
            return callback.onPreferenceStartFragment(this, preference);
        }
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }
}
