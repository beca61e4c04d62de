/*
 * An ActionMode callback that refuses every action mode: creation returns false, so Android does
 * not start the mode, and the prepare and item-click callbacks report nothing handled.
 */
package com.mi.launcher;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

final class Folder$3 implements ActionMode.Callback {

	public Folder$3() {
	}

	@Override
	public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
		return false;
	}

	@Override
	public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
		return false;
	}

	@Override
	public final void onDestroyActionMode(ActionMode actionMode) {
	}

	@Override
	public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
		return false;
	}

}
