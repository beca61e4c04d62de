package unnamed;

import java.util.Calendar;
import java.util.GregorianCalendar;

/** Calendar arithmetic for the recurrence rules. */
public class CalendarMetrics {
    /** Days in the month (0-based, as Calendar numbers months) of the year. */
    public int getDaysInMonth(int year, int month) {
        Calendar calendar = new GregorianCalendar(year, month, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
