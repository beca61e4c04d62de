/*
 * Bundles several key-based queries into one Function1, chosen by kind. invoke passes the stored
 * key together with the invoke argument to a static helper on a DAO implementation, or to
 * StatusRunnable. Kind 2 expects a WorkDatabase; every other kind expects a SqliteConnection.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.model.DependencyDao_Impl;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkNameDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;
import androidx.work.impl.utils.StatusRunnable;

import kotlin.jvm.functions.Function1;

public final class DaoQueryLambda implements Function1 {
    public final int kind;
    public final String key;

    public DaoQueryLambda(String key, int kind) {
        this.kind = kind;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        String key = this.key;
        // Each branch casts the argument itself, so an argument of the wrong type throws
        // ClassCastException. Any kind other than 0 to 5, negative values included, falls through
        // to WorkSpecDao_Impl.h.
        switch (kind) {
            case 0:
                return DependencyDao_Impl.c(key, (SqliteConnection) obj);
            case 1:
                return DependencyDao_Impl.e(key, (SqliteConnection) obj);
            case 2:
                return StatusRunnable.a(key, (WorkDatabase) obj);
            case 3:
                return SystemIdInfoDao_Impl.b(key, (SqliteConnection) obj);
            case 4:
                return WorkNameDao_Impl.b(key, (SqliteConnection) obj);
            case 5:
                return WorkSpecDao_Impl.r(key, (SqliteConnection) obj);
            default:
                return WorkSpecDao_Impl.h(key, (SqliteConnection) obj);
        }
    }
}
