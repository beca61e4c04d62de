/*
 * Applies an interpolated animation fraction to one view property: mode 0 sets the X scale, and
 * every other mode sets the Z translation.
 */
package unnamed;

import android.view.View;

public final class ViewPropertyAnimation extends PropertyAnimationBase {
	public final int mode;

	public ViewPropertyAnimation(int mode) {
		this.mode = mode;
	}

	@Override
	public final void applyValue(View view, float fraction) {
		switch (this.mode) {
		case 0:
			view.setScaleX(interpolate(fraction));
			break;
		default:
			view.setTranslationZ(interpolate(fraction));
			break;
		}

	}
}
