package com.mi.launcher.setting.fragment;

import android.os.Bundle;

import com.mi.launcher.DeviceProfile;
import com.mi.launcher.LauncherAppState;
import com.mi.launcher.util.AppUtil;

/**
 * Base of the launcher's settings pages. It holds the launcher's device profile, whose grid sizes
 * the pages show and change, and whether the user has prime (isCharge), which decides whether the
 * pro-only entries get the pro layout.
 */
public class SettingPreFragment extends BasePreferenceFragment {

    /** The live device profile of the launcher; the pages write new grid sizes into it. */
    public DeviceProfile mProfile;
    /** True for prime users; set in onCreate. */
    protected boolean isCharge;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCharge = AppUtil.isPrimeUser(mContext);
        mProfile = LauncherAppState.getInstance(mContext).getDynamicGrid().getDeviceProfile();
    }
}
