package unnamed;

import android.content.Context;

/** The alert dialog builder the app uses; see {@link BaseDialogBuilder}. */
public class DialogBuilder extends BaseDialogBuilder {
    public DialogBuilder(Context context) {
        this(context, DialogThemeUtil.getDialogTheme(context));
    }

    public DialogBuilder(Context context, int theme) {
        super(context, theme != 0 ? theme : DialogThemeUtil.getDialogTheme(context));
    }
}
