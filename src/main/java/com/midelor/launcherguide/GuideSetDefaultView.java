package com.midelor.launcherguide;

import android.animation.AnimatorSet;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The animation that shows how to set the launcher as the default home app: loopAnimator plays
 * remainingLoops more times (a negative count loops for ever).
 */
public class GuideSetDefaultView extends FrameLayout {
    public AnimatorSet loopAnimator;
    public int remainingLoops = 3;

    public GuideSetDefaultView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
