package unnamed;

import android.net.Uri;

/** Gives the content URI of a named table of a provider. */
public interface UriProvider {
    Uri getUri(String table);
}
