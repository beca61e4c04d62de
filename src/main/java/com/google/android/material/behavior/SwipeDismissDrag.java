package com.google.android.material.behavior;

import androidx.customview.widget.ViewDragHelper;

/**
 * Reads the drag helper of a SwipeDismissBehavior, a field the library keeps to its own package;
 * the settle task (TaskRunnable) steps it on each animation frame.
 */
public final class SwipeDismissDrag {
    private SwipeDismissDrag() {
    }

    /** The behavior's drag helper, null until it first handles a touch. */
    public static ViewDragHelper dragHelper(SwipeDismissBehavior<?> behavior) {
        return behavior.viewDragHelper;
    }
}
