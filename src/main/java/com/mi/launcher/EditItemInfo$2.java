/*
 * Handles a tap on the edit dialog's icon preview by asking the owning editor to open its list of
 * icon sources, whose row choices are handled by EditItemInfo$3.
 */
package com.mi.launcher;

import android.view.View;
import android.widget.EditText;

final class EditItemInfo$2 implements View.OnClickListener {
    final EditItemInfo owner;
    final EditText labelEditText;

    public EditItemInfo$2(EditItemInfo editItemInfo, EditText editText) {
        owner = editItemInfo;
        labelEditText = editText;
    }

    @Override
    public final void onClick(View view) {
        labelEditText.getText().toString();
        owner.showSelectIconDialog();
    }
}
