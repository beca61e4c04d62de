/*
 * Builds the cells of a month-view calendar list for a remote widget host. The service hands each
 * host a MonthFactory on the application context. The factory computes three counts on create and
 * on each data refresh, and then derives every cell from them. A cell's position maps to a day
 * number, and positions before the month's first weekday stay empty. Today's cell gets the
 * highlight background.
 */
package com.collection.dalnorio.widgets;

import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.mi.launcher.cool.R;

import java.util.Calendar;

/**
 * Fills the widget set's calendar grid with this month: blank cells up to the first weekday (the
 * week starts on Sunday), then one cell per day, today's marked.
 */
public class DateService extends RemoteViewsService {

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        return new MonthFactory(getApplicationContext());
    }

    static final class MonthFactory implements RemoteViewsFactory {
        private final Context context;
        private int leadingBlanks;
        private int daysInMonth;
        private int today;

        MonthFactory(Context context) {
            this.context = context;
        }

        @Override
        public void onCreate() {
            // Fills the counts before the host asks for getCount.
            onDataSetChanged();
        }

        @Override
        public void onDataSetChanged() {
            Calendar calendar = Calendar.getInstance();
            // Today must be read before the calendar is moved to the 1st, or it would always be 1.
            today = calendar.get(Calendar.DAY_OF_MONTH);
            daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // Calendar.SUNDAY is 1, so a Sunday start gives 0 blanks and a Saturday start gives 6;
            // a 30-day month starting on Wednesday (4) gives 3 blanks and 33 cells.
            leadingBlanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public int getCount() {
            return leadingBlanks + daysInMonth;
        }

        @Override
        public RemoteViews getViewAt(int position) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_set_calendar_item);
            // With 3 blanks, positions 0 to 2 give days -2 to 0 and show no text, and position 3
            // gives day 1.
            int day = position - leadingBlanks + 1;
            views.setTextViewText(R.id.calendar_day, day >= 1 ? String.valueOf(day) : "");
            // Blank cells never match today, which is at least 1, so they get 0, which clears the
            // background.
            views.setInt(R.id.calendar_day, "setBackgroundResource", day == today ? R.drawable.widget_set_today_bg : 0);
            return views;
        }

        @Override
        public RemoteViews getLoadingView() {
            return null;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
    }
}
