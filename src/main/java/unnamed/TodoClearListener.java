package unnamed;

import android.view.View;

import com.collection.dalnorio.customview.TodoView;

/** A tap on a to-do row's clear button (kind 2) empties that row and marks it to do. */
public final class TodoClearListener implements View.OnClickListener {
    private final TodoView view;
    private final int index;
    private final int kind;

    public TodoClearListener(TodoView view, int index, int kind) {
        this.view = view;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind != 2) {
            return;
        }
        view.editTexts.get(index).setText("");
        view.setTodoState(index, false);
        if (view.todoSyncListener != null) {
            view.todoSyncListener.onTodoStatesChanged(view.getTodoStates());
        }
    }
}
