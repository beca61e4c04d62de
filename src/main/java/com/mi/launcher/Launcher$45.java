/*
 * Brackets the animation that shows the apps tab host. At start it puts toView at zero
 * translation, makes it visible and brings it to the front. For non-Applications content with
 * ALL_APPS_PULL_UP set, it first saves the view's Y translation in the launcher and sets the
 * content alpha to 1. At end it reports the transition end to both views and hides the search bar.
 */
package com.mi.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class Launcher$45 extends AnimatorListenerAdapter {
    final Launcher owner;
    final AppsCustomizePagedView$ContentType contentType;
    final AppsCustomizeTabHost toView;
    final View fromView;
    final boolean animated;

    public Launcher$45(Launcher thisLauncher, AppsCustomizePagedView$ContentType finalContentType, AppsCustomizeTabHost finalToView,
                       View finalFromView, boolean finalAnimated) {
        owner = thisLauncher;
        contentType = finalContentType;
        toView = finalToView;
        fromView = finalFromView;
        animated = finalAnimated;
    }

    public final void onAnimationEnd(Animator animation) {
        owner.dispatchOnLauncherTransitionEnd(fromView, animated, false);
        owner.dispatchOnLauncherTransitionEnd(toView, animated, false);
        if (Launcher.searchDropTargetBarOf(owner) != null) {
            Launcher.searchDropTargetBarOf(owner).hideSearchBar();
        }
        System.currentTimeMillis();
    }

    public final void onAnimationStart(Animator animation) {
        System.currentTimeMillis();
        if (AppsCustomizePagedView$ContentType.Applications != contentType) {
            if (Launcher.ALL_APPS_PULL_UP) {
                // The Y translation is saved before it is zeroed; Launcher$51 reads it back
                // through allAppsTranslationYOf.
                Launcher.setAllAppsTranslationY(owner, toView.getTranslationY());
                toView.mContent.setAlpha(1f);
                toView.setTranslationY(0f);
                toView.invalidate();
            }
        }
        // Translation is zeroed for every content type, not only on the pull-up path.
        toView.setTranslationX(0.0f);
        toView.setTranslationY(0.0f);
        toView.setVisibility(View.VISIBLE);
        toView.bringToFront();
    }
}
