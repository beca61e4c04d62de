/*
 * Wraps a platform UserHandle so that users can be compared, hashed and put into intents by value.
 * The factories are the only way to build one. Equality and the hash both go through the wrapped
 * handle, so two wrappers of the same user match.
 */
package com.mi.launcher.compat;

import android.content.Intent;
import android.os.Process;
import android.os.UserHandle;

/**
 * A user (profile) of the device whose apps the launcher shows.
 */
public class UserHandleCompat {
    private final UserHandle mUser;

    private UserHandleCompat(UserHandle user) {
        mUser = user;
    }

    /**
     * Each call makes a new wrapper, so compare results with equals, not ==.
     */
    public static UserHandleCompat myUserHandle() {
        return new UserHandleCompat(Process.myUserHandle());
    }

    public static UserHandleCompat fromUser(UserHandle user) {
        // A null handle gives a null wrapper, not a wrapper around null.
        return user == null ? null : new UserHandleCompat(user);
    }

    public UserHandle getUser() {
        return mUser;
    }

    /** Puts the user into the intent, as the extra "profile". */
    public void addToIntent(Intent intent, String name) {
        // A wrapper around null adds no extra.
        if (mUser != null) {
            intent.putExtra(name, mUser);
        }
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof UserHandleCompat)) {
            return false;
        }
        UserHandle o = ((UserHandleCompat) other).mUser;
        // Two wrappers are equal when both wrap equal handles, or when both wrap null.
        return mUser == null ? o == null : mUser.equals(o);
    }

    @Override
    public int hashCode() {
        // Gives 0 for null, so the hash agrees with equals.
        return mUser == null ? 0 : mUser.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(mUser);
    }
}
