/*
 * Forwards the edit dialog checkbox's checked state into the owner's apply-in-drawer flag, which
 * applyChanges reads when deciding how to store the icon.
 */
package com.mi.launcher;

import android.widget.CompoundButton;

final class EditItemInfo$1 implements CompoundButton.OnCheckedChangeListener {
    final EditItemInfo owner;

    public EditItemInfo$1(EditItemInfo editItemInfo) {
        owner = editItemInfo;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        EditItemInfo.setApplyInDrawer(owner, isChecked);
    }
}
