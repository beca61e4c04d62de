package unnamed;

import android.view.View;

import com.collection.dalnorio.customview.TodoView;

/** A tap on a to-do row's checkbox (kind 0) flips that row between done and to do. */
public final class TodoCheckListener implements View.OnClickListener {
    private final TodoView view;
    private final int index;
    private final int kind;

    public TodoCheckListener(TodoView view, int index, int kind) {
        this.view = view;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind != 0) {
            return;
        }
        view.setTodoState(index, !view.getTodoStates()[index]);
        if (view.todoSyncListener != null) {
            view.todoSyncListener.onTodoStatesChanged(view.getTodoStates());
        }
    }
}
