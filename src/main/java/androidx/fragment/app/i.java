package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

import unnamed.FragmentStateHelper;

/**
 * The name the code uses for the special effects controller of one container: a(operation) puts
 * the operation's fragment view in the container into the operation's final state.
 */
public class i {
    public final ViewGroup container;

    public i(ViewGroup container) {
        this.container = container;
    }

    public final void a(l0 operation) {
        View view = operation.c.getView();
        if (view != null) {
            FragmentStateHelper.applyState(operation.a, view, container);
        }
    }
}
