package com.mi.launcher.compat;

import android.content.ComponentName;

/** An activity that configures a shortcut before it is placed, and the user it belongs to. */
public class ShortcutConfigActivityInfo {
    private final ComponentName mComponent;
    private final UserHandleCompat mUser;

    public ShortcutConfigActivityInfo(ComponentName component, UserHandleCompat user) {
        mComponent = component;
        mUser = user;
    }

    public ComponentName getComponent() {
        return mComponent;
    }

    public UserHandleCompat getUser() {
        return mUser;
    }
}
