/*
 * Animator listener whose behavior depends on kind. For kind 0 the owner is a RulerView: when its
 * animation ends, the ruler's end-Y and focused slot are cleared and the ruler is redrawn. For any
 * other kind the owner is a QuickAction whose content view layout mode is reset to 0 on end. Kind
 * 1 also resets it on cancel.
 */
package com.mi.launcher.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class RulerView$1 extends AnimatorListenerAdapter {
    public final int kind;
    final Object owner;

    public RulerView$1(final int kind, final Object owner) {
        super();
        this.kind = kind;
        this.owner = owner;
    }

    @Override
	public void onAnimationCancel(Animator animator) {
		switch (kind) {
		case 1:
			super.onAnimationCancel(animator);
			((QuickAction) owner).mContentView
					.setLayoutMode(0);
			return;

		default:
			super.onAnimationCancel(animator);
			return;
		}
	}

    @Override
    public final void onAnimationEnd(final Animator animation) {
		switch (kind) {
		case 0:
			super.onAnimationEnd(animation);
			RulerView.clearEndY((RulerView) owner);
			RulerView.clearFocusLetterIndex((RulerView) owner);
			((RulerView) owner).invalidate();
			return;
		default:
			super.onAnimationEnd(animation);
			((QuickAction) owner).mContentView
					.setLayoutMode(0);
			return;
		}
    }
}
