package unnamed;

import android.view.View;

/** Keeps the parent of a view from taking its touches. */
public class ParentTouchBlocker {
    public final View targetView;

    public ParentTouchBlocker(View targetView) {
        this.targetView = targetView;
    }
}
