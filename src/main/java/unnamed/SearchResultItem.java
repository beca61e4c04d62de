package unnamed;

import android.content.Intent;

/** A result of the search screen: its label and what opens it (an app's launch intent). */
public class SearchResultItem {
    public final CharSequence label;
    public final Intent intent;

    public SearchResultItem(CharSequence label, Intent intent) {
        this.label = label;
        this.intent = intent;
    }
}
