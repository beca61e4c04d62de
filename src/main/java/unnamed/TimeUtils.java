package unnamed;

/** The wall-clock time, in one place so time reads can be followed. */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
