/*
 * Animation listener that hides its view with INVISIBLE when the animation ends, so the view keeps
 * its layout space; repeat and start callbacks are ignored.
 */
package com.mi.launcher;

import android.view.View;
import android.view.animation.Animation;

final class Folder$18 implements Animation.AnimationListener {
	final View view;

	public Folder$18(View view) {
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
