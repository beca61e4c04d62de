package unnamed;

import android.content.Context;
import android.net.Uri;

/**
 * The addresses of the launcher's customization settings (icon shape, mask, decorations ...): one
 * content address per setting name, under the launcher's customization provider.
 */
public final class UriFactory implements ContentUriFactory {
    public final String authority;

    public UriFactory(Context context) {
        this.authority = context.getPackageName() + ".grid_control";
    }

    @Override
    public Uri buildUri(String name) {
        return new Uri.Builder().scheme("content").authority(authority).appendPath(name).build();
    }

    public Uri getUri(String name) {
        return buildUri(name);
    }
}
