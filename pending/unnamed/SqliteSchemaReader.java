package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jdk7.AutoCloseableKt;

public abstract class SqliteSchemaReader {
    /**
     * Column indexes are looked up once, before stepping. The result is sorted in ForeignKey's
     * natural order, so rows can arrive in any order.
     */
    public static final List readForeignKeys(SqliteStatement sqliteStatement) {
        int idColumn = Preconditions.columnIndex(sqliteStatement, "id");
        int seqColumn = Preconditions.columnIndex(sqliteStatement, "seq");
        int fromColumn = Preconditions.columnIndex(sqliteStatement, "from");
        int toColumn = Preconditions.columnIndex(sqliteStatement, "to");
        List buildList = CollectionsKt.createListBuilder();
        while (sqliteStatement.step()) {
            // The id and seq values are read as long and narrowed to int.
            buildList.add(new ForeignKey(sqliteStatement.getText(fromColumn), (int) sqliteStatement.getLong(idColumn), (int) sqliteStatement.getLong(seqColumn), sqliteStatement.getText(toColumn)));
        }
        return CollectionsKt.sorted(CollectionsKt.build(buildList));
    }

    public static final IndexInfo readIndexInfo(final SqliteConnection sqliteConnection, String indexName, final boolean unique) {
        SqliteStatement statement = sqliteConnection.prepare("PRAGMA index_xinfo(`" + indexName + "`)");
        try {
            final int seqnoColumn = Preconditions.columnIndex(statement, "seqno");
            int cidColumn = Preconditions.columnIndex(statement, "cid");
            int nameColumn = Preconditions.columnIndex(statement, "name");
            int descColumn = Preconditions.columnIndex(statement, "desc");
            // If any expected column is missing (index -1), the statement is closed and null is
            // returned instead of an IndexInfo.
            if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
                AutoCloseableKt.closeFinally(statement, null);
                return null;
            }
            final LinkedHashMap columnsBySeqno = new LinkedHashMap();
            final LinkedHashMap ordersBySeqno = new LinkedHashMap();
            while (statement.step()) {
                // Rows with a negative cid are skipped; in SQLite's index_xinfo these are the
                // rowid or expression entries rather than table columns.
                if (((int) statement.getLong(cidColumn)) >= 0) {
                    int seqno = (int) statement.getLong(seqnoColumn);
                    String columnName = statement.getText(nameColumn);
                    // A desc value greater than zero means DESC; zero or a negative value means
                    // ASC.
                    String order = statement.getLong(descColumn) > 0 ? "DESC" : "ASC";
                    // Both maps are keyed by seqno, so a repeated seqno overwrites the earlier
                    // name and order.
                    columnsBySeqno.put(Integer.valueOf(seqno), columnName);
                    ordersBySeqno.put(Integer.valueOf(seqno), order);
                }
            }
            // Each map's entries are sorted with their own comparator, and then only the values
            // are kept, as an immutable copy.
            Iterable sortedColumns = CollectionsKt.sortedWith(columnsBySeqno.entrySet(), new SwitchingComparator(7));
            ArrayList columnNames = new ArrayList(CollectionsKt.i(sortedColumns));
            Iterator it = sortedColumns.iterator();
            while (it.hasNext()) {
                columnNames.add((String) ((Map.Entry) it.next()).getValue());
            }
            List list = CollectionsKt.toList(columnNames);
            Iterable sortedOrders = CollectionsKt.sortedWith(ordersBySeqno.entrySet(), new EntryComparator(5));
            ArrayList orderNames = new ArrayList(CollectionsKt.i(sortedOrders));
            Iterator it2 = sortedOrders.iterator();
            while (it2.hasNext()) {
                orderNames.add((String) ((Map.Entry) it2.next()).getValue());
            }
            IndexInfo indexInfo = new IndexInfo(indexName, unique, list, CollectionsKt.toList(orderNames));
            AutoCloseableKt.closeFinally(statement, null);
            return indexInfo;
        } catch (Throwable th) {
            try {
                // The throwable is rethrown, and closeFinally closes the statement, attaching any
                // failure from the close to it as a suppressed exception.
                throw th;
            } finally {
                AutoCloseableKt.closeFinally(statement, th);
            }
        }
    }
}
