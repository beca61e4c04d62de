package unnamed;

import android.net.Uri;

/** Told the image picked (null when nothing was picked). */
public interface ImagePickListener {
    void onImagePicked(Uri uri);
}
