/*
 * Animation listener shared by the folder open animation and three folder-preview providers,
 * chosen by the action code. For action 0 it drives the folder's state, setting 1 when the
 * animation starts and 2 when it ends, then runs the completion hook, layers the first-run cling,
 * moves focus and clears layer types. Actions 1 to 3 set a provider's mAnimating flag around the
 * animation and forward the callbacks to a wrapped listener. The roles of target and owner differ:
 * in action 1 owner is the provider and target the wrapped listener, while in actions 2 and 3 they
 * are swapped.
 */
package com.mi.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.mi.launcher.cool.R;
import com.mi.launcher.folder.FolderPagedView;

final class Folder$9 extends AnimatorListenerAdapter {
    public final int action;

    final Object target;

    final Object owner;

    /**
     * Fixes the action at 1, storing the provider as owner and the wrapped listener as target.
     */
    public Folder$9(FolderPreviewStyleProvider$FolderPreviewStyleClippedProvider f, AnimatorListenerAdapter animatorListenerAdapter) {
        action = 1;
        this.owner = f;
        target = animatorListenerAdapter;
    }

    public Folder$9(int action, Object target, Object owner) {
        this.action = action;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (action) {
            case 0: {
                Folder folder = (Folder) target;
                // State 2 is set before the completion runnable runs, so that runnable already
                // sees the end state.
                Folder.setState(folder, 2);
                if (Folder.getOnCompleteRunnable(folder) != null) {
                    Folder.getOnCompleteRunnable(folder).run();
                }
                // Scrim, folder and cling are brought to front in this order, so the cling ends on
                // top, the folder under it and the scrim under the folder.
                Cling cling = ((Launcher) owner).showFirstRunFoldersCling();
                if (cling != null) {
                    cling.bringScrimToFront();
                    folder.bringToFront();
                    cling.bringToFront();
                }
                // Move focus to the first item of the opened folder
                FolderPagedView mFolderPagedView = folder.mFolderPagedView;
                // A paged folder focuses the first cell of its current page; otherwise the first
                // cell of the single content grid gets focus.
                if (mFolderPagedView != null) {
                    CellLayout currentCellLayout = mFolderPagedView.getCurrentCellLayout();
                    if (currentCellLayout != null) {
                        View childAt = currentCellLayout.getChildAt(0, 0);
                        if (childAt != null) {
                            childAt.requestFocus();
                        }
                    }
                } else {
                    View childAt = folder.mContent.getChildAt(0, 0);
                    if (childAt != null) {
                        childAt.requestFocus();
                    }
                }
                folder.setLayerType(View.LAYER_TYPE_NONE, null);
                Folder.getFolderView(folder).setLayerType(View.LAYER_TYPE_NONE, null);
                return;
            }
            case 1:
                // The wrapped listener hears of the end before mAnimating is cleared, unlike
                // actions 2 and 3, which clear the flag first.
                super.onAnimationEnd(animation);
                ((AnimatorListenerAdapter) target).onAnimationEnd(animation);
                ((FolderPreviewStyleProvider$FolderPreviewStyleClippedProvider) owner).mAnimating = false;
                return;
            case 2:
                ((FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider) target).mAnimating = false;
                ((AnimatorListenerAdapter) owner).onAnimationEnd(animation);
                return;
            default:
                ((FolderPreviewStyleProvider$FolderPreviewStyleMakeCoverProvider) target).mAnimating = false;
                ((AnimatorListenerAdapter) owner).onAnimationEnd(animation);
                return;
        }
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        switch (action) {
            case 0: {
                Folder folder = (Folder) target;
                FolderPagedView mFolderPagedView = folder.mFolderPagedView;
                if (mFolderPagedView != null) {
                    // For a non-paged folder the text is built from the folder_opened string with
                    // the grid's column and row counts, for example 4 and 3.
                    Folder.announceAccessibility(folder, mFolderPagedView.getAccessibilityDescription());
                } else {
                    Folder.announceAccessibility(folder,
                            String.format(folder.getContext().getString(R.string.folder_opened),
                                    Integer.valueOf(folder.mContent.getCountX()),
                                    Integer.valueOf(folder.mContent.getCountY())));
                }
                // State 1 holds until onAnimationEnd sets 2.
                Folder.setState(folder, 1);
                return;
            }
            case 1:
                // Only the flag is set here; no wrapped listener receives the start, unlike
                // actions 2 and 3.
                super.onAnimationStart(animation);
                ((FolderPreviewStyleProvider$FolderPreviewStyleClippedProvider) owner).mAnimating = true;
                return;
            case 2:
                ((FolderPreviewStyleProvider$FolderPreviewStyleGrid2Provider) target).mAnimating = true;
                ((AnimatorListenerAdapter) owner).onAnimationStart(animation);
                return;
            // Any action above 2 is treated as the make-cover provider.
            default:
                ((FolderPreviewStyleProvider$FolderPreviewStyleMakeCoverProvider) target).mAnimating = true;
                ((AnimatorListenerAdapter) owner).onAnimationStart(animation);
                return;
        }
    }
}
