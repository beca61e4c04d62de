package com.collection.dalnorio.customview;

import android.content.Context;
import android.util.AttributeSet;

/** The calendar section of the widget editor: the rows of options of a calendar widget. */
public class CalendarSectionView extends SectionView {
    public CalendarSectionView(Context context) {
        super(context, null);
        setOrientation(VERTICAL);
    }

    public CalendarSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
