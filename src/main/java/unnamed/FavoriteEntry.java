package unnamed;

import android.content.ComponentName;

/** A row of the "favorite" table as its reload reads it: an app, how often it was opened, and when. */
public class FavoriteEntry extends AppRecord {
    public FavoriteEntry(ComponentName componentName) {
        super(componentName);
    }
}
