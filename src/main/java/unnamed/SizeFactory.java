package unnamed;

import java.util.Locale;
import java.util.logging.Level;

/**
 * Makes packed sizes (width in the high 32 bits, height in the low 32 bits, float bits). Also
 * writes the task scheduler's fine-level log lines.
 */
public final class SizeFactory {
    private SizeFactory() {
    }

    public static long create(float width, float height) {
        return ((long) Float.floatToRawIntBits(width) << 32) | (Float.floatToRawIntBits(height) & 0xffffffffL);
    }

    /** Logs message for task in queue at FINE on the scheduler's logger: queue, message, task. */
    public static void log(ScheduledTask task, TaskGroup queue, String message) {
        TaskScheduler.logger.log(Level.FINE,
                queue.name + " " + String.format(Locale.US, "%-22s", message) + ": " + task.name);
    }

    /** A duration in nanoseconds as a short right-aligned text in s, ms or µs, rounded. */
    public static String formatDuration(long nanos) {
        String text;
        if (nanos <= -999_500_000L) {
            text = (nanos - 500_000_000L) / 1_000_000_000L + " s ";
        } else if (nanos <= -999_500L) {
            text = (nanos - 500_000L) / 1_000_000L + " ms";
        } else if (nanos <= 0L) {
            text = (nanos - 500L) / 1_000L + " µs";
        } else if (nanos < 999_500L) {
            text = (nanos + 500L) / 1_000L + " µs";
        } else if (nanos < 999_500_000L) {
            text = (nanos + 500_000L) / 1_000_000L + " ms";
        } else {
            text = (nanos + 500_000_000L) / 1_000_000_000L + " s ";
        }
        return String.format(Locale.US, "%6s", text);
    }
}
