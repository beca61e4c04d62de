package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.midelor.photoframe.CropPhotoActivity;

/**
 * Opens the device's picture picker for the photo crop screen; the picked picture comes back to
 * the activity's onActivityResult under CropPhotoActivity.REQUEST_PICK.
 */
public final class PhotoPicker {
    private PhotoPicker() {
    }

    /** callback names what the pick is for (the crop screen's "change photo"); nothing happens without a picker. */
    public static void pickPhoto(Activity activity, IndexedCallback callback) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        try {
            activity.startActivityForResult(intent, CropPhotoActivity.REQUEST_PICK);
        } catch (RuntimeException e) {
            // no picture picker on this device
        }
    }
}
