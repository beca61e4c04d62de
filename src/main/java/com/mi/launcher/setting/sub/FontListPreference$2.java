package com.mi.launcher.setting.sub;

import android.content.DialogInterface;

/**
 * Row click of the app's list dialogs (built with DialogBuilder, not by DialogPreference): the
 * row becomes the chosen entry and the dialog closes as if confirmed. Mode 1: an
 * IconListPreference2; mode 2: an IconListPreference (which also handles its prime-only rows).
 */
public final class FontListPreference$2 implements DialogInterface.OnClickListener {
    public final Object preference;
    public final int mode;

    public FontListPreference$2(Object preference, int mode) {
        this.preference = preference;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (mode == 2) {
            IconListPreference.onEntryChosen((IconListPreference) preference, dialog, which);
            return;
        }
        IconListPreference2 list = (IconListPreference2) preference;
        // The index is read by onDialogClosed to pick the value, so it is set first.
        IconListPreference2.setClickedDialogEntryIndex(list, which);
        list.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
        dialog.dismiss();
        list.onDialogClosed(true);
    }
}
