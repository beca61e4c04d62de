package unnamed;

import android.view.animation.AnimationUtils;

/**
 * The scroll velocity ramp of an auto-scroll: it ramps up over rampUp ms from start, and after
 * stop ramps down from the value it had over mEffectiveRampDown ms.
 */
public class ClampedScroller {
    public int mRampUpDuration = 500;
    public int mRampDownDuration = 500;
    public long mStartTime = Long.MIN_VALUE;
    public long mStopTime = -1L;
    public long mDeltaTime;
    public float mStopValue;
    public int mEffectiveRampDown;
    public float mTargetVelocityX;
    public float mTargetVelocityY;

    public void start() {
        mStartTime = AnimationUtils.currentAnimationTimeMillis();
        mStopTime = -1L;
        mDeltaTime = mStartTime;
        mStopValue = 0.5f;
    }

    public void requestStop() {
        long now = AnimationUtils.currentAnimationTimeMillis();
        mEffectiveRampDown = constrain((int) (now - mStartTime), 0, mRampDownDuration);
        mStopValue = getValueAt(now);
        mStopTime = now;
    }

    public void setTargetVelocity(float x, float y) {
        mTargetVelocityX = x;
        mTargetVelocityY = y;
    }

    /** The ramp value (0..1) at the given time. */
    public float getValueAt(long currentTime) {
        if (currentTime < mStartTime) {
            return 0.0f;
        }
        if (mStopTime < 0 || currentTime < mStopTime) {
            long elapsedSinceStart = currentTime - mStartTime;
            return 0.5f * constrain(elapsedSinceStart / (float) mRampUpDuration, 0.0f, 1.0f);
        }
        long elapsedSinceEnd = currentTime - mStopTime;
        return (1.0f - mStopValue) + mStopValue * constrain(elapsedSinceEnd / (float) mEffectiveRampDown, 0.0f, 1.0f);
    }

    private static float constrain(float value, float min, float max) {
        return value > max ? max : value < min ? min : value;
    }

    private static int constrain(int value, int min, int max) {
        return value > max ? max : value < min ? min : value;
    }
}
