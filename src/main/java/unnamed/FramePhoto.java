package unnamed;

import android.net.Uri;

/** The photo of a photo frame widget: where it came from and which widget shows it. */
public final class FramePhoto {
    public Uri imageUri;
    public String imagePath;
    public int widgetId;
}
