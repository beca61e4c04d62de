package unnamed;

import com.mi.launcher.EditModePagedView;

/** Kind 0: the edit mode left the screen, so it stops listening for widget changes. */
public final class DetachedRunnable implements Runnable {
    private final int kind;
    private final EditModePagedView view;

    public DetachedRunnable(int kind, EditModePagedView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        if (kind == 0) {
            EditModePagedView.unregisterSelectWidgetReceiver(view);
        }
    }
}
