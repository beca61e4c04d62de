/*
 * Collects the text of every to-do row after each edit and hands the whole list to the view's
 * to-do listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.collection.dalnorio.customview.TodoView;

import java.util.ArrayList;

/** After an edit of any to-do row (kind 1), passes all rows' texts to the to-do listener. */
public final class TodoTextWatcher implements TextWatcher {
    private final TodoView view;
    private final int kind;

    public TodoTextWatcher(TodoView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Other kinds, or no listener, skip the rebuild.
        if (kind != 1 || view.todoSetListener == null) {
            return;
        }
        // Built fresh on each edit in the order of editTexts, so row i's text sits at index i; an
        // empty row gives an empty string.
        ArrayList<String> items = new ArrayList<>();
        for (EditText editText : view.editTexts) {
            items.add(editText.getText().toString());
        }
        view.todoSetListener.onTodoListChanged(items);
    }
}
