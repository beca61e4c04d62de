package com.mi.launcher.locker;

import android.app.Activity;
import android.content.Intent;

/** The screen that sets a new unlock pattern (the lock screen in its "new pattern" step). */
public class ChooseLockPattern extends UnlockPatternActivity {
    public static void startChooseLockActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ChooseLockPattern.class));
    }

    @Override
    protected boolean isChoosing() {
        return true;
    }
}
