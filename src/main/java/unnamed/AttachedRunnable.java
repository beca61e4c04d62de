package unnamed;

import com.mi.launcher.EditModePagedView;

/** Kind 0: the edit mode came on screen, so it starts listening for widget changes. */
public final class AttachedRunnable implements Runnable {
    private final int kind;
    private final EditModePagedView view;

    public AttachedRunnable(int kind, EditModePagedView view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        if (kind == 0) {
            EditModePagedView.registerSelectWidgetReceiver(view);
        }
    }
}
