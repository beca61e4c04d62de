package unnamed;

import com.welrovan.lib.theme.ThemeOnlineView;

/** Reads the store's catalogue again for the online page. */
public final class OnlineViewReloadTask implements Runnable {
    private final ThemeOnlineView view;

    public OnlineViewReloadTask(ThemeOnlineView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.reload();
    }
}
