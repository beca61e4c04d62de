package com.mi.launcher.locker;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;

/** What the device offers for unlocking by fingerprint. */
public final class FingerprintCore {
    private final Context context;

    public FingerprintCore(Context context) {
        this.context = context;
    }

    private FingerprintManager manager() {
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_FINGERPRINT)) {
            return null;
        }
        return context.getSystemService(FingerprintManager.class);
    }

    /** True when the device has a fingerprint reader. */
    public boolean isSupport() {
        try {
            FingerprintManager manager = manager();
            return manager != null && manager.isHardwareDetected();
        } catch (SecurityException e) {
            return false;
        }
    }

    /** True when at least one fingerprint is enrolled. */
    public boolean isHasEnrolledFingerprints() {
        try {
            FingerprintManager manager = manager();
            return manager != null && manager.hasEnrolledFingerprints();
        } catch (SecurityException e) {
            return false;
        }
    }
}
