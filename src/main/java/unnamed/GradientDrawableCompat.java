/*
 * A rounded swatch that starts as one solid colour. Each setter stores its value and calls apply,
 * which rebuilds the gradient from all stored fields. Type 1 gives a radial gradient; any other
 * type, including the default 0, gives a linear gradient. Nothing changes until at least two
 * colours are set.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

/**
 * A gradient swatch: type 1 radial (colours over positions, radius as a fraction of the width),
 * type 2 linear from a start point (fractions of the size) at an angle in degrees.
 */
public class GradientDrawableCompat extends GradientDrawable {
    public final Resources resources;
    public int type;
    public int[] gradientColors;
    public float[] gradientPositions;
    public float gradientRadius = 0.5f;
    public float[] gradientPosition = {0f, 0f};
    public int gradientAngle;

    public GradientDrawableCompat(Resources resources, int color) {
        this.resources = resources;
        setShape(RECTANGLE);
        // Corners are 6 dp, turned into pixels by the screen density.
        setCornerRadius(6 * resources.getDisplayMetrics().density);
        setColor(color);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        apply();
    }

    public int[] getGradientColors() {
        return gradientColors;
    }

    public void setGradientColors(int[] colors) {
        this.gradientColors = colors;
        apply();
    }

    public float[] getGradientPositions() {
        return gradientPositions;
    }

    public void setGradientPositions(float[] positions) {
        this.gradientPositions = positions;
        apply();
    }

    @Override
    public float getGradientRadius() {
        return gradientRadius;
    }

    @Override
    public void setGradientRadius(float radius) {
        this.gradientRadius = radius;
        apply();
    }

    public float[] getGradientPosition() {
        return gradientPosition;
    }

    public void setGradientPosition(float[] position) {
        this.gradientPosition = position;
        apply();
    }

    public int getGradientAngle() {
        return gradientAngle;
    }

    public void setGradientAngle(int angle) {
        this.gradientAngle = angle;
        apply();
    }

    /** Turns the stored settings into the drawable's gradient. */
    public void apply() {
        // With fewer than two colours, apply returns early and the swatch keeps the solid colour
        // from the constructor.
        if (gradientColors == null || gradientColors.length < 2) {
            return;
        }
        setColors(gradientColors);
        if (type == 1) {
            setGradientType(RADIAL_GRADIENT);
            // The radius fraction is scaled against 200 dp. For example, 0.5 at density 2 gives
            // 200 px, and the result is never below 1 px.
            super.setGradientRadius(Math.max(1f, gradientRadius * 200 * resources.getDisplayMetrics().density));
        } else {
            setGradientType(LINEAR_GRADIENT);
            // The start point goes in as fractions of the bounds, used as the gradient centre.
            setGradientCenter(gradientPosition[0], gradientPosition[1]);
            // Brings any angle into 0..359, so -90 becomes 270 and 450 becomes 90.
            int a = ((gradientAngle % 360) + 360) % 360;
            Orientation[] orientations = {Orientation.LEFT_RIGHT, Orientation.BL_TR, Orientation.BOTTOM_TOP, Orientation.BR_TL,
                    Orientation.RIGHT_LEFT, Orientation.TR_BL, Orientation.TOP_BOTTOM, Orientation.TL_BR};
            // Picks the nearest 45° step, counter-clockwise from left-to-right. For example, 270
            // gives 270/45 = 6, which is TOP_BOTTOM, and 350 rounds to 8, which wraps to 0,
            // LEFT_RIGHT.
            setOrientation(orientations[Math.round(a / 45f) % 8]);
        }
    }
}
