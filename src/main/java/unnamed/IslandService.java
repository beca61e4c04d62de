/*
 * Runs as a started service that adds a small rounded ImageView as an overlay window, centred near
 * the top of the screen. The background colour comes from the IslandColorView preferences. The
 * icon comes from the package name stored as lastApp in the Island preferences. A receiver for
 * ComponentAlias.ACTION_ISLAND_UPDATE re-reads that preference, so whoever stores a new package
 * name sends the broadcast to refresh the icon. onDestroy unregisters the receiver and removes the
 * overlay.
 */
package unnamed;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.os.IBinder;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

/**
 * The island: a pill at the top of the screen drawn over other apps, in the colour chosen in the
 * island colour editor, showing the icon of the app that last posted a notification ("lastApp").
 */
public class IslandService extends Service {
    public ImageView islandView;
    public WindowManager windowManager;
    /**
     * Each update broadcast triggers showLastApp; the intent's contents are not read.
     */
    public final BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            showLastApp();
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        float density = getResources().getDisplayMetrics().density;
        islandView = new ImageView(this);
        GradientDrawable pill = new GradientDrawable();
        // Sizes are dp scaled by density: at density 2 the pill is 240 by 72 pixels, with 40-pixel
        // corners, 12-pixel padding and a 16-pixel offset from the top.
        pill.setCornerRadius(20 * density);
        // Opaque black when no colour was saved.
        pill.setColor(getSharedPreferences("IslandColorView", MODE_PRIVATE).getInt("color", 0xFF000000));
        islandView.setBackground(pill);
        int padding = (int) (6 * density);
        islandView.setPadding(padding, padding, padding, padding);
        // TYPE_APPLICATION_OVERLAY draws above other apps; FLAG_NOT_FOCUSABLE lets key input reach
        // the windows below.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams((int) (120 * density), (int) (36 * density),
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        params.y = (int) (8 * density);
        try {
            // On failure islandView is set to null, so showLastApp and onDestroy skip the view.
            windowManager.addView(islandView, params);
        } catch (RuntimeException e) {
            // Without the overlay permission there is no island.
            islandView = null;
        }
        // Registered whether or not the overlay was added, so onDestroy has a receiver to
        // unregister.
        ReceiverUtils.registerReceiverCompat(this, updateReceiver, new IntentFilter(ComponentAlias.ACTION_ISLAND_UPDATE), 4);
        // Shows the stored icon at once, without waiting for the first broadcast.
        showLastApp();
    }

    public void showLastApp() {
        if (islandView == null) {
            return;
        }
        String lastApp = getSharedPreferences("Island", MODE_PRIVATE).getString("lastApp", null);
        // With no stored package the icon is cleared, leaving the bare pill.
        if (lastApp == null) {
            islandView.setImageDrawable(null);
            return;
        }
        // A package that is no longer installed throws NameNotFoundException, and the icon is
        // cleared.
        try {
            islandView.setImageDrawable(getPackageManager().getApplicationIcon(lastApp));
        } catch (PackageManager.NameNotFoundException e) {
            islandView.setImageDrawable(null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Any exception from unregistering is swallowed, so the overlay is still removed
            // below.
            unregisterReceiver(updateReceiver);
        } catch (Exception ignored) {
        }
        // Only a view that was added is removed; nulling it keeps the view from being removed
        // twice.
        if (islandView != null) {
            windowManager.removeView(islandView);
            islandView = null;
        }
    }
}
