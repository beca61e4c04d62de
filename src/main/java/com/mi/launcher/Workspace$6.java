package com.mi.launcher;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

final class Workspace$6 implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    final ViewGroup view;

    public Workspace$6(ViewGroup viewGroup, int i) {
        this.type = i;
        this.view = viewGroup;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Type 0 needs view to be a Workspace and a Float animated value. Other types need an
        // AppWidgetResizeFrame and only request layout.
        switch (this.type) {
            case 0:
                Workspace workspace = (Workspace) this.view;
                workspace.setBackgroundAlpha(((Float) valueAnimator.getAnimatedValue()).floatValue());
                return;
            default:
                ((AppWidgetResizeFrame) this.view).requestLayout();
                return;
        }
    }
}
