package unnamed;

import android.content.ContentResolver;
import android.content.Context;

/** Copies the chosen icon back into the preview slot of the settings provider. */
public class IconBackPreviewLoader {
    public final Context context;
    public final ContentResolver resolver;
    public final ProviderConfig config;

    public IconBackPreviewLoader(Context context, ProviderConfig config) {
        this.context = context;
        this.resolver = context.getContentResolver();
        this.config = config;
    }
}
