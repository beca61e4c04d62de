/*
 * Restores the crop screen's controls when a dialog is cancelled: the activity's controls view and
 * its wallpaper strip are made visible again, each only if it is present.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.android.wallpaperpicker.WallpaperCropActivity;
import com.mi.launcher.cool.R;

public final class CropCancelListener implements DialogInterface.OnCancelListener {

    public final WallpaperCropActivity activity;

    public CropCancelListener(WallpaperCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        WallpaperCropActivity wallpaperCropActivity = activity;
        View view = wallpaperCropActivity.controlsView;
        // Either view may be absent, so each is null-checked before setVisibility(0), which is
        // View.VISIBLE.
        if (view != null) {
            view.setVisibility(0);
        }
        View findViewById = wallpaperCropActivity.findViewById(R.id.wallpaper_strip);
        if (findViewById != null) {
            findViewById.setVisibility(0);
        }
    }
}
