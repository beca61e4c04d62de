/*
 * Holds the fixed table of color choices for widget configuration and the default index, 0, which
 * selects the first entry.
 */
package com.mi.launcher.widget.custom;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public abstract class WidgetConfigUtils {
    public static final ArrayList<ArrayList<Integer>> colorArray;
    public static final int defaultIndex;

    static {
        // Seven entries: the first holds a single 0 and each of the others holds three ints, so
        // readers must not assume one length.
        ArrayList<ArrayList<Integer>> arrayListOf = CollectionsKt.arrayListOf(
                CollectionsKt.arrayListOf(0),
                CollectionsKt.arrayListOf(-10144278, -5136897, -11796269),
                CollectionsKt.arrayListOf(-16753223, -8672001, -16759410),
                CollectionsKt.arrayListOf(-16749021, -12598444, -16755944),
                CollectionsKt.arrayListOf(-9020672, -802789, -10927104),
                CollectionsKt.arrayListOf(-5296115, -29843, -7791360),
                CollectionsKt.arrayListOf(-4325320, -30831, -7208919)
        );

        colorArray = arrayListOf;
        defaultIndex = 0;

    }
}
