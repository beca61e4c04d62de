package com.mi.launcher.util;

import java.text.Collator;
import java.util.Comparator;

/** Orders labels in the locale's order, ignoring case first, then case. */
public class LabelComparator implements Comparator<String> {
    private final Collator collator = Collator.getInstance();

    @Override
    public int compare(String a, String b) {
        String la = a == null ? "" : a;
        String lb = b == null ? "" : b;
        int result = collator.compare(la.toLowerCase(), lb.toLowerCase());
        return result != 0 ? result : collator.compare(la, lb);
    }
}
