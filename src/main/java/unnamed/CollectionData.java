package unnamed;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The collection of daily sayings: ten days back from today, newest first, each with its date and
 * its saying; collected holds the sayings the user kept.
 */
public final class CollectionData {
    public static final ArrayList<String> dates = new ArrayList<>();
    public static final ArrayList<String> contents = new ArrayList<>();
    /** One entry per day, the same sayings as contents. */
    public static final ArrayList<String> items = contents;
    public static final ArrayList<String> collected = new ArrayList<>();

    private static final String[] SAYINGS = {
            "Small steps every day.",
            "Done is better than perfect.",
            "Stay curious.",
            "Make today count.",
            "Less, but better.",
            "Keep it simple.",
            "Begin anywhere.",
            "Rest is part of the work.",
            "One thing at a time.",
            "Be kind to yourself."
    };

    static {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar day = Calendar.getInstance();
        int dayOfYear = day.get(Calendar.DAY_OF_YEAR);
        for (int i = 0; i < 10; i++) {
            dates.add(format.format(day.getTime()));
            contents.add(SAYINGS[(dayOfYear - i + SAYINGS.length * 40) % SAYINGS.length]);
            day.add(Calendar.DAY_OF_YEAR, -1);
        }
    }

    private CollectionData() {
    }

    /** Keeps the collected sayings in the "collection" preferences. */
    public static void save(android.content.Context context) {
        context.getSharedPreferences("collection", android.content.Context.MODE_PRIVATE).edit()
                .putStringSet("collected", new java.util.HashSet<>(collected)).apply();
    }
}
