/*
 * Shows or hides system bar types through a WindowInsetsController, fetched lazily from hostView.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsController;

/** Shows and hides system bars through a window's insets controller, or the host view's. */
public final class InsetsControllerImpl {
    public final int kind;
    public WindowInsetsController controller;
    public View hostView;

    public InsetsControllerImpl(int kind, View hostView) {
        this.kind = kind;
        this.hostView = hostView;
    }

    public WindowInsetsController controller() {
        // The controller is looked up only on API 30 and above and is cached once found; below 30
        // or with no host view it stays null unless set directly, and then show and hide do
        // nothing.
        if (controller == null && hostView != null && android.os.Build.VERSION.SDK_INT >= 30) {
            controller = hostView.getWindowInsetsController();
        }
        return controller;
    }

    /**
     * types is a WindowInsets.Type mask, such as statusBars() | navigationBars().
     */
    public void show(int types) {
        WindowInsetsController c = controller();
        if (c != null) {
            c.show(types);
        }
    }

    public void hide(int types) {
        WindowInsetsController c = controller();
        if (c != null) {
            c.hide(types);
        }
    }
}
