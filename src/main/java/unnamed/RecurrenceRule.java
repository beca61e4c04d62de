package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** A recurrence rule (RRULE): the values of each part, BYMONTH, BYMONTHDAY, BYSETPOS and so on. */
public class RecurrenceRule {
    private final HashMap<String, List<Integer>> parts = new HashMap<>();

    /** Sets the values of a part, named by an enum constant of the part's name. */
    public void set(Enum<?> part, List<Integer> values) {
        parts.put(part.name(), new ArrayList<>(values));
    }

    /** The values of a part; empty when the rule does not name it. */
    public List<Integer> get(Enum<?> part) {
        List<Integer> values = parts.get(part.name());
        return values != null ? values : new ArrayList<>();
    }

    public List<Integer> getValues(Enum<?> part) {
        return get(part);
    }
}
