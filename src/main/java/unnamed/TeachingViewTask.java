/*
 * Runnable that advances the launcher's teaching overlay on the given TeachingView, choosing the
 * step by mode. Mode 0 shows the workspace and schedules a follow-up task two seconds later. Any
 * other mode sets up the long-click step. It hides the tap hint and shows the finger and
 * long-click hints. It also resets the finger's offset and starts the long-click animation on the
 * circle. Both steps do nothing while Launcher.isShowTeachingView is false.
 */
package unnamed;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.mi.blurfilter.TeachingView;
import com.mi.launcher.Launcher;
import com.mi.launcher.cool.R;

public final class TeachingViewTask implements Runnable {
    public final int mode;
    public final TeachingView view;

    public TeachingViewTask(TeachingView view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public final void run() {
        TeachingView teachingView = this.view;
        switch (this.mode) {
            case 0:
                // A task posted before the overlay was turned off does nothing when it finally
                // runs.
                if (Launcher.isShowTeachingView) {
                    teachingView.launcher.showWorkspace(true);
                    // The follow-up holds this task and runs 2000 ms later from the view's queue.
                    teachingView.postDelayed(new TeachingFollowUpTask(0, this), 2000L);
                    break;
                }
                break;
            default:
                int currentStep = TeachingView.currentStep;
                if (Launcher.isShowTeachingView) {
                    if (teachingView.tapHintView != null) {
                        teachingView.tapHintView.setVisibility(View.GONE);
                    }
                    if (teachingView.tapTextView != null) {
                        teachingView.tapTextView.setVisibility(View.GONE);
                    }
                    if (teachingView.fingerView != null) {
                        teachingView.fingerView.setVisibility(View.VISIBLE);
                    }
                    if (teachingView.fingerView != null) {
                        teachingView.dragTextView.setVisibility(View.GONE);
                    }
                    if (teachingView.guideLayout != null) {
                        teachingView.longClickTextView.setVisibility(View.VISIBLE);
                    }
                    if (teachingView.longClickTextView != null) {
                        teachingView.longClickCircleView.setVisibility(View.VISIBLE);
                    }
                    if (teachingView.longClickArrowView != null) {
                        teachingView.longClickArrowView.setVisibility(View.VISIBLE);
                    }
                    if (teachingView.fingerView != null) {
                        // Clears any earlier translation, so the finger starts from its laid-out
                        // position.
                        teachingView.fingerView.setTranslationX(0.0f);
                        teachingView.fingerView.setTranslationY(0.0f);
                    }
                    // The animation is loaded from resources once and kept on the view. Later runs
                    // cancel it before starting it again.
                    if (teachingView.longClickAnimation == null) {
                        teachingView.longClickAnimation = AnimationUtils.loadAnimation(teachingView.launcher, R.anim.teaching_scale_longclick);
                    } else {
                        teachingView.longClickAnimation.cancel();
                    }
                    if (teachingView.longClickAnimation != null) {
                        // The listener, with mode 1, is set again on every run.
                        teachingView.longClickAnimation.setAnimationListener(new TeachingAnimationListener(teachingView, 1));
                    }
                    if (teachingView.longClickCircleView != null) {
                        // The animation starts only when the circle view exists.
                        teachingView.longClickCircleView.startAnimation(teachingView.longClickAnimation);
                        break;
                    }
                }
                break;
        }
    }
}
