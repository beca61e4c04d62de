package unnamed;

import android.content.Context;

/** The photo frame widget being set up: the context to start the cropper from and its theme. */
public class PhotoFrameController {
    public final Context context;
    public final String theme;

    public PhotoFrameController(Context context, String theme) {
        this.context = context;
        this.theme = theme;
    }
}
