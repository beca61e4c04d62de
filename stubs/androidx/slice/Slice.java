// Stands in for AndroidX Slice's Slice (androidx.slice:slice-core, served only on Google's Maven):
// the content of a slice, by its uri.
package androidx.slice;

import android.net.Uri;

public final class Slice {
    private final Uri uri;

    public Slice(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }
}
