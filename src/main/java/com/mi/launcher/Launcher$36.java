/*
 * Launches an app once its launch animation has ended. normalStart chooses between a plain
 * startActivity with a fade-out exit animation and a start through LauncherAppsCompat for the
 * given user profile, using the intent's source bounds. If the system Settings component throws
 * SecurityException, the launch is retried with the generic settings action unless app lock blocks
 * it. Any launch that still fails resets the drag layer's circle radius to 0 and shows an
 * activity-not-found toast.
 */
package com.mi.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.ActivityOptions;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.mi.launcher.compat.LauncherAppsCompat;
import com.mi.launcher.compat.UserHandleCompat;
import com.mi.launcher.cool.R;

final class Launcher$36 extends AnimatorListenerAdapter {
    final Launcher owner;
    final boolean normalStart;
    final Intent intent;
    final UserHandleCompat user;

    public Launcher$36(Launcher thisLauncher, boolean finalNormalStart, Intent finalIntent, UserHandleCompat finalUser) {
        owner = thisLauncher;
        normalStart = finalNormalStart;
        intent = finalIntent;
        user = finalUser;
    }

    public final void onAnimationEnd(Animator animation) {
        // Cleared when app lock covers the settings intent, which skips the retry and leads to the
        // toast.
        boolean canRetry = true;

        super.onAnimationEnd(animation);
        try {
            if (normalStart) {
                // The enter animation is 0 and the exit animation is fade_out_normal.
                owner.startActivity(intent, ActivityOptions.makeCustomAnimation(owner.getApplicationContext(), 0, R.anim.fade_out_normal).toBundle());
            } else {
                LauncherAppsCompat.getInstance(owner).startActivityForProfile(intent.getComponent(), user, intent.getSourceBounds());
            }
        } catch (SecurityException e) {
            // Only this exact flattened Settings component gets the fallback; any other component
            // that throws SecurityException goes straight to the toast.
            if (intent.getComponent() != null && (TextUtils.equals(intent.getComponent().flattenToString(), "com.android.settings/com.android.settings.Settings"))) {
                Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
                settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                if (Launcher.isAppLock(owner, settingsIntent.getComponent())) {
                    canRetry = false;
                }
                if (canRetry) {
                    try {
                        owner.startActivity(settingsIntent, ActivityOptions.makeCustomAnimation(owner.getApplicationContext(), 0, R.anim.fade_out_normal).toBundle());
                        // Returning here skips the error toast once the settings screen has
                        // opened; if the retry throws, control reaches the toast below.
                        return;
                    } catch (Exception e1) {
                        // falls through to the error toast below
                    }
                }
            }
            if (Launcher.dragLayerOf(owner) != null) {
                Launcher.dragLayerOf(owner).setCircleRadius(0);
            }
            Toast.makeText(owner, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
        } catch (ActivityNotFoundException | NullPointerException e) {
            if (Launcher.dragLayerOf(owner) != null) {
                Launcher.dragLayerOf(owner).setCircleRadius(0);
            }
            Toast.makeText(owner, R.string.activity_not_found, Toast.LENGTH_SHORT).show();
        }
    }
}
