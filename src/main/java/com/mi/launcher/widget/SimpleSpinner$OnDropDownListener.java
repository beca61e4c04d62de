package com.mi.launcher.widget;

/** Told which entry of a {@link SimpleSpinner}'s drop-down list was picked. */
public interface SimpleSpinner$OnDropDownListener {
    void onDropDownItemClick(SimpleDropDownAdapter$DropDownItem item);
}
