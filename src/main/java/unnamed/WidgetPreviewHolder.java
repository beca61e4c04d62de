package unnamed;

import android.content.Context;
import android.view.View;

/** A widget preview: its context and the view shown when loading it failed. */
public class WidgetPreviewHolder {
    public final Context context;
    public View errorView;

    public WidgetPreviewHolder(Context context, View errorView) {
        this.context = context;
        this.errorView = errorView;
    }
}
