package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.mi.launcher.Launcher;

/**
 * Clicks on a photo-frame widget (kind 1: its frame): opens the shown photo in a viewer, or the
 * photo picker when the frame has no photo yet (from the launcher: its pick becomes the frame's photo).
 */
public class PhotoClickListener implements View.OnClickListener {
    private final int kind;
    private final PhotoWidgetView photoView;
    private final Context context;

    public PhotoClickListener(int kind, PhotoWidgetView photoView, Context context) {
        this.kind = kind;
        this.photoView = photoView;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (kind != 1) return;
        Intent intent;
        if (photoView.config != null) {
            intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(photoView.config.photoUri), "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(Intent.ACTION_PICK).setType("image/*");
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            if (photoView.config == null && context instanceof Launcher) {
                // the pick comes back to the launcher, which keeps it as this frame's photo
                ((Launcher) context).pickFramePhoto(photoView);
                return;
            }
            context.startActivity(intent);
        } catch (RuntimeException e) {
            // no app handles photos
        }
    }
}
