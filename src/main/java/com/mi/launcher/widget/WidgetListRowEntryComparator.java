/*
 * Orders widget list rows. Rows without a title go last and identical titles tie. Other rows are
 * compared by the keys WordLocaleUtils.getFirstLetter derives from their titles. Keys that are
 * empty or start with a letter or digit come before the rest, the launcher's own package comes
 * first within a group, and LabelComparator orders the remainder.
 */
package com.mi.launcher.widget;

import android.text.TextUtils;

import com.mi.launcher.util.LabelComparator;
import com.mi.launcher.util.WordLocaleUtils;

import java.text.Collator;
import java.util.Comparator;

/**
 * {@link Comparator} for {@link WidgetListRowEntry}.
 */
public final class WidgetListRowEntryComparator implements Comparator<WidgetListRowEntry> {

    private final LabelComparator mComparator;

    public WidgetListRowEntryComparator() {
        mComparator = new LabelComparator();
        Collator.getInstance();
    }

    /**
     * Rows with a null title sort after all others; two null titles compare equal.
     */
    @Override
    public int compare(WidgetListRowEntry a, WidgetListRowEntry b) {

        // Keys are computed before the null check, so getFirstLetter is also called with null for
        // a row without a title.
        String stringA = WordLocaleUtils.getIntance().getFirstLetter(
                a.pkgItem.title == null ? null : a.pkgItem.title.toString());
        String stringB = WordLocaleUtils.getIntance().getFirstLetter(
                b.pkgItem.title == null ? null : b.pkgItem.title.toString());

        return a.pkgItem.title == null ? (b.pkgItem.title == null ? 0 : 1)
                : b.pkgItem.title == null ? -1 : compareTitles(a, b, stringA, stringB);
    }

    protected int compareTitles(WidgetListRowEntry a, WidgetListRowEntry b, String titleA, String titleB) {
        if (TextUtils.equals(a.pkgItem.title.toString(), b.pkgItem.title.toString())) {
            return 0;
        }
        // E.g. keys "B" and "#": keepA is true and keepB is false, so a sorts first whatever
        // LabelComparator would say.
        boolean keepA = (titleA.length() > 0 && Character.isLetterOrDigit(titleA.codePointAt(0)))
                || titleA.length() == 0;
        boolean keepB = (titleB.length() > 0 && Character.isLetterOrDigit(titleB.codePointAt(0)))
                || titleB.length() == 0;
        if (keepA && !keepB) {
            return -1;
        } else if (!keepA && keepB) {
            return 1;
        }

        // Puts this package ahead of other rows in its group, which setWidgetsModel relies on when
        // it treats row 0 as the launcher's own.
        if (TextUtils.equals(a.pkgItem.packageName, "com.mi.launcher.cool")) {
            return -1;
        }

        if (TextUtils.equals(b.pkgItem.packageName, "com.mi.launcher.cool")) {
            return 1;
        }

        return mComparator.compare(titleA, titleB);
    }
}
