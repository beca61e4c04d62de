/*
 * Time interpolator that mirrors a Z interpolator with factor 0.35. It returns 1 - z(1 - input),
 * so input 0 gives 1 - z(1) and input 1 gives 1 - z(0).
 */
package com.mi.launcher;

import android.animation.TimeInterpolator;

final class Workspace$InverseZInterpolator implements TimeInterpolator {
    private final Workspace$ZInterpolator zInterpolator = new Workspace$ZInterpolator(0.35f);

    public Workspace$InverseZInterpolator() {
    }

    @Override // android.animation.TimeInterpolator
    public final float getInterpolation(float input) {
        return 1.0f - this.zInterpolator.getInterpolation(1.0f - input);
    }
}
