package unnamed;

/** The parts of a recurrence rule (RFC 5545 RRULE). */
public enum RecurrencePart {
    FREQ, UNTIL, COUNT, INTERVAL, BYSECOND, BYMINUTE, BYHOUR, BYDAY, BYMONTHDAY, BYYEARDAY, BYWEEKNO, BYMONTH, BYSETPOS, WKST
}
