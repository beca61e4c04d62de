/*
 * Ends the transition out of the apps view. It hides fromView, reports the transition end to both
 * views and, for non-Applications content with ALL_APPS_PULL_UP set, may put fromView back at the
 * translation Y saved by Launcher$45 with full alpha and scale. On that path it also hides the tab
 * host's content. It always refreshes the page scroll.
 */
package com.mi.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class Launcher$51 extends AnimatorListenerAdapter {
    final Launcher owner;
    final View fromView;
    final boolean animated;
    final View toView;

    public Launcher$51(Launcher thisLauncher, View finalFromView, boolean finalAnimated, View finalToView) {
        owner = thisLauncher;
        fromView = finalFromView;
        animated = finalAnimated;
        toView = finalToView;
    }

    public final void onAnimationEnd(Animator animation) {
        fromView.setVisibility(View.GONE);
        owner.dispatchOnLauncherTransitionEnd(fromView, animated, true);
        owner.dispatchOnLauncherTransitionEnd(toView, animated, true);
        AppsCustomizePagedView$ContentType contentType = Launcher.appsCustomizeContentOf(owner).getContentType();
        if (AppsCustomizePagedView$ContentType.Applications != contentType) {
            if (Launcher.ALL_APPS_PULL_UP) {
                // The restore runs when the saved Y is not -1 or fromView is scaled; for example,
                // a saved -1 with scaleX 1 skips it.
                if (Launcher.allAppsTranslationYOf(owner) != -1f || (fromView.getScaleX() != 1f)) {
                    fromView.setTranslationY(Launcher.allAppsTranslationYOf(owner));
                    fromView.setAlpha(1f);
                    fromView.setScaleX(1f);
                    fromView.setScaleY(1f);
                    // Content alpha goes back to 0, the reverse of Launcher$45 setting it to 1.
                    Launcher.appsCustomizeTabHostOf(owner).mContent.setAlpha(0f);
                }
            }
        }
        Launcher.appsCustomizeContentOf(owner).updateCurrentPageScroll();
    }
}
