package unnamed;

import android.content.Context;

/** How a database is opened: the context, the file name (null: in memory) and the open callback. */
public class DatabaseConfig {
    public final Context context;
    public final String name;
    public final androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback;

    public DatabaseConfig(Context context, String name, androidx.sqlite.db.SupportSQLiteOpenHelper.Callback callback) {
        this.context = context;
        this.name = name;
        this.callback = callback;
    }
}
