package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/** Day arithmetic of the calendar a recurrence is expanded in (UTC days, a given week start). */
public class RecurrenceCalendar {
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** First day of the week, Calendar.SUNDAY (1) .. Calendar.SATURDAY (7). */
    public final int weekStart;

    public RecurrenceCalendar(int weekStart) {
        this.weekStart = weekStart;
    }

    /** Day of week (Calendar.SUNDAY..SATURDAY) of a date; month is 0-based. */
    public int dayOfWeek(int year, int month, int dayOfMonth) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.clear();
        c.set(year, month, dayOfMonth);
        return c.get(Calendar.DAY_OF_WEEK);
    }

    public long previousDay(long time) {
        return time - DAY;
    }

    /** Moves time by days (negative moves back). */
    public long addDays(int days, long time) {
        return time + days * DAY;
    }

    public long advanceDays(int days, long time) {
        return addDays(days, time);
    }
}
