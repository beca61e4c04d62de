package unnamed;

import android.content.Context;

import com.mi.launcher.LauncherKKWidgetHostView;

/** The home-screen host of a photo-frame widget, holding its PhotoWidgetView. */
public class PhotoWidgetContainer extends LauncherKKWidgetHostView {
    public PhotoWidgetView photoView;

    public PhotoWidgetContainer(Context context) {
        super(context);
    }

    @Override
    public String getTitle() {
        return getContext().getString(com.mi.launcher.cool.R.string.frame_widget_title);
    }
}
