package com.mi.launcher.widget;

/** One entry of a drop-down menu: the id its listener switches on and the title it shows. */
public final class SimpleDropDownAdapter$DropDownItem {
    public final int id;
    public final String title;

    public SimpleDropDownAdapter$DropDownItem(int id, String title) {
        this.id = id;
        this.title = title;
    }
}
