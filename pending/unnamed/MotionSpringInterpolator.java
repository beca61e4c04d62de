/*
 * Interpolates a decelerating motion for a MotionLayout. From a start velocity and a deceleration
 * it computes the position at a given time, adds offset, and writes the velocity at that time into
 * the layout's e field, which getCurrentVelocity reads back. Callers set velocity, deceleration
 * and offset before interpolating.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionLayout;

public final class MotionSpringInterpolator extends VelocityInterpolator
{
    /**
     * Divides the velocity to find the stop time, so it must be nonzero.
     */
    public float deceleration;
    public final MotionLayout layout;
    public float offset;
    public float velocity;
    
    public MotionSpringInterpolator(final MotionLayout layout) {
        this.layout = layout;
        this.velocity = 0.0f;
        this.offset = 0.0f;
    }
    
    @Override
    public final float getCurrentVelocity() {
        return this.layout.e;
    }
    
    // Slows down from the start velocity and stops advancing once the velocity reaches zero.
    @Override
    public final float getInterpolation(float input) {
        final float velocity = this.velocity;
        float value;
        if (velocity > 0.0f) {
            value = velocity / this.deceleration;
            // Clamps time to the stopping point. For example, velocity 4 and deceleration 2 stop
            // at 2, so input 3 becomes 2 and layout.e ends at 0.
            if (value < input) {
                input = value;
            }
            value = this.deceleration * input;
            this.layout.e = velocity - value;
            value = EasingFunctions.scaledDifference(value, input, 2.0f, velocity * input);
        }
        else {
            // A zero velocity also lands here: the stop time is 0, so any positive input is
            // clamped to 0.
            value = -velocity / this.deceleration;
            if (value < input) {
                input = value;
            }
            value = this.deceleration * input;
            this.layout.e = velocity + value;
            value = EasingFunctions.scaledSum(value, input, 2.0f, velocity * input);
        }
        return value + this.offset;
    }
}
