package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.mi.blurfilter.TeachingView;
import com.mi.launcher.Launcher;
import com.mi.launcher.cool.R;

/**
 * Runs one step of the teaching overlay. Mode 0 returns to the workspace and any other mode shows
 * the long-press hint. Every branch has no effect once Launcher.isShowTeachingView is false, so a
 * post that runs after the guide closes changes nothing.
 */
public final class TeachingViewTask implements Runnable {
    public final int mode;
    public final TeachingView view;

    public TeachingViewTask(TeachingView view, int i) {
        this.mode = i;
        this.view = view;
    }

    @Override
    public final void run() {
        int i = this.mode;
        TeachingView teachingView = this.view;
        switch (i) {
            case 0:
                if (Launcher.isShowTeachingView) {
                    teachingView.launcher.showWorkspace(true);
                    // The follow-up step runs 2000 ms after the workspace is shown.
                    teachingView.postDelayed(new TeachingFollowUpTask(0, this), 2000L);
                    break;
                }
                break;
            default:
                int i2 = TeachingView.currentStep;
                if (Launcher.isShowTeachingView) {
                    View view = teachingView.tapHintView;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                    View view2 = teachingView.tapTextView;
                    if (view2 != null) {
                        view2.setVisibility(8);
                    }
                    if (teachingView.fingerView != null) {
                        teachingView.fingerView.setVisibility(0);
                    }
                    if (teachingView.fingerView != null) {
                        teachingView.dragTextView.setVisibility(8);
                    }
                    if (teachingView.guideLayout != null) {
                        teachingView.longClickTextView.setVisibility(0);
                    }
                    if (teachingView.longClickTextView != null) {
                        teachingView.longClickCircleView.setVisibility(0);
                    }
                    View view3 = teachingView.longClickArrowView;
                    if (view3 != null) {
                        view3.setVisibility(0);
                    }
                    // Clears any translation left on the finger, so the long-press hint starts
                    // from the finger's layout position.
                    View view4 = teachingView.fingerView;
                    if (view4 != null) {
                        view4.setTranslationX(0.0f);
                        teachingView.fingerView.setTranslationY(0.0f);
                    }
                    // The animation is loaded once and reused. An existing one is cancelled before
                    // it is started again on the circle.
                    if (teachingView.longClickAnimation == null) {
                        teachingView.longClickAnimation = AnimationUtils.loadAnimation(teachingView.launcher, R.anim.teaching_scale_longclick);
                    } else {
                        teachingView.longClickAnimation.cancel();
                    }
                    Animation animation = teachingView.longClickAnimation;
                    if (animation != null) {
                        // Each run installs a fresh listener, replacing the one set by the
                        // previous run.
                        animation.setAnimationListener(new TeachingAnimationListener(teachingView, 1));
                    }
                    View view5 = teachingView.longClickCircleView;
                    if (view5 != null) {
                        view5.startAnimation(teachingView.longClickAnimation);
                        break;
                    }
                }
                break;
        }
    }
}
