/*
 * Configures one particle animation style chosen by an integer variant: each override of a
 * ParticleAnimator hook switches on variant and writes that style's rotation, motion bounds,
 * interpolators, durations and size into inherited fields. Variants 0 and 1 report looping, bypass
 * the base lifecycle step, finish as soon as q reaches r and derive e0 from the smaller of c0 and
 * d0. Variants 2, 3 and every other value share the accelerating-interpolator setup and finish
 * only once q exceeds r. Any int is accepted, and values outside 0–3 take each default branch.
 */
package unnamed;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

public final class VariantParticleAnimator extends ParticleAnimator {
    public final int variant;

    /**
     * The three arrays go to ParticleAnimator as passed and variant is stored without any range
     * check.
     */
    public VariantParticleAnimator(int[] iArr, int[] iArr2, int[] iArr3, int i4) {
        super(iArr, iArr2, iArr3);
        this.variant = i4;
    }

    private final void prepareState() {
    }

    private final void resetState() {
    }

    @Override
    public final void resetRotation() {
        // Variants 0–3 fix G at 0 and differ only in H. Variant 0 maps a draw n from u0 to (2n −
        // 1) × 720, so n = 0.75 gives 360 and n = 0.25 gives −360, while variants 1–3 use n ×
        // 1800, so n = 0.5 gives 900. The default sets both G and H from ParticleAnimator.c with
        // bounds −360 and 360.
        switch (this.variant) {
            case 0:
                this.G = 0.0f;
                this.H = ((ParticleAnimator.u0.nextFloat() * 2.0f) - 1.0f) * 360.0f * 2.0f;
                return;
            case 1:
                this.G = 0.0f;
                this.H = ParticleAnimator.u0.nextFloat() * 360.0f * 5.0f;
                return;
            case 2:
                this.G = 0.0f;
                this.H = ParticleAnimator.u0.nextFloat() * 360.0f * 5.0f;
                return;
            case 3:
                this.G = 0.0f;
                this.H = ParticleAnimator.u0.nextFloat() * 360.0f * 5.0f;
                return;
            default:
                this.G = ParticleAnimator.c(-360.0f, 360.0f);
                this.H = ParticleAnimator.c(-360.0f, 360.0f);
                return;
        }
    }

    @Override
    public final void resetMotion() {
        switch (this.variant) {
            case 0:
                // One coin flip decides which of v and y takes a plain value: true gives v = −L
                // with y from FragmentUtils.w, false gives y = M with v from FragmentUtils.i. The
                // second flip below does the same for w (1.2 × L) and z (−1.2 × M).
                boolean nextBoolean = ParticleAnimator.u0.nextBoolean();
                float f5 = this.L;
                this.v = nextBoolean ? -f5 : FragmentUtils.i(f5, 3.0f, 4.0f, (ParticleAnimator.u0.nextFloat() * (-f5)) / 4.0f);
                float f6 = this.M;
                this.y = !nextBoolean ? f6 : FragmentUtils.w(f6, 3.0f, 4.0f, (ParticleAnimator.u0.nextFloat() * f6) / 4.0f);
                boolean nextBoolean2 = ParticleAnimator.u0.nextBoolean();
                float f7 = this.L;
                this.w = nextBoolean2 ? 1.2f * f7 : FragmentUtils.w(f7, 3.0f, 4.0f, (ParticleAnimator.u0.nextFloat() * f7) / 4.0f);
                float f8 = this.M;
                this.z = !nextBoolean2 ? (-f8) * 1.2f : FragmentUtils.i(f8, 3.0f, 4.0f, (-ParticleAnimator.u0.nextFloat() * f8) / 4.0f);
                return;
            case 1:
                float f9 = this.L;
                // With L = 1000 the bounds passed to c are −1200 and −1100, and y's bounds are
                // −M/4 and M/4.
                this.v = ParticleAnimator.c(-f9 * 1.2f, (-f9) * 1.1f);
                float f10 = this.M;
                this.y = ParticleAnimator.c((-f10) / 4.0f, f10 / 4.0f);
                // The flip pins exactly one of w and z at 1.1 times its dimension and fills the
                // other through FragmentUtils.w.
                if (ParticleAnimator.u0.nextBoolean()) {
                    this.w = this.L * 1.1f;
                    this.z = FragmentUtils.w(ParticleAnimator.u0.nextFloat(), this.M, 4.0f, (this.M * 3.0f) / 4.0f);
                    return;
                }
                this.w = FragmentUtils.w(ParticleAnimator.u0.nextFloat(), this.L, 4.0f, (this.L * 3.0f) / 4.0f);
                this.z = this.M * 1.1f;
                return;
            case 2:
                float f11 = this.L;
                // Variant 2 is the only one with a fixed positive v, 1.1 × L; w, y and z come from
                // c with bounds 0..L/2, 0.7M..M and 0..0.2M.
                this.v = f11 * 1.1f;
                this.w = ParticleAnimator.c(0.0f, f11 / 2.0f);
                float f12 = this.M;
                this.y = ParticleAnimator.c(0.7f * f12, f12);
                this.z = ParticleAnimator.c(0.0f, this.M * 0.2f);
                return;
            case 3:
                float f13 = this.L;
                // Variant 3 and the default differ only in the bounds for v and y: with L = M =
                // 1000, variant 3 passes −1300..−1000 and 700..1200, and the default passes
                // −1500..−400 and 1200..1300.
                this.v = ParticleAnimator.c(-f13 * 1.3f, -f13);
                this.w = ParticleAnimator.c((-this.L) * 0.5f, 0.0f);
                float f14 = this.M;
                this.y = ParticleAnimator.c(0.7f * f14, f14 * 1.2f);
                this.z = ParticleAnimator.c(0.0f, this.M * 0.6f);
                return;
            default:
                float f15 = this.L;
                this.v = ParticleAnimator.c(-f15 * 1.5f, (-f15) * 0.4f);
                this.w = ParticleAnimator.c((-this.L) * 0.5f, 0.0f);
                float f16 = this.M;
                this.y = ParticleAnimator.c(1.2f * f16, f16 * 1.3f);
                this.z = ParticleAnimator.c(0.0f, this.M * 0.6f);
                return;
        }
    }

    @Override
    public boolean isLooping() {
        switch (this.variant) {
            case 0:
                return true;
            case 1:
                return true;
            default:
                return super.isLooping();
        }
    }

    // Looping variants (0 and 1) skip the base handling.
    @Override
    public void updateLifecycle() {
        // Any variant other than 0 or 1, including negative values, still runs
        // super.updateLifecycle().
        int i4 = this.variant;
        if (i4 != 0 && i4 != 1) {
            super.updateLifecycle();
        }
    }

    @Override
    public final void updateProgress() {
        // Variant 1 pins l at 1.0, so it never reads T, which its initInterpolators branch leaves
        // unassigned; every other variant maps u through T.
        switch (this.variant) {
            case 0:
                this.l = this.T.getInterpolation(this.u);
                return;
            case 1:
                this.l = 1.0f;
                return;
            case 2:
                this.l = this.T.getInterpolation(this.u);
                return;
            case 3:
                this.l = this.T.getInterpolation(this.u);
                return;
            default:
                this.l = this.T.getInterpolation(this.u);
                return;
        }
    }

    @Override
    public final void resetScale() {
        // Each branch stores 1.0 in i, so the variant has no effect here.
        switch (this.variant) {
            case 0:
                this.i = 1.0f;
                return;
            case 1:
                this.i = 1.0f;
                return;
            case 2:
                this.i = 1.0f;
                return;
            case 3:
                this.i = 1.0f;
                return;
            default:
                this.i = 1.0f;
                return;
        }
    }

    @Override
    public final boolean isFinished() {
        // Variants 0 and 1 finish once q equals r, while the others need q to exceed it, so with q
        // = r = 100 only 0 and 1 report finished.
        switch (this.variant) {
            case 0:
                return this.q >= this.r;
            case 1:
                return this.q >= this.r;
            case 2:
                return this.q > this.r;
            case 3:
                return this.q > this.r;
            default:
                return this.q > this.r;
        }
    }

    @Override
    public final void initInterpolators() {
        // Variant 1 shares one LinearInterpolator instance among O, P, R and S. Variants 2, 3 and
        // the default share one AccelerateInterpolator(2.0f) among O, P, Q and S and give R and T
        // their own instances.
        switch (this.variant) {
            case 0:
                this.O = new LinearInterpolator();
                this.P = new LinearInterpolator();
                this.S = new LinearInterpolator();
                this.R = new LinearInterpolator();
                this.T = new BezierInterpolator(0.16666667f, 1.0f);
                return;
            case 1:
                LinearInterpolator linearInterpolator = new LinearInterpolator();
                this.R = linearInterpolator;
                this.S = linearInterpolator;
                this.P = linearInterpolator;
                this.O = linearInterpolator;
                return;
            case 2:
                AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(2.0f);
                this.O = accelerateInterpolator;
                this.P = accelerateInterpolator;
                this.Q = accelerateInterpolator;
                this.S = accelerateInterpolator;
                this.T = new BezierInterpolator(0.0f, 0.9f);
                this.R = new LinearInterpolator();
                return;
            case 3:
                AccelerateInterpolator accelerateInterpolator2 = new AccelerateInterpolator(2.0f);
                this.O = accelerateInterpolator2;
                this.P = accelerateInterpolator2;
                this.Q = accelerateInterpolator2;
                this.S = accelerateInterpolator2;
                this.T = new BezierInterpolator(0.0f, 0.9f);
                this.R = new LinearInterpolator();
                return;
            default:
                AccelerateInterpolator accelerateInterpolator3 = new AccelerateInterpolator(2.0f);
                this.O = accelerateInterpolator3;
                this.P = accelerateInterpolator3;
                this.Q = accelerateInterpolator3;
                this.S = accelerateInterpolator3;
                this.T = new BezierInterpolator(0.0f, 0.9f);
                this.R = new LinearInterpolator();
                return;
        }
    }

    @Override
    public void computeSize() {
        // Only variants 0 and 1 write e0, truncating the smaller of c0 and d0 divided by 4 or by
        // 12: with c0 = 1080 and d0 = 1920 that gives 270 or 90. Other variants keep whatever e0
        // already holds.
        switch (this.variant) {
            case 0:
                this.e0 = (int) (Math.min(this.c0, this.d0) / 4.0f);
                return;
            case 1:
                this.e0 = (int) (Math.min(this.c0, this.d0) / 12.0f);
                return;
            default:
                return;
        }
    }

    @Override
    public final void initDurations() {
        // In every branch t exceeds s, with gaps of 8000 for variants 0 and 1, 6000 for variants 2
        // and 3, and 5000 for the default.
        switch (this.variant) {
            case 0:
                this.s = 8000;
                this.t = 16000;
                return;
            case 1:
                this.s = 10000;
                this.t = 18000;
                return;
            case 2:
                this.t = 12000;
                this.s = 6000;
                return;
            case 3:
                this.t = 10000;
                this.s = 4000;
                return;
            default:
                this.t = 8000;
                this.s = 3000;
                return;
        }
    }
}
