/*
 * One animator listener is reused for several end-of-animation cleanups and switches on the kind
 * code passed at construction. For kind 0, onAnimationStart announces the closing and sets folder
 * state 1, then onAnimationEnd finishes the close, drops the hardware layer and sets state 0.
 * Other kinds act only at the end and pass the start callback to the superclass.
 */
package com.mi.launcher;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import com.mi.launcher.cool.R;

final class Folder$10 extends AnimatorListenerAdapter {
	public final int kind;
	final Object switching_field;

	public Folder$10(int kind, Object obj) {
		this.kind = kind;
		this.switching_field = obj;
	}

	@Override // android.animation.AnimatorListenerAdapter
	public final void onAnimationEnd(Animator animation) {
		Object obj = this.switching_field;
		switch (this.kind) {
			case 0:
                Folder folder = (Folder) obj;
                // The close work runs while the state is still 1 from onAnimationStart; the state
                // returns to 0 only after the layer is cleared.
                Folder.finishClose(folder);
                folder.setLayerType(View.LAYER_TYPE_NONE, null);
                Folder.setState(folder, 0);
				return;
			case 1:
				DragLayer dragLayer = (DragLayer) obj;
				// The deferred end-drag is sent only when a drop view was recorded; the drop view
				// is cleared and the layer redrawn either way.
				if (DragLayer.getDropView(dragLayer) != null) {
					DragLayer.getDragController(dragLayer).onDeferredEndDrag(DragLayer.getDropView(dragLayer));
				}
				DragLayer.clearDropView(dragLayer);
				dragLayer.invalidate();
				return;
			case 2:
					Runnable runnable = (Runnable) obj;
					// A null runnable is allowed and simply skipped.
					if (runnable != null) {
						runnable.run();
						break;
					}
				return;
			case 3:
					FolderIcon$FolderRingAnimator ringAnimator =
							(FolderIcon$FolderRingAnimator) this.switching_field;
					FolderIcon folderIcon = ringAnimator.mFolderIcon;
					if (FolderIcon$FolderRingAnimator.getCellLayout(ringAnimator) != null) {
						FolderIcon$FolderRingAnimator.getCellLayout(ringAnimator)
								.hideFolderAccept(ringAnimator);
					}
					// The preview background is shown again only for a folder that is not in
					// expanded mode and has a background view.
					if (folderIcon != null && !folderIcon.getFolderInfo().expandFolder) {
						ImageView previewBackground = folderIcon.mPreviewBackground;
						if (previewBackground != null) {
							previewBackground.setVisibility(View.VISIBLE);
							break;
						}
					}
				return;
			default:
                ((View) obj).setVisibility(View.INVISIBLE);
                return;
		}
	}

	@Override // android.animation.AnimatorListenerAdapter
	public void onAnimationStart(Animator animation) {
		switch (this.kind) {
			case 0:
                Folder folder = (Folder) this.switching_field;
                Folder.announceAccessibility(folder, folder.getContext().getString(R.string.folder_closed));
                Folder.setState(folder, 1);
				break;
			default:
                super.onAnimationStart(animation);
				return;
		}
	}

}
