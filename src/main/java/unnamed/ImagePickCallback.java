package unnamed;

import android.net.Uri;

import java.util.List;

/** Told what the user picked in an image picker: one image, or several. */
public interface ImagePickCallback {
    void onImagePicked(Uri imageUri);

    void onImagesPicked(List<Uri> imageUris);
}
