package com.mi.launcher;

import java.text.CollationKey;
import java.text.Collator;

/** A name's key for sorting by the rules of the current language (ignoring case and accents). */
public final class CollationKeyCompat implements Comparable<CollationKeyCompat> {
    private static final Collator sCollator = Collator.getInstance();
    private final CollationKey mKey;

    public CollationKeyCompat(CharSequence title) {
        mKey = sCollator.getCollationKey(title == null ? "" : title.toString().trim());
    }

    @Override
    public int compareTo(CollationKeyCompat other) {
        return mKey.compareTo(other.mKey);
    }
}
