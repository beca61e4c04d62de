/*
 * Owns the single FolderBgView that sits behind an open folder. The constructor inflates that view
 * once. attachFolderToDragLayer adds it to the drag layer and returns a fade-in animator, and
 * detachFolderFromDragLayer returns a fade-out animator that removes the view when it ends; the
 * caller must start both animators. onDragEnter and onDragExit fade the help text and the folder
 * header in opposite directions. updateFolderIconPreview makes sure the help container has been
 * sized before it forwards the call to the view. The container height is worked out lazily from
 * the folder's position and kept in mHelpTextContainerHeight.
 */
package com.mi.launcher.folder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.WallpaperManager;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import com.mi.launcher.DragLayer;
import com.mi.launcher.Folder;
import com.mi.launcher.FolderIcon;
import com.mi.launcher.Launcher;
import com.mi.launcher.Utilities;
import com.mi.launcher.Workspace;
import com.mi.launcher.cool.R;

import unnamed.BackgroundProvider;
import unnamed.FolderBackgroundDrawable;
import unnamed.WallpaperHelper;

public final class FolderController {
    private final Launcher mLauncher;
    private final DragLayer mDragLayer;
    private final FolderBgView mFolderBgView;
    private final int mStateTransitionDuration;
    /**
     * This is zero until setupFolderBgLayout first computes it. After that it is never recomputed,
     * even if the folder moves.
     */
    private int mHelpTextContainerHeight;

    public FolderController(Launcher launcher) {
        this.mLauncher = launcher;
        this.mDragLayer = launcher.getDragLayer();
        // Inflating with a null root leaves the view without a parent until
        // attachFolderToDragLayer adds it.
        View smash = View.inflate(mLauncher, R.layout.user_folder_bg, null);
        this.mFolderBgView = (FolderBgView) smash;
        Resources resources = mLauncher.getResources();
        this.mStateTransitionDuration = resources.getInteger(R.integer.config_folderEditTransitionDuration);
    }

    private void setupFolderBgLayout(Folder folder) {
        if (mHelpTextContainerHeight <= 0) {
            int[] ints = new int[2];
            // ints is filled with the folder's coordinates in the drag layer, and ints[1] serves
            // as the folder's top. For example, a top of 600, a header 80 tall and a margin of 40
            // give a height of 640.
            Utilities.getDescendantCoordRelativeToParent(folder, mDragLayer, ints, false);
            int edit_help_text_margin_from_folder_content = mLauncher.getResources().getDimensionPixelSize(R.dimen.open_folder_edit_help_text_margin_from_folder_content);
            mHelpTextContainerHeight = ints[1] + folder.getHeader().getHeight() - edit_help_text_margin_from_folder_content;
            if (mFolderBgView != null) {
                mFolderBgView.setHelpTextContainerHeightAndGravity(mHelpTextContainerHeight);
            }
        }
    }

    public final ObjectAnimator attachFolderToDragLayer(Folder folder) {
        ObjectAnimator alpha;
        if (mFolderBgView != null) {
            // First let's add it to the DragLayer
            DragLayer.LayoutParams dragLayerLp = new DragLayer.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            FolderBgView view = mFolderBgView;
            // A view can have only one parent, so it is detached first. Without this, addView
            // would throw an IllegalStateException on a second attach.
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            mDragLayer.addView(view, dragLayerLp);

            Launcher launcher = mLauncher;
            Workspace workspace = launcher.getWorkspace();
            if (workspace != null) {
                workspace.getCurrentPage();
                workspace.getChildCount();
            }

            BackgroundProvider provider = BackgroundProvider.get(launcher);
            FolderBackgroundDrawable folderDrawable = new FolderBackgroundDrawable(provider, 0.0F, 7);

            view.setBackgroundDrawable(folderDrawable);
            // The help is hidden at once on every attach, so it stays invisible until a drag
            // enters.
            view.showHelpForEdit(0, false, false);

            // we need to fade this in
            alpha = ObjectAnimator.ofFloat(view, View.ALPHA.getName(), new float[] { 0, 1 });
        } else {
            // Without a background view the folder is brought to the front instead, and null is
            // returned. Callers must allow for a missing animator.
            folder.bringToFront();
            alpha = null;
        }
        return alpha;
    }

    public final ObjectAnimator detachFolderFromDragLayer() {
        ObjectAnimator objectAnimator = null;
        if (mFolderBgView != null) {
            final FolderBgView folderBgView = mFolderBgView;
            // No duration is set here, so the caller chooses it and also starts the animation.
            objectAnimator = ObjectAnimator.ofFloat(folderBgView, View.ALPHA.getName(), new float[] { 1, 0 });
            objectAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The parent is read when the fade ends, and the view is removed only if it is
                    // still attached. The cast expects that parent to be a DragLayer.
                    DragLayer dragLayer = (DragLayer) mFolderBgView.getParent();
                    if (dragLayer != null) {
                        dragLayer.removeView(mFolderBgView);
                    }
                }
            });
            folderBgView.showHelpForEdit(0, false, false);
            if (Folder.EMUI_STYLE || Folder.S_SAMSUNG_STYLE) {
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(mLauncher.getApplicationContext());
                // The workspace, page indicator and hotseat are shown again only in these two
                // styles, and only when there is no live wallpaper and, on API 26 or later, the
                // wallpaper can be read. In any other case the animator is returned without
                // changing them.
                boolean b = wallpaperManager.getWallpaperInfo() == null && (Build.VERSION.SDK_INT < 26 || WallpaperHelper.canReadWallpaper(mLauncher));
                if (!b) return objectAnimator;
                Workspace workspace = mLauncher.getWorkspace();
                if (workspace != null) {
                    workspace.setVisibility(View.VISIBLE);
                    if (workspace.getPageIndicator() != null) {
                        workspace.getPageIndicator().setVisibility(View.VISIBLE);
                    }
                    mLauncher.getHotseat().setVisibility(View.VISIBLE);
                }
            }
        }
        return objectAnimator;
    }

    public final void onDragEnter(Folder folder) {
        if (mFolderBgView != null) {
            // The help fades in over 300 ms, while the header fades out over the configured
            // duration.
            mFolderBgView.showHelpForEdit(300, true, true);
        }
        // On the first drag, the folder's position decides the container height here.
        setupFolderBgLayout(folder);
        // fade out the folder header
        final View header = folder.getHeader();
        ObjectAnimator fadeOutAnimation = ObjectAnimator.ofFloat(header, View.ALPHA.getName(), 1, 0);
        fadeOutAnimation.setDuration(mStateTransitionDuration);
        fadeOutAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // INVISIBLE, unlike GONE, keeps the header's space in the layout, so the folder
                // content does not shift while the header is hidden.
                header.setVisibility(View.INVISIBLE);
            }
        });
        fadeOutAnimation.start();
    }

    public final void onDragExit(final Folder folder) {
        if (mFolderBgView != null) {
            mFolderBgView.showHelpForEdit(300, false, true);
        }

        // fade in the folder header
        final View header = folder.getHeader();
        ObjectAnimator fadeInAnimation = ObjectAnimator.ofFloat(header, View.ALPHA.getName(), 0, 1);
        fadeInAnimation.setDuration(mStateTransitionDuration);
        fadeInAnimation.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                header.setVisibility(View.VISIBLE);
                // doneEditingFolderName runs only after the header has fully faded back in.
                folder.doneEditingFolderName();
            }
        });
        fadeInAnimation.start();
    }

    public final void updateFolderIconPreview(Folder folder, FolderIcon folderIcon, boolean flag) {
        if (mFolderBgView != null) {
            // The container height must exist before the preview's top margin is computed from it.
            setupFolderBgLayout(folder);
            mFolderBgView.updateFolderIconPreview(folderIcon, flag);
        }
    }
}
