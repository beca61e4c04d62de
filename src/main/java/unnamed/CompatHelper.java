/*
 * Static wrappers around Android APIs added in newer releases: predictive back callbacks, typed
 * parcelable reads, the photo picker limit, package info flags, background launch options and
 * accessibility node fields. Apart from getMaxPickImages, none of them checks the platform
 * version, so callers must reach them only on a release that has the called method.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.result.ActivityResult;

public abstract class CompatHelper {
    public static int getMaxPickImages() {
        // The picker limit exists from SDK 33, or from SDK 30 with extension version 2 or higher;
        // elsewhere Integer.MAX_VALUE is returned as no cap. Short-circuit evaluation keeps
        // getExtensionVersion from running below SDK 30.
        return Build.VERSION.SDK_INT >= 33 || (Build.VERSION.SDK_INT >= 30 && SdkExtensions.getExtensionVersion(30) >= 2) ? MediaStore.getPickImagesMaxLimit() : Integer.MAX_VALUE;
    }

    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        OnBackInvokedDispatcher dispatcher = activity.getOnBackInvokedDispatcher();

        // getClass() serves as a null check, so a null dispatcher throws NullPointerException here
        // instead of later.
        dispatcher.getClass();
        return dispatcher;
    }

    /** getBackDispatcher under the name BackDispatcherObserver calls. */
    public static OnBackInvokedDispatcher getOnBackInvokedDispatcher(androidx.activity.ComponentActivity activity) {
        return getBackDispatcher(activity);
    }

    /**
     * Both arguments are null-checked the same way, and then the callback is registered at
     * priority 0, the default priority.
     */
    public static void registerBackCallback(Object dispatcher, Object o) {
        dispatcher.getClass();
        o.getClass();
        ((OnBackInvokedDispatcher) dispatcher).registerOnBackInvokedCallback(0, (OnBackInvokedCallback) o);
    }

    public static PackageInfo getPackageInfo(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
        // Flags of 0 ask for no optional fields. An unknown package name throws
        // NameNotFoundException.
        return packageManager.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(0L));
    }

    public static void setBackgroundLaunchAllowed(ActivityOptions options, boolean b) {
        options.setPendingIntentBackgroundActivityLaunchAllowed(b);
    }

    public static Object getResultParcelable(String s, Bundle bundle) {
        return bundle.getParcelable(s, ActivityResult.class);
    }

    public static Object getCropPhotoUri(Intent intent) {
        return intent.getParcelableExtra("selected_crop_photo_path", Uri.class);
    }

    public static void unregisterBackCallback(Object dispatcher, Object o) {
        dispatcher.getClass();
        o.getClass();
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback((OnBackInvokedCallback) o);
    }

    public static String getNodeUniqueId(AccessibilityNodeInfo nodeInfo) { return nodeInfo.getUniqueId(); }

    public static boolean isTextSelectable(AccessibilityNodeInfo nodeInfo) { return nodeInfo.isTextSelectable(); }

}
