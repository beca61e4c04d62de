package unnamed;

import android.net.Uri;

/** Builds the content uri of one path of a settings provider. */
public interface ContentUriFactory {
    Uri buildUri(String path);
}
