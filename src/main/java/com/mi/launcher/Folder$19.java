/*
 * Hides the given view once its animation ends, using INVISIBLE so the layout does not reflow;
 * repeat and start events are left as no-ops.
 */
package com.mi.launcher;

import android.view.View;
import android.view.animation.Animation;

final class Folder$19 implements Animation.AnimationListener {
	final View view;

	public Folder$19(View view) {
		this.view = view;
	}

	@Override // android.view.animation.Animation.AnimationListener
	public final void onAnimationEnd(Animation animation) {
		this.view.setVisibility(View.INVISIBLE);
	}

	@Override // android.view.animation.Animation.AnimationListener
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override // android.view.animation.Animation.AnimationListener
	public final void onAnimationStart(Animation animation) {
	}
}
