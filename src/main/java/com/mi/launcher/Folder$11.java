/*
 * One object fills several callback roles, each reading the single stored object as a different
 * type: a back listener that posts work to the apps paged view, an item filter matching by package
 * name, an alarm that reorders folder items, and a ripple listener that opens launcher search.
 * Only the role matching the stored type can be used; the others throw ClassCastException.
 */
package com.mi.launcher;

import android.content.ComponentName;
import android.view.View;

import com.example.search.view.RippleView;
import com.mi.launcher.folder.FolderPagedView;

import unnamed.Listener;
import unnamed.OnRippleCompleteListener;

final class Folder$11 implements Listener, OnAlarmListener, OnRippleCompleteListener,
        LauncherModel$ItemInfoFilter {
    final Object switching_field;

    public Folder$11(Object obj) {
        this.switching_field = obj;
    }

    @Override
    public void back(String str) {
        ((AppsCustomizePagedView) this.switching_field).post(new PagedView$2
                (1, this));
    }

    @Override // com.mi.launcher.LauncherModel$ItemInfoFilter
    public boolean filterItem(FolderInfo parent, ItemInfo info,
                              ComponentName cn) {
        // Matches every item whose component belongs to the stored package name.
        return cn.getPackageName().equals((String) this.switching_field);
    }

    @Override
    public void onAlarm() {
        Folder folder = (Folder) this.switching_field;
        // With a paged view the reorder is delegated, and the empty rank moves to the target so
        // the next alarm starts from there.
        FolderPagedView folderPagedView = folder.mFolderPagedView;
        if (folderPagedView != null) {
            folderPagedView.realTimeReorder(folder.mEmptyCellRank,
                    folder.mTargetRank);
            folder.mEmptyCellRank = folder.mTargetRank;
            return;
        }
        // Otherwise the empty and target cells are [column, row] pairs, and the children between
        // them slide one step toward the empty cell.
        int[] Vector = Folder.getEmptyCell(folder);
        int[] Vector2 = Folder.getTargetCell(folder);
        // Each successful move adds delayAmount to delay and shrinks delayAmount by ten percent,
        // so the moves start at delays of 0, 30, 57, 81 and 102 after int truncation.
        float delayAmount = 30.0f;
        int delay = 0;
        // The target comes later in reading order, either on a lower row or further right on the
        // same row, so the following items shift back toward the empty cell.
        if (Vector2[1] > Vector[1] || (Vector2[1] == Vector[1] &&
                Vector2[0] > Vector[0])) {
            int emptyColumn = Vector[0];
            CellLayout cellLayout = folder.mContent;
            // An empty cell in the last column has nothing after it on its row, so scanning starts
            // on the next row.
            int row = emptyColumn >= cellLayout.getCountX() - 1 ? Vector[1] + 1 : Vector[1];
            while (row <= Vector2[1]) {
                int startColumn = row == Vector[1] ? Vector[0] + 1 : 0;
                // Rows before the target row run to the last column; the target row stops at the
                // target's column.
                int countX = row < Vector2[1] ? cellLayout.getCountX() -
                        1 : Vector2[0];
                int column = startColumn;
                while (true) {
                    if (column > countX) {
                        break;
                    }
                    View childAt = cellLayout.getChildAt(column, row);
                    // Only a successful move makes the vacated cell the new empty cell. For
                    // example, with a 3-column grid, empty (1,0) and target (0,1), the child at
                    // (2,0) moves to (1,0), then the child at (0,1) moves to (2,0), and the empty
                    // cell ends at the target.
                    if (cellLayout.animateChildToPosition(childAt, Vector[0], Vector[1], 230,
                            delay, true, true)) {
                        Vector[0] = column;
                        Vector[1] = row;
                        delay = (int) (((float) delay) + delayAmount);
                        delayAmount = (float) (((double) delayAmount) * 0.9);
                    }
                    column++;
                }
                row++;
            }
        } else {
            // Walk backwards from the empty cell's starting row, which is kept apart from the moving empty cell
            int row = Vector[1];
            // An empty cell in column 0 has nothing before it on its row, so the scan starts on
            // the row above.
            if (Vector[0] == 0) {
                row--;
            }
            for (; row >= Vector2[1]; row--) {
                int rowEnd = row == Vector[1] ? Vector[0] : folder.mContent.getCountX();
                for (int column = rowEnd - 1;
                     column >= (row > Vector2[1] ? 0 : Vector2[0]); column--) {
                    View childAt2 = folder.mContent.getChildAt(column, row);
                    if (folder.mContent.animateChildToPosition(childAt2,
                            Vector[0], Vector[1], 230, delay, true, true)) {
                        Vector[0] = column;
                        Vector[1] = row;
                        delay = (int) (((float) delay) + delayAmount);
                        delayAmount = (float) (((double) delayAmount) * 0.9);
                    }
                }
            }
        }
    }

    @Override // unnamed.OnRippleCompleteListener
    public void onComplete(RippleView rippleView) {
        ((Launcher) this.switching_field).onSearchRequested();
    }
}
