package androidx.appcompat.widget;

import unnamed.MenuItemEntry;

/** The name the code uses for a toolbar's presenter of an expanded action view: b is the expanded item. */
public class k {
    public MenuItemEntry b;
}
