package unnamed;

import android.view.View;

import com.mi.notificationtoolbar.CleanToastView;

/**
 * The clean toast's hide step (kind 0): a shown toast fades and shrinks away (its hide animation)
 * and counts as hidden; a toast not shown is left as it is.
 */
public final class ToastViewTask implements Runnable {
    public final CleanToastView view;
    public final int kind;

    public ToastViewTask(CleanToastView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0 && view.visible) {
            view.visible = false;
            view.showAnimator.cancel();
            view.hideAnimator.start();
        }
    }
}
