package unnamed;

import android.content.Context;

import com.mi.launcher.LauncherAppWidgetHostView;

/** The home screen's host of a photo frame widget (it can be resized like other widgets). */
public class PhotoFrameHostView extends LauncherAppWidgetHostView {
    public PhotoFrameHostView(Context context) {
        super(context);
    }
}
