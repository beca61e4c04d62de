package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.collection.dalnorio.customview.PhotoSectionView;

/**
 * Told when a photo was picked for a frame widget; the photo editor then shows it. The picked
 * uri comes as the "uri" extra, else the last path picked in the editor is shown.
 */
public final class PhotoReceiver extends BroadcastReceiver {
    public final PhotoSectionView view;

    public PhotoReceiver(PhotoSectionView view) {
        this.view = view;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String uri = intent.getStringExtra("uri");
        if (uri == null && !"selected_photo_path_def".equals(EditConfig.selectedPhotoPath)) {
            uri = EditConfig.selectedPhotoPath;
        }
        view.selectedPhotoUri = uri;
        view.setSelectedPhotoUri(uri);
    }
}
