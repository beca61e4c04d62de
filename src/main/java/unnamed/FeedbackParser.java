package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the feedback server's answer: a JSON array of replies, each {"content", "time"} (time in
 * ms). Entries that are not objects are skipped; a malformed answer gives an empty list.
 */
public final class FeedbackParser {
    /** One reply to the user's feedback. */
    public static final class FeedbackItem {
        public final String content;
        public final long time;

        public FeedbackItem(String content, long time) {
            this.content = content;
            this.time = time;
        }

        @Override
        public String toString() {
            return content;
        }
    }

    private FeedbackParser() {
    }

    public static List<FeedbackItem> parse(String data) {
        ArrayList<FeedbackItem> items = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                if (object != null) {
                    items.add(new FeedbackItem(object.optString("content"), object.optLong("time")));
                }
            }
        } catch (Exception e) {
            items.clear();
        }
        return items;
    }
}
