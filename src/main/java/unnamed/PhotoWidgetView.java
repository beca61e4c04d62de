package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import com.mi.launcher.cool.R;

/**
 * The photo-frame widget: a frame (frame_view) around the photo its PhotoConfig names. Built by
 * LauncherKKWidgetHost, which inflates rahmen_photo_widget into it and sets its fields.
 */
public class PhotoWidgetView extends FrameLayout {
    public int widgetId = -1;
    public DelegatingHandler handler;
    public View contentView;
    public PhotoConfigStore configStore;
    public PhotoConfig config;

    public PhotoWidgetView(Context context) {
        super(context);
    }

    /** Shows the configured photo; a photo that cannot be read leaves the frame empty. */
    public void applyConfig(PhotoConfig config) {
        this.config = config;
        ImageView photo = findViewById(R.id.photo_widget_image);
        if (photo == null) return;
        try {
            photo.setImageURI(null);
            photo.setImageURI(Uri.parse(config.photoUri));
        } catch (RuntimeException e) {
            photo.setImageDrawable(null);
        }
        if (config.cornerDp > 0) {
            photo.setClipToOutline(true);
        }
    }

    /**
     * A photo picked for this frame: copied into the app's files (the picker's read grant ends with
     * the pick), kept as the widget's config and shown. A photo that cannot be read changes nothing.
     */
    public void setPickedPhoto(Uri picked) {
        File copy = new File(getContext().getFilesDir(), "photo_frame_" + widgetId);
        try (InputStream in = getContext().getContentResolver().openInputStream(picked);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return;
        }
        // a content uri of the app's file provider, so that a viewer may be handed the photo
        Uri uri = androidx.core.content.FileProvider.getUriForFile(getContext(), "com.mi.launcher.cool.backupfiles", copy);
        PhotoConfig photo = new PhotoConfig(uri.toString(), 0);
        configStore.saveConfig(widgetId, photo);
        applyConfig(photo);
    }
}
