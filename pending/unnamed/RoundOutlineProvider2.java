/*
 * Outline provider that gives one of four view kinds a rounded clip, choosing the kind and where
 * the radius comes from by the shape code fixed at construction.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.utils.widget.ImageFilterButton;
import androidx.constraintlayout.utils.widget.MotionButton;
import androidx.constraintlayout.utils.widget.MotionLabel;

import com.midelor.view.SmoothCornerImageView;

public final class RoundOutlineProvider2 extends ViewOutlineProvider {

    public final int shape;
    public final View target;

    /**
     * The target must be the view type that shape selects or getOutline fails with
     * ClassCastException: 0 for ImageFilterButton, 1 for MotionButton, 2 for MotionLabel and
     * anything else for SmoothCornerImageView.
     */
    public RoundOutlineProvider2(View target, int i) {
        this.shape = i;
        this.target = target;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        int shape = this.shape;
        final View target = this.target;
        switch (shape) {
            case 0:
                ImageFilterButton imageFilterButton = (ImageFilterButton)target;
                outline.setRoundRect(0, 0, imageFilterButton.getWidth(), imageFilterButton.getHeight(), imageFilterButton.g);
                return;
            case 1: {
                MotionButton motionButton = (MotionButton)target;
                int width = motionButton.getWidth();
                int height = motionButton.getHeight();
                // The radius is d times the shorter side, halved; a 200 by 100 button with d of
                // 0.5 gets 0.5 × 100 / 2 = 25, and d of 1 gives fully rounded ends.
                outline.setRoundRect(0, 0, width, height, (motionButton.d * ((float) Math.min(width, height))) / 2.0f);
                return;
            }
            case 2: {
                MotionLabel motionLabel = (MotionLabel)target;
                int width = motionLabel.getWidth();
                int height = motionLabel.getHeight();
                outline.setRoundRect(0, 0, width, height, (motionLabel.f * ((float) Math.min(width, height))) / 2.0f);
                return;
            }
            default:
                SmoothCornerImageView smoothCornerImageView = (SmoothCornerImageView)target;
                // A non-positive effective radius falls back to a plain rectangle; this branch
                // takes its size from the view passed in rather than from target.
                if (smoothCornerImageView.effectiveRadius() <= 0) {
                    outline.setRect(0, 0, view.getWidth(), view.getHeight());
                    return;
                }
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), smoothCornerImageView.effectiveRadius());
                return;
        }
    }
}
