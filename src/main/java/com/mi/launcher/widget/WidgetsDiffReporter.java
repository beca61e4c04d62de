/*
 * Brings the adapter's current list of package rows into line with a new sorted list in place,
 * sending fine-grained item notifications rather than one full refresh. process walks both lists
 * together like a merge, using the given comparator to decide whether a row was removed, inserted
 * or kept. A kept row is replaced when its icon or widgets changed. setListener must be called
 * first, because every notification goes through the listener's adapter field cast to
 * WidgetsListAdapter.
 */
package com.mi.launcher.widget;

import com.mi.launcher.IconCache;
import com.mi.launcher.mode.PackageItemInfo;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.CoroutineErrors;

public final class WidgetsDiffReporter {
    private final IconCache mIconCache;
    private WidgetsAdapterListener mListener;

    public WidgetsDiffReporter(IconCache iconCache) {
        mIconCache = iconCache;
    }

    /**
     * Both lists must be sorted by rowComparator. Example: current [A, C] and new [A, B, C]: A
     * equals A, C compared with B is positive, so B is inserted at index 1, then C equals C.
     */
    public final void process(ArrayList<WidgetListRowEntry> rowsFromCurrentSet,
                              ArrayList<WidgetListRowEntry> rowsFromNewSet,
                              WidgetListRowEntryComparator rowComparator) {
        WidgetListRowEntry current;
        WidgetListRowEntry newPackageItem;
        // When the current list is empty, all new rows are copied in and one full refresh replaces
        // per-item notifications.
        if (rowsFromCurrentSet.size() == 0 && rowsFromNewSet.size() > 0) {
            rowsFromCurrentSet.addAll(rowsFromNewSet);
            WidgetsListAdapter adapter = (WidgetsListAdapter) this.mListener.adapter;
            adapter.notifyDataSetChanged();
            return;
        }

        // Iteration runs over a copy because rowsFromCurrentSet is changed inside the loop;
        // indexOf on the live list gives each row's current adapter position.
        ArrayList<WidgetListRowEntry> currentSetClone = (ArrayList<WidgetListRowEntry>)rowsFromCurrentSet.clone();
        Iterator<WidgetListRowEntry> currentSetIterator = currentSetClone.iterator();
        Iterator<WidgetListRowEntry> newSetIterator = rowsFromNewSet.iterator();

        current = currentSetIterator.hasNext() ? currentSetIterator.next() : null;
        newPackageItem = newSetIterator.hasNext() ? newSetIterator.next() : null;

        while (true) {
            // Reached at once when both lists are empty, since the early return above only covers
            // a non-empty new list.
            if (current == null && newPackageItem == null) {
                CoroutineErrors.error("Cannot compare PackageItemInfo if both rows are null.");
                return;
            }

            int comparingResult;
            // An exhausted side forces the other side's branch: leftover new rows are inserted and
            // leftover current rows are removed.
            if (current == null && newPackageItem != null) {
                comparingResult = 1;
            } else if (current != null && newPackageItem == null) {
                comparingResult = -1;
            } else {
                comparingResult = rowComparator.compare(current, newPackageItem);
            }

            WidgetListRowEntry item;
            if (comparingResult < 0) {
                //delete the current item.
                int index = rowsFromCurrentSet.indexOf(current);
                ((WidgetsListAdapter) this.mListener.adapter).notifyItemRemoved(index);
                rowsFromCurrentSet.remove(index);

                item = currentSetIterator.hasNext() ? currentSetIterator.next() : null;
                current = item;
            } else if (comparingResult > 0) {
                //find where to put this, add it and notifyItemInserted.
                int index = current != null ? rowsFromCurrentSet.indexOf(current) : rowsFromCurrentSet.size();
                rowsFromCurrentSet.add(index, newPackageItem);

                item = newSetIterator.hasNext() ? newSetIterator.next() : null;
                newPackageItem = item;
                ((WidgetsListAdapter) this.mListener.adapter).notifyItemInserted(index);
            } else {
                //The two items are the same. Check if the data has changed.
                PackageItemInfo currentPackageItem = current.pkgItem;
                PackageItemInfo newPackageItemInfo = newPackageItem.pkgItem;
                // The row is replaced and reported as changed when the icons differ, the current
                // icon is the default one, or the widget lists differ.
                if (currentPackageItem.iconBitmap.equals(newPackageItemInfo.iconBitmap) &&
                        !mIconCache.isDefaultIcon(currentPackageItem.iconBitmap, currentPackageItem.user) &&
                        current.widgets.equals(newPackageItem.widgets)) {
                } else {
                    int index = rowsFromCurrentSet.indexOf(current);
                    rowsFromCurrentSet.set(index, newPackageItem);
                    ((WidgetsListAdapter) this.mListener.adapter).notifyItemChanged(index);
                }

                current = currentSetIterator.hasNext() ? currentSetIterator.next() : null;
                newPackageItem = newSetIterator.hasNext() ? newSetIterator.next() : null;
            }

            if (current == null && newPackageItem == null)
                break;
        }
    }

    public final void setListener(WidgetsAdapterListener widgetsAdapterListener) {
        mListener = widgetsAdapterListener;
    }
}
