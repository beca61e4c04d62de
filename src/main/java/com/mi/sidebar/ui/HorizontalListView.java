package com.mi.sidebar.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/** A list that scrolls sideways in the sidebar. */
public class HorizontalListView extends HorizontalScrollView {
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
