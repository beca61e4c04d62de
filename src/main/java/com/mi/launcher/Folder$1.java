/*
 * A single click listener serves several unrelated screens, choosing its action from the kind code
 * given at construction and casting the stored object to the type that kind expects. Kinds 0 to 4
 * act on a folder, the apps tab host, the group-select activity, the search view and a folder
 * expand adapter; any other kind treats the object as a workspace.
 */
package com.mi.launcher;

import android.view.View;

final class Folder$1 implements View.OnClickListener {
	/**
	 * Selects the branch in onClick; it must agree with the runtime type of switching_field, or
	 * the cast throws ClassCastException.
	 */
	public final int kind;
	final Object switching_field;

	public Folder$1(int kind, Object obj) {
		this.kind = kind;
		this.switching_field = obj;
	}

	@Override
	public final void onClick(View v) {
		Object obj = this.switching_field;
		switch (this.kind) {
			case 0:
                Folder folder = (Folder) obj;
                // Any open name edit is dismissed before the color picker is toggled.
                if (folder.isEditingName()) {
                    folder.dismissEditingName();
                }
                folder.toggleColorPicker();
				return;
			case 1:
					AppsCustomizeTabHost appsCustomizeTabHost = (AppsCustomizeTabHost) obj;
					// Search opens only when the host's context is a Launcher; otherwise the click
					// does nothing.
					if ((AppsCustomizeTabHost.getHostContext(appsCustomizeTabHost) instanceof Launcher)) {
						((Launcher) AppsCustomizeTabHost.getHostContext(appsCustomizeTabHost))
								.openAppsSearchView(appsCustomizeTabHost.mAppsCustomizePane.mApps);
						break;
					}
				return;
			case 2:
					AppsDrawerGroupSelectAppsActivity appsDrawerGroupSelectAppsActivity =
							(AppsDrawerGroupSelectAppsActivity) obj;
					if (AppsDrawerGroupSelectAppsActivity.getGroupCheckbox(appsDrawerGroupSelectAppsActivity) != null) {
						// Flips the current checked state, so each click toggles it; a null
						// checkbox makes the click a no-op.
						AppsDrawerGroupSelectAppsActivity.getGroupCheckbox(appsDrawerGroupSelectAppsActivity).
								setChecked(true ^ AppsDrawerGroupSelectAppsActivity.getGroupCheckbox(appsDrawerGroupSelectAppsActivity).isChecked());
						break;
					}
				return;
			case 3:
					AppsSearchView appsSearchView = (AppsSearchView) obj;
					if (AppsSearchView.getSearchInput(appsSearchView) != null) {
						AppsSearchView.getSearchInput(appsSearchView).setText("");
					}
					// The clicked view itself is hidden after the input is emptied, and it is
					// hidden even when the input is null.
					v.setVisibility(View.INVISIBLE);
					break;
			case 4:
				// Forwards the click to the launcher as if the folder icon had been clicked.
				FolderExpandLayout caller = ((FolderExpandLayout.Adapter) obj).folderLayout;
                ((Launcher) FolderExpandLayout.getLauncher(caller)).onClick(FolderExpandLayout.getFolderIcon(caller));
                return;
			default:
                ((Workspace) obj).addEmptyScreenBeforeSpecialScreen();
                return;
		}
	}
}
