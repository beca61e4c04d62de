package unnamed;

/** The parts of a recurrence rule (RRULE) that list values. */
public enum RecurrenceField {
    BYSECOND,
    BYMINUTE,
    BYHOUR,
    BYDAY,
    BYMONTHDAY,
    BYYEARDAY,
    BYWEEKNO,
    BYMONTH,
    BYSETPOS
}
