/*
 * Shows today's date as a heading over a row of seven day cells for the week that holds today, and
 * rebuilds both on each update call. The constructor builds the views and fills them once with the
 * current time, and update can be called again with any date to redraw.
 */
package com.dalnorio.lib.calendar;

import android.content.Context;
import android.graphics.Typeface;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

import unnamed.CalendarWidgetHolder;
import unnamed.ClickDispatcher2;

/**
 * The 4x2 calendar widget: today's date above the current week (Sunday to Saturday), today in
 * bold. A tap opens the device's calendar app.
 */
public class CalendarWidget4x2View extends LinearLayout {
    private final TextView dateView;
    private final LinearLayout weekRow;

    public CalendarWidget4x2View(Context context) {
        this(context, null);
    }

    public CalendarWidget4x2View(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        dateView = new TextView(context);
        dateView.setTextSize(18f);
        addView(dateView);
        weekRow = new LinearLayout(context);
        weekRow.setOrientation(HORIZONTAL);
        addView(weekRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The tap handler is set on the whole layout, so a tap on any of its children reaches it
        // too.
        setOnClickListener(new ClickDispatcher2(2, new CalendarWidgetHolder(this)));
        update(Calendar.getInstance());
    }

    /** Shows the date of today and the days of its week. */
    public void update(Calendar today) {
        dateView.setText(DateFormat.format("EEEE, MMMM d", today));
        // Clearing the row first keeps repeated updates from piling up more than seven cells.
        weekRow.removeAllViews();
        Calendar day = (Calendar) today.clone();
        // Moves back to the Sunday of the week; Calendar.SUNDAY is 1, so for a Wednesday (4) this
        // adds 1 - 4 = -3 days, and for a Sunday it adds 0.
        day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - today.get(Calendar.DAY_OF_WEEK));
        for (int i = 0; i < 7; i++) {
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
            // A cell is bold only when its day of the year matches today's.
            if (day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                cell.setTypeface(Typeface.DEFAULT_BOLD);
            }
            // A zero width with weight 1 gives each of the seven cells an equal share of the row.
            weekRow.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
    }
}
