package com.welrovan.lib.theme;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The row of tab names above the store's pages; the current one is shown selected. */
public class ThemeTab extends LinearLayout {
    public ThemeTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Adds a tab of the given id and name; tapping it calls the listener. */
    public void addTab(int id, String name, View.OnClickListener listener) {
        TextView tab = new TextView(getContext());
        tab.setId(id);
        tab.setText(name);
        tab.setGravity(Gravity.CENTER);
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        tab.setPadding(pad, pad, pad, pad);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tab.setOnClickListener(listener);
        addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    /** Shows the tab at the position (in the order added) as the current one. */
    public void setCurrentTab(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            tab.setSelected(i == position);
            tab.setAlpha(i == position ? 1f : 0.55f);
        }
    }
}
