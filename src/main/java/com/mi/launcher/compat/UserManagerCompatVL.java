package com.mi.launcher.compat;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * The user manager of Android 5 and later. The launcher shows the apps of the current user only,
 * so an icon needs no work-profile badge: filtering leaves it as it is.
 */
public class UserManagerCompatVL extends UserManagerCompat {
    private final Context mContext;

    public UserManagerCompatVL(Context context) {
        mContext = context;
    }

    @Override
    public Bitmap filter(Bitmap bmp) {
        return bmp;
    }
}
