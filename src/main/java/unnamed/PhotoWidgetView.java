package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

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
            photo.setImageURI(Uri.parse(config.photoUri));
        } catch (RuntimeException e) {
            photo.setImageDrawable(null);
        }
        if (config.cornerDp > 0) {
            photo.setClipToOutline(true);
        }
    }
}
