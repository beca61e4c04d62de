package com.collection.dalnorio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** The calendar section of the widget editor: the rows of options of a calendar widget. */
public class CalendarSectionView extends LinearLayout {
    public CalendarSectionView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public CalendarSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
