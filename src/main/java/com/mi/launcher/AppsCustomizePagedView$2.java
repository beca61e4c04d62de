/*
 * Orders folders by their trimmed titles using a locale-aware Collator, the same order that
 * getFolderInfoList in the category layout uses.
 */
package com.mi.launcher;

import java.text.Collator;
import java.util.Comparator;

final class AppsCustomizePagedView$2
        implements Comparator<FolderInfo> {

    public final int compare(FolderInfo folderInfo, FolderInfo folderInfo2) {
        String folder1 = folderInfo.title.toString().trim();
        String folder2 = folderInfo2.title.toString().trim();
        return Collator.getInstance().compare(folder1, folder2);
    }
}
