/*
 * Holds one drawer group row: its id, display name and the flags decoded from or written to the
 * groups preference string.
 */
package com.mi.launcher;

public final class AppsDrawerGroupsActivity$GroupBean {
	final String groupId;
	final String groupName;
	final int isKeepApps;
	final boolean isUnableEdit;
	/**
	 * Mutable because the visibility toggle flips it between 1 and 0.
	 */
	int isShow;

	public AppsDrawerGroupsActivity$GroupBean(String groupId, String groupName,int isShow, int isKeepApps,boolean isUnableEdit) {
		this.groupId = groupId;
		this.groupName = groupName;
		this.isShow = isShow;
		this.isKeepApps = isKeepApps;
		this.isUnableEdit = isUnableEdit;
	}

}
