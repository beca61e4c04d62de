/*
 * Finishes a launcher animation in one of two modes. Mode 0 ends a folder animation: it clears the
 * folder leave-behind from a CellLayout, removes the folder icon's image from the drag layer and
 * shows the real FolderIcon again. That CellLayout is either child itself or two levels above it.
 * Any other mode hides child, ends the transition on both stored views with both flags true, and
 * refreshes the apps page scroll.
 */
package com.mi.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

final class Launcher$37 extends AnimatorListenerAdapter {
    public final int mode;
    final Launcher owner;
    final View child;
    final View folderIcon;

    public Launcher$37(Launcher thisLauncher, View finalChild, View finalFolderIcon, int action) {
        mode = action;
        owner = thisLauncher;
        child = finalChild;
        folderIcon = finalFolderIcon;
    }

    public final void onAnimationEnd(Animator animation) {

        switch (mode) {
            case 0: {
                ViewGroup layout = (ViewGroup) child;
                // A null child skips all mode-0 cleanup, including restoring the folder icon.
                if (layout != null) {
                    if (layout instanceof CellLayout) {
                        CellLayout cellLayout = (CellLayout) layout;
                        cellLayout.clearFolderLeaveBehind();
                    } else {
                        // When child is not a CellLayout, the CellLayout is looked for two levels
                        // up; if none is there, no leave-behind is cleared.
                        ViewGroup parentLayout = (ViewGroup) layout.getParent().getParent();
                        if (parentLayout != null && parentLayout instanceof CellLayout) {
                            CellLayout celllayout = (CellLayout) parentLayout;
                            celllayout.clearFolderLeaveBehind();
                        }
                    }
                    // The drag-layer image is removed before the FolderIcon is made visible, so
                    // the two swap at the end of the animation.
                    Launcher.dragLayerOf(owner).removeView(Launcher.folderIconImageViewOf(owner));
                    ((FolderIcon) folderIcon).setVisibility(View.VISIBLE);
                }
                break;
            }
            default:
                child.setVisibility(View.GONE);
                // In this mode child is the from view and folderIcon is the to view of the
                // transition.
                owner.dispatchOnLauncherTransitionEnd(child, true, true);
                owner.dispatchOnLauncherTransitionEnd(folderIcon, true, true);
                Launcher.appsCustomizeContentOf(owner).updateCurrentPageScroll();
                break;
        }

    }
}
