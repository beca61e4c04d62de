/*
 * Animator listener whose kind picks the start and end behavior. Kind 0 acts on a drawer layout
 * and navigation view; kind 1 shows and then clears a circular reveal overlay drawable; kind 2
 * tracks running animators for a transition; any other kind completes an insets animation. The
 * three-argument constructor takes any kind, while the transition constructor fixes kind 2.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.transition.Transition;

import com.google.android.material.navigation.NavigationView;

public final class TransitionAnimatorListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final Object value;
    public final int kind;

    public TransitionAnimatorListener(Transition transition, ArrayMapBase arrayMap) {
        super();
        this.kind = 2;
        this.value = transition;
        this.owner = arrayMap;

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0: {
                DrawerLayout activityDrawerLayout = (DrawerLayout) this.owner;
                NavigationView navigationView = (NavigationView) this.value;
                // Passes the navigation view with false to the drawer's b, then sets the scrim to
                // a fixed color.
                activityDrawerLayout.b(navigationView, false);
                activityDrawerLayout.setScrimColor(-1728053248);
                return;
            }
            case 1: {
                CircularRevealView circularRevealScrimLayout = (CircularRevealView) this.owner;
                circularRevealScrimLayout.setCircularRevealOverlayDrawable(null);
                return;
            }
            case 2: {
                // End removes the animator from both the map and the transition's n, undoing the
                // add done on start.
                ArrayMapBase arrayMap = (ArrayMapBase)this.owner;
                arrayMap.remove(animator);
                ((Transition) this.value).n.remove(animator);
                return;
            }
            default: {
                InsetsAnimation animation = (InsetsAnimation) this.owner;
                // The fraction is forced to 1.0 before the end is dispatched, so end callbacks see
                // a finished animation.
                animation.impl.setFraction(1.0f);
                InsetsAnimationDispatcher.dispatchOnEnd((View) this.value, animation);
                return;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            case 1: {
                CircularRevealView circularRevealScrimLayout = (CircularRevealView) this.owner;
                circularRevealScrimLayout.setCircularRevealOverlayDrawable(((Drawable) this.value));
                return;
            }
            case 2: {
                ((Transition) this.value).n.add(animator);
                return;
            }
            default: {
                // Every kind other than 1 and 2 does nothing extra on start.
                super.onAnimationStart(animator);
            }
        }
    }

    public TransitionAnimatorListener(int kind, Object owner, Object value) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.value = value;
    }
}
