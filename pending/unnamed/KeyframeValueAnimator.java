/*
 * Evaluates a keyframe at a fraction in one of two modes fixed at construction: mode 0 produces
 * interpolated ints and any other mode produces ScalePair values. In both modes a value callback
 * inherited from the base class, when set, gets first say. Otherwise ints interpolate linearly and
 * ScalePair values hold the start value until the fraction reaches exactly 1. Integer bounds are
 * cached on the keyframe itself in startIntValue and endIntValue.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class KeyframeValueAnimator extends BaseKeyframeAnimator {
    /**
     * Only 0 selects integer interpolation; every other value takes the ScalePair path.
     */
    public final int valueType;

    public KeyframeValueAnimator(List list, int i) {
        super(list);
        this.valueType = i;
    }

    @Override
    public final Object evaluateValue(KeyframeEntry keyframe, float f) {
        switch (this.valueType) {
            case 0:
                return getIntValue(keyframe, f);
            default:
                ScalePair startValue = (ScalePair) keyframe.startValue;
                TypedHolder holder = this.valueCallback;
                if (holder != null) {
                    // A missing end frame is passed as Float.MAX_VALUE and a missing end value as
                    // the start value, so the callback always receives two bounds.
                    return (ScalePair) holder.resolveValue(keyframe.startFrame, keyframe.endFrame == null ? Float.MAX_VALUE : keyframe.endFrame.floatValue(), startValue, (ScalePair) (keyframe.endValue == null ? startValue : keyframe.endValue), f, getLinearProgress(), progress);
                }
                // With no callback there is no blending: the end value is returned only when f is
                // exactly 1.0 and an end value exists.
                return (f != 1.0f || keyframe.endValue == null) ? startValue : (ScalePair) keyframe.endValue;
        }
    }

    public int getIntValue(KeyframeEntry keyframe, float f) {
        Object startValue = keyframe.startValue;
        if (startValue != null) {
            Object endValue = keyframe.endValue;
            int endInt;
            // 784923401 marks a cached int value that has not been filled in yet
            if (endValue == null) {
                if (keyframe.startIntValue == 784923401) {
                    keyframe.startIntValue = (Integer) startValue;
                }
                // Without an end value the end collapses onto the cached start, so the result is
                // constant for any fraction.
                endInt = keyframe.startIntValue;
            } else {
                if (keyframe.endIntValue == 784923401) {
                    keyframe.endIntValue = (Integer) endValue;
                }
                endInt = keyframe.endIntValue;
            }
            TypedHolder holder = this.valueCallback;
            if (holder != null) {
                Integer value = (Integer) holder.resolveValue(keyframe.startFrame, keyframe.endFrame, (Integer) startValue, endInt, f, getKeyframeProgress(), progress);
                // A null callback result falls through to the built-in linear interpolation below.
                if (value != null) {
                    return value;
                }
            }
            // The start cache may still be unfilled here when the keyframe had an end value.
            if (keyframe.startIntValue == 784923401) {
                keyframe.startIntValue = (Integer) startValue;
            }
            int startInt = keyframe.startIntValue;
            PointF point = InterpolationUtils.TEMP_POINT;
            // Example: start 10, end 30, f 0.25 gives 20 * 0.25 + 10 = 15; the int cast truncates
            // toward zero.
            return (int) ((endInt - startInt) * f + startInt);
        }
        // A keyframe with a null start value cannot be interpolated; the 0 below is returned only
        // if this call returns normally.
        CoroutineErrors.illegalState("Missing values for keyframe.");
        return 0;
    }
}
