/*
 * Cleans up when the transition out of the apps view ends. It hides the reveal view and fromView,
 * reports the transition end to both views with the last flag true, and sets the reveal, page,
 * content and background views back to LAYER_TYPE_NONE. It then shows page backgrounds and every
 * child page, resets the page to zero translation and full alpha, moves the content to its next
 * page and refreshes the page scroll.
 */
package com.mi.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class Launcher$48 extends AnimatorListenerAdapter {
    final Launcher owner;
    final View revealView;
    final View fromView;
    final boolean animated;
    final View toView;
    final View page;
    final View mContent;
    final View bg_view;
    final AppsCustomizePagedView content;

    public Launcher$48(Launcher thisLauncher, View finalRevealView, View finalFromView, boolean finalAnimated, View finalToView,
                       View finalPage, View finalMContent, View finalBg_view, AppsCustomizePagedView finalContent) {
        owner = thisLauncher;
        revealView = finalRevealView;
        fromView = finalFromView;
        animated = finalAnimated;
        toView = finalToView;
        page = finalPage;
        mContent = finalMContent;
        bg_view = finalBg_view;
        content = finalContent;
    }

    public final void onAnimationEnd(Animator animation) {
        revealView.setVisibility(View.INVISIBLE);
        // fromView is set GONE before the end is reported, so listeners see it already hidden.
        fromView.setVisibility(View.GONE);
        owner.dispatchOnLauncherTransitionEnd(fromView, animated, true);
        owner.dispatchOnLauncherTransitionEnd(toView, animated, true);
        revealView.setLayerType(View.LAYER_TYPE_NONE, null);
        if (page != null) {
            page.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        if (mContent != null) {
            mContent.setLayerType(View.LAYER_TYPE_NONE, null);
        }
        if (bg_view != null) {
            bg_view.setLayerType(View.LAYER_TYPE_NONE, null);
        }

        content.setPageBackgroundsVisible(true);
        int childCount = content.getChildCount();
        // Every child page is made visible again, whatever its state during the animation.
        for (int i = 0; i < childCount; i++) {
            content.getChildAt(i).setVisibility(View.VISIBLE);
        }
        // Returns the page to translation (0, 0) and alpha 1.
        if (page != null) {
            page.setTranslationX(0.0f);
            page.setTranslationY(0.0f);
            page.setAlpha(1.0f);
        }

        // Setting the current page to getNextPage() settles any page change still in progress at
        // its target.
        content.setCurrentPage(content.getNextPage());
        Launcher.appsCustomizeContentOf(owner).updateCurrentPageScroll();
    }
}
