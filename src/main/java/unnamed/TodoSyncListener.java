package unnamed;

/** Told the done state of the four to-do items whenever one is ticked or cleared. */
public interface TodoSyncListener {
    void onTodoStatesChanged(boolean[] states);
}
