/*
 * Cleans up when a reveal transition into the apps tab host ends. It reports the transition end to
 * both views, hides the reveal view and sets it and any non-null page, background and content
 * views back to LAYER_TYPE_NONE. It then turns page backgrounds back on, hides the search bar if
 * one exists and restores the ruler to full opacity.
 */
package com.mi.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class Launcher$42 extends AnimatorListenerAdapter {
    final Launcher owner;
    final View fromView;
    final boolean animated;
    final AppsCustomizeTabHost toView;
    final View revealView;
    final View page;
    final View bg_view;
    final View mContent;
    final AppsCustomizePagedView content;
    final View ruler_view;

    public Launcher$42(Launcher thisLauncher, View finalFromView, boolean finalAnimated,
                       AppsCustomizeTabHost finalToView, View finalRevealView, View finalPage,
                       View finalBg_view, View finalMContent, AppsCustomizePagedView finalContent,
                       View finalRuler_view) {
        owner = thisLauncher;
        fromView = finalFromView;
        animated = finalAnimated;
        toView = finalToView;
        revealView = finalRevealView;
        page = finalPage;
        bg_view = finalBg_view;
        mContent = finalMContent;
        content = finalContent;
        ruler_view = finalRuler_view;
    }

    public final void onAnimationEnd(Animator animation) {
        owner.dispatchOnLauncherTransitionEnd(fromView, animated, false);
        owner.dispatchOnLauncherTransitionEnd(toView, animated, false);
        // INVISIBLE hides the reveal view but keeps its layout space.
        revealView.setVisibility(View.INVISIBLE);
        revealView.setLayerType(View.LAYER_TYPE_NONE, null);
        // page, bg_view and mContent may be null and are skipped when they are; revealView,
        // content and ruler_view are used without a check, so they must be non-null.
        if (page != null) {
            page.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        if (bg_view != null) {
            bg_view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        if (mContent != null) {
            mContent.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        content.setLayerType(View.LAYER_TYPE_NONE, null);
        content.setPageBackgroundsVisible(true);
        if (Launcher.searchDropTargetBarOf(owner) != null) {
            Launcher.searchDropTargetBarOf(owner).hideSearchBar();
        }
        // Sets the ruler's alpha back to 1.
        ruler_view.setAlpha(1f);
    }
}
