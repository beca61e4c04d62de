/*
 * Orders ShortcutInfo items by row-major grid position, cellX + cellY * numCols; with 4 columns,
 * (1,2) gives 9 and (3,1) gives 7, so the first sorts after.
 */
package com.mi.launcher;

import java.util.Comparator;

public final class Folder$GridComparator implements Comparator {

    final int mNumCols;

    public Folder$GridComparator(int numCols) {
        mNumCols = numCols;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        ShortcutInfo shortcutInfo = (ShortcutInfo) obj;
        ShortcutInfo shortcutInfo2 = (ShortcutInfo) obj2;
        return ((shortcutInfo.cellX + (shortcutInfo.cellY * mNumCols)) - shortcutInfo2.cellX) - (shortcutInfo2.cellY * mNumCols);
    }
}
