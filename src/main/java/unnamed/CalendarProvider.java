package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/** Calendars for the date picker, in UTC. */
public final class CalendarProvider {
    private CalendarProvider() {
    }

    /** Today at midnight, UTC. */
    public static Calendar today() {
        Calendar today = Calendar.getInstance();
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        return utc;
    }
}
