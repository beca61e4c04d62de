/*
 * With type 0 the listener ends the app's own process by killing its own pid and returns false;
 * any other type does nothing and returns true, so the click counts as handled.
 */
package com.mi.launcher.setting.fragment;

import android.preference.Preference;

final class MorePreFragment$2 implements Preference.OnPreferenceClickListener {
    public final int type;

    public MorePreFragment$2(int prefix) {
        this.type = prefix;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        switch (type) {
            case 0: {
                int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);
                return false;
            }
            default:
                return true;
        }
    }
}
