package com.mi.launcher.widget;

import com.mi.launcher.mode.WidgetItem;

import java.text.Collator;
import java.util.Comparator;

/** Orders the widgets of one app: by label (locale order), then the smaller ones first. */
public class WidgetItemComparator implements Comparator<WidgetItem> {
    private final Collator collator = Collator.getInstance();

    @Override
    public int compare(WidgetItem a, WidgetItem b) {
        String la = a.label == null ? "" : a.label;
        String lb = b.label == null ? "" : b.label;
        int byLabel = collator.compare(la, lb);
        if (byLabel != 0) return byLabel;
        int areaA = a.spanX * a.spanY;
        int areaB = b.spanX * b.spanY;
        return Integer.compare(areaA, areaB);
    }
}
