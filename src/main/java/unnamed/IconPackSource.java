package unnamed;

import android.content.Context;

import java.util.ArrayList;

/** Where the icon pack's parts come from: its provider, a context, and the icon backs last read. */
public class IconPackSource {
    public final Object context;
    public Object provider;
    public Object iconBacks;

    public IconPackSource(Context context, IconPackProvider provider) {
        this.context = context;
        this.provider = provider;
    }

    /** The names in a stored list: separated by ";" or ",", blanks dropped. */
    public static ArrayList<String> parseList(String stored) {
        ArrayList<String> names = new ArrayList<>();
        if (stored == null) {
            return names;
        }
        for (String name : stored.split("[;,]")) {
            String trimmed = name.trim();
            if (!trimmed.isEmpty()) {
                names.add(trimmed);
            }
        }
        return names;
    }
}
