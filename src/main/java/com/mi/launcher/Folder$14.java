/*
 * A runnable that captures the arguments of a folder drop completion so they can be applied later:
 * it replays onDropCompleted with the saved target, drag object and flags, then clears the
 * folder's deferred action.
 */
package com.mi.launcher;

import android.view.View;

final class Folder$14 implements Runnable {
	final Folder folder;
	final DropTarget$DragObject dragObject;
	final boolean isFlingToDelete;
	final View target;
	final boolean success;

	public Folder$14(Folder folder, View view, DropTarget$DragObject dragObject, boolean isFlingToDelete, boolean success) {
		this.folder = folder;
		this.target = view;
		this.dragObject = dragObject;
		this.isFlingToDelete = isFlingToDelete;
		this.success = success;
	}

	@Override // java.lang.Runnable
	public final void run() {
		boolean isFlingToDelete = this.isFlingToDelete;
		boolean success = this.success;
		Folder folder = this.folder;
		folder.onDropCompleted(this.target, this.dragObject, isFlingToDelete, success);
        // Cleared only after the replay, so the deferred slot stays set while the drop is being
        // handled.
        Folder.clearDeferredAction(folder);
	}
}
