package unnamed;

import android.content.Context;
import android.view.View;

/** The toolbox panel: its airplane mode button shows whether airplane mode is on. */
public class ToolboxPanel {
    public final Context context;
    public final View airplaneModeView;

    public ToolboxPanel(Context context, View airplaneModeView) {
        this.context = context;
        this.airplaneModeView = airplaneModeView;
    }
}
