/*
 * Julian calendar on top of CalendarSystem, where every fourth year is a leap year. It handles
 * weekday, leap-year and field-to-millisecond conversions. To turn a Julian date into
 * milliseconds, it shifts the day by the gap between the calendars and then passes the date to a
 * lazily cached Gregorian CalendarSystem.
 */
package unnamed;

import java.util.TimeZone;

public final class JulianCalendar extends CalendarSystem {
    public static final CalendarCalculator calculator = new CalendarCalculator();
    /**
     * Created on the first toMillis call and reused afterwards.
     */
    public CalendarSystem gregorianCalendar;

    public JulianCalendar(String str, WeekDay weekDay, int i) {
        super(str, weekDay, i);
    }

    @Override
    public final int dayOfWeek(int i, int i2) {
        // Each year moves the weekday on by one, and each leap year moves it by one more.
        int i3 = i - 1;
        return (i2 + 5 + i3 + (i3 >> 2)) % 7;
    }

    @Override
    public final int yearStartDayOfWeek(int i) {
        return (i + 5 + ((i - 1) >> 2)) % 7;
    }

    @Override
    public final long fromFields(int i, int i2, int i3, int i4, int i5) {
        return (((((i - 1970) * 365L + i2 - 1L + leapDaysBefore(i) + 13L) * 24L + i3) * 60L + i4) * 60L + i5) * 1000L;
    }

    @Override
    public final long getFieldsFromMillis(long j, TimeZone timeZone) {
        if (timeZone != null) {
            j += timeZone.getOffset(j);
        }
        long j2 = 86400000;
        // Splits the time into whole days and milliseconds of the day, rounding down. For j = -1,
        // i is -1 at first; the day then moves back to -1 and i becomes 86399999.
        int i = (int) (j % j2);
        long j3 = (j - i) / j2;
        if (i < 0) {
            j3--;
            i += 86400000;
        }
        int i2 = (int) (719164 + j3);
        // 1461 is the number of days in a four-year cycle (3 × 365 + 366). min caps the year
        // within the cycle at 3, so cycle day 1460 gives year 4·i3 + 4, which isLeapYear accepts,
        // and day of year 366.
        int i3 = i2 / 1461;
        int i4 = i2 - (i3 * 1461);
        int min = Math.min(i4 / 365, 3);
        int i5 = (i3 << 2) + min + 1;
        int i6 = (i4 - (min * 365)) + 1;
        int f = packMonthDay(i5, i6);
        int i7 = f >> 8;
        int i8 = f & 255;
        int i9 = i / 60000;
        return TabBar.packDateTime(i5, i7, i8, i9 / 60, i9 % 60, (i / 1000) % 60);
    }

    @Override
    public final boolean isLeapYear(int i) {
        return (i & 3) == 0;
    }

    @Override
    public final int leapDaysBefore(int i) {
        return ((i - 1) >> 2) - 492;
    }

    @Override
    public final long toMillis(TimeZone timeZone, int i, int i2, int i3, int i4, int i5, int i6) {
        int i7;
        int d;
        int i8;
        // Shift the day by the difference between the Julian and Gregorian calendars
        if (i2 > 1) {
            i7 = i / 100;
            // d = century − century/4 − 2, so year 1700 gives 17 − 4 − 2 = 11. Months 0 and 1 use
            // the previous year. Early years give a negative d; year 100 gives −1.
            d = (i7 - (i7 >> 2)) - 2;
        } else {
            int i9 = i - 1;
            i7 = i9 / 100;
            d = (i7 - (i7 >> 2)) - 2;
        }
        int i10 = d + i3;
        if (i2 == 1 && i10 > 28 && i % 100 == 0 && i % 400 != 0) {
            i10++;
        }
        if (this.gregorianCalendar == null) {
            this.gregorianCalendar = new CalendarSystem("GREGORIAN", weekStart, minimalDays);
        }
        CalendarSystem gregorian = this.gregorianCalendar;
        int d2 = daysInMonth(i, i2);
        // The shifted day can fall outside the month. It then carries into the next month, with
        // month 11 rolling over to month 0 of the next year, or borrows days from the previous
        // month using Gregorian month lengths.
        if (i10 > d2) {
            i10 -= d2;
            i8 = i2 + 1;
            if (i8 > 11) {
                i8 = 0;
                i++;
            }
        } else if (i10 < 1) {
            int i11 = i2 - 1;
            if (i11 < 0) {
                i--;
                i11 = 11;
            }
            i10 += gregorian.daysInMonth(i, i11);
            i8 = i11;
        } else {
            i8 = i2;
        }
        return gregorian.toMillis(timeZone, i, i8, i10, i4, i5, i6);
    }
}
