package unnamed;

import android.view.View;

/** Kind 10: shows one button of a menu that opens its buttons one after another. */
public class DelayedShowTask implements Runnable {
    public final int kind;
    public final View view;

    public DelayedShowTask(int kind, View view) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
    }
}
