package unnamed;

/**
 * A date and time packed into one long that sorts in time order, as the recurrence rules compare
 * them: year, month, day, hour, minute and second in bit fields (second in bits 0-5, minute 6-11,
 * hour 12-16, day 17-21, month 22-25, year from bit 26).
 */
public final class TabBar {
    private TabBar() {
    }

    public static long packDateTime(int year, int month, int day, int hour, int minute, int second) {
        return ((long) year << 26) + ((long) month << 22) + ((long) day << 17) + ((long) hour << 12)
                + ((long) minute << 6) + second;
    }

    public static int getYear(long packed) {
        return (int) (packed >> 26);
    }

    public static int getMonth(long packed) {
        return (int) ((packed >> 22) & 0xF);
    }

    public static int getDayOfMonth(long packed) {
        return (int) ((packed >> 17) & 0x1F);
    }
}
