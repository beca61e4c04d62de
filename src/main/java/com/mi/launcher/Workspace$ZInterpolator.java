package com.mi.launcher;

import android.animation.TimeInterpolator;

/**
 * Eases as a point moving away along z looks through a lens of the given focal length: fast at
 * first, then slower. 0 maps to 0 and 1 to 1.
 */
public final class Workspace$ZInterpolator implements TimeInterpolator {
    private final float focalLength;

    public Workspace$ZInterpolator(float focalLength) {
        this.focalLength = focalLength;
    }

    @Override
    public float getInterpolation(float input) {
        return (1.0f - focalLength / (focalLength + input))
                / (1.0f - focalLength / (focalLength + 1.0f));
    }
}
