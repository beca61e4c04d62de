package unnamed;

import android.view.View;
import android.view.ViewParent;

import com.mi.launcher.LauncherKKWidgetHostView;

/**
 * A long press on a part of a built-in widget is a long press on the widget itself (so it can be
 * picked up): handed to the widget host view around it.
 */
public class LongPressListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View v) {
        ViewParent parent = v.getParent();
        while (parent != null && !(parent instanceof LauncherKKWidgetHostView)) {
            parent = parent.getParent();
        }
        return parent != null && ((View) parent).performLongClick();
    }
}
