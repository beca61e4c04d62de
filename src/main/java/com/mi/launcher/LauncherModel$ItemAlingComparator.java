package com.mi.launcher;

import java.text.Collator;
import java.util.Comparator;

/**
 * Orders folder items by title, through the locale's collator; items without a title go first.
 */
public final class LauncherModel$ItemAlingComparator implements Comparator<ItemInfo> {
    private final Collator mCollator;

    public LauncherModel$ItemAlingComparator(Collator collator) {
        mCollator = collator;
    }

    @Override
    public int compare(ItemInfo a, ItemInfo b) {
        String ta = a.title == null ? "" : a.title.toString().trim();
        String tb = b.title == null ? "" : b.title.toString().trim();
        return mCollator.compare(ta, tb);
    }
}
