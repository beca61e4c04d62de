/*
 * A particle for a sparkle animation that sets its duration, size, path, rotation and fade
 * according to mode. Mode 0 flies from a starting point near the view to an end point past one
 * edge, spinning several turns. Mode 1 stays in place and rocks through a small angle driven by a
 * segmented interpolator. The ParticleAnimator base calls these init hooks and reads the fields
 * they set; modes other than 0 and 1 leave most of those fields untouched.
 */
package unnamed;

import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import java.util.Random;

public final class SparkleParticle extends ParticleAnimator {
    public SegmentedInterpolator bounceInterpolator;

    @Override
    public final boolean canRotate() {
        return true;
    }

    @Override
    public final boolean hasFixedPosition() {
        // Only mode 1 reports a fixed position, which matches its equal start and end points in
        // initPosition.
        return this.mode == 1;
    }

    @Override
    public final void initDuration() {
        // Mode 0 gets a duration range of 10000 to 18000, while mode 1 gets exactly 10000.
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                return;
            }
            this.minDuration = 10000;
            this.maxDuration = 10000;
            return;
        }
        this.minDuration = 10000;
        this.maxDuration = 18000;
    }

    @Override
    public final void initInterpolators() {
        this.xInterpolator = new LinearInterpolator();
        this.yInterpolator = new LinearInterpolator();
        this.rotationInterpolator = new LinearInterpolator();
        this.alphaInterpolator = new LinearInterpolator();
        this.scaleInterpolator = new BezierInterpolator(0.125f);
        // The rocking curve for mode 1 has a decelerating first segment and an
        // accelerate-decelerate second segment. updateRotation multiplies its output by 10.
        SegmentedInterpolator segmentedInterpolator = new SegmentedInterpolator(0.0f, 1.0f, 0.0f);
        this.bounceInterpolator = segmentedInterpolator;
        segmentedInterpolator.setInterpolator(new DecelerateInterpolator(), 0);
        this.bounceInterpolator.setInterpolator(new AccelerateDecelerateInterpolator(), 1);
    }

    @Override
    public final void initSize() {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                return;
            }
            // Mode 1 is three eighths of the shorter side, while mode 0 is a twelfth. For an 800
            // by 1200 view that gives 300 and 66 (66.67 truncated).
            this.size = (int) ((Math.min(this.viewWidth, this.viewHeight) * 3.0f) / 8.0f);
            return;
        }
        this.size = (int) (Math.min(this.viewWidth, this.viewHeight) / 12.0f);
    }

    @Override
    public final void initAlpha() {
        // Alpha starts and ends at 0 and peaks at 1, so each particle fades in and then out.
        this.alphaStart = 0.0f;
        this.alphaEnd = 0.0f;
        this.alphaPeak = 1.0f;
    }

    @Override
    public final boolean isFinished() {
        // Finished as soon as elapsed time reaches the lifetime, not only once it passes it.
        return this.elapsed >= this.lifetime;
    }

    @Override
    public final void initStartScale() {
        this.startScale = 1.0f;
    }

    @Override
    public final void updateRotation() {
        int i = this.mode;
        if (i != 0) {
            if (i == 1) {
                // Mode 1 rotation follows the rocking curve times 10, while mode 0 keeps the base
                // rotation. Other modes leave rotation unchanged.
                this.rotation = this.bounceInterpolator.getInterpolation(this.progress) * 10.0f;
                return;
            }
            return;
        }
        super.updateRotation();
    }

    @Override
    public final void initPivot() {
        // Only mode 1 sets a pivot: at x 0 and at the negated local y of a picked point. A
        // fraction of 1 applies it fully.
        if (this.mode == 1) {
            this.pivotEndX = 0.0f;
            this.pivotStartX = 0.0f;
            float f = -toLocalY(pickY());
            this.pivotEndY = f;
            this.pivotStartY = f;
            this.pivotFraction = 1.0f;
        }
    }

    @Override
    public final void initEndScale() {
        this.endScale = 1.0f;
    }

    @Override
    public final void initPosition() {
        int i = this.mode;
        if (i != 0) {
            if (i != 1) {
                return;
            }
            float f = -this.halfWidth;
            // In mode 1 start and end are the same point, shifted by half the particle size so
            // that the picked point becomes the particle's centre.
            this.startX = this.endX = toLocalX(pickX()) + f;
            float f1 = -this.halfHeight;
            this.startY = this.endY = toLocalY(pickY()) + f1;
            return;
        }
        // radius of the burst: three eighths of the shorter side
        float radius = Math.min(this.viewWidth, this.viewHeight) * 3.0f / 8.0f;
        int step = this.dimensions[1];
        float f1 = -this.halfWidth;
        this.startX = toLocalX((int) radius) + f1;
        float f2 = -this.halfHeight;
        // The local y is scaled by 1.6 (2.0 times 0.8) before the half height is subtracted.
        this.startY = toLocalY((int) (radius / step * step)) * 2.0f * 0.8f + f2;
        Random random = ParticleAnimator.RANDOM;
        // A coin flip picks the exit edge. True puts endX at 1.1 times halfWidth and spreads endY;
        // false spreads endX and puts endY at 1.1 times halfHeight.
        boolean nextBoolean = random.nextBoolean();
        float f3 = this.halfWidth;
        if (nextBoolean) {
            this.endX = f3 * 1.1f;
            float f4 = this.halfHeight * 3.0f / 4.0f;
            this.endY = ParticleMath.scaleAndOffset(random.nextFloat(), this.halfHeight, 4.0f, f4);
            return;
        }
        this.endX = ParticleMath.scaleAndOffset(random.nextFloat(), this.halfWidth, 4.0f, f3 * 3.0f / 4.0f);
        this.endY = this.halfHeight * 1.1f;
    }

    @Override
    public final void initRotation() {
        if (this.mode != 0) {
            return;
        }
        this.startRotation = 0.0f;
        // The end angle falls anywhere from 0 up to 1800 degrees, which is up to five full turns.
        this.endRotation = ParticleAnimator.RANDOM.nextFloat() * 360.0f * 5.0f;
    }

    @Override
    public final void initTint() {
    }

    public SparkleParticle(int[] primary, int[] secondary, int[] tertiary, int count, int[] extra, boolean enabled) {
        super(primary, secondary, tertiary, count, extra, enabled);
    }
}
