package com.mi.launcher.mode;

import android.util.LongSparseArray;

import com.mi.launcher.FolderInfo;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The app drawer's folders by id, in id order; a for-each goes through the folders. */
public final class DrawerFolders extends LongSparseArray<FolderInfo> implements Iterable<FolderInfo> {
    @Override
    public Iterator<FolderInfo> iterator() {
        return new Iterator<FolderInfo>() {
            private int mIndex;

            @Override
            public boolean hasNext() {
                return mIndex < size();
            }

            @Override
            public FolderInfo next() {
                if (mIndex >= size()) {
                    throw new NoSuchElementException();
                }
                return valueAt(mIndex++);
            }
        };
    }
}
