package unnamed;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** A database of the app: it makes its open helper from the configuration it is opened with. */
public abstract class BaseDatabase {
    public abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfig config);
}
