package unnamed;

import java.util.List;

/** Told the four to-do items, in order, whenever the user edits one. */
public interface Listener5 {
    void onTodoListChanged(List<String> items);
}
