package unnamed;

import android.net.Uri;

/** The settings provider of the icon pack in use: its package and the uris of its values. */
public class IconPackProvider {
    public String packageName;
    public final String authority;

    public IconPackProvider(String packageName, String authority) {
        this.packageName = packageName;
        this.authority = authority;
    }

    public Uri buildUri(String path) {
        return new Uri.Builder().scheme("content").authority(authority).appendPath(path).build();
    }
}
