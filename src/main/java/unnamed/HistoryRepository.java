package unnamed;

/** Reads the app history: the history database and the store of app usage. */
public class HistoryRepository {
    public final HistoryDatabase database;
    public final AppHistoryStore store;

    public HistoryRepository(HistoryDatabase database, AppHistoryStore store) {
        this.database = database;
        this.store = store;
    }
}
