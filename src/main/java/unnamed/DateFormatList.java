package unnamed;

import java.util.ArrayList;
import java.util.Arrays;

/** The date formats offered for the collection's dates (SimpleDateFormat patterns). */
public final class DateFormatList {
    public static final ArrayList<String> formats = new ArrayList<>(Arrays.asList(
            "yyyy-MM-dd", "yyyy/MM/dd", "dd/MM/yyyy", "MM/dd/yyyy", "dd.MM.yyyy",
            "yyyy.MM.dd", "d MMM yyyy", "MMM d, yyyy", "EEE, d MMM", "EEEE"));

    private DateFormatList() {
    }
}
