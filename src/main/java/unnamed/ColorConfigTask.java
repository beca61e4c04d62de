package unnamed;

import android.content.ContentResolver;

/** Copies the colour config of a theme provider (source) into its preview slot. */
public class ColorConfigTask {
    public final ContentResolver resolver;
    public final String source;

    public ColorConfigTask(ContentResolver resolver, String source) {
        this.resolver = resolver;
        this.source = source;
    }
}
