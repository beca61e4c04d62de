/*
 * Seven constants in fixed order; SU has ordinal 0 and SA ordinal 6.
 */
package unnamed;

public enum WeekDay {
    SU, MO, TU, WE, TH, FR, SA;
}
