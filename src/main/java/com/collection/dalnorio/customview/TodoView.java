package com.collection.dalnorio.customview;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;

import com.mi.launcher.cool.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.TodoTextWatcher;
import unnamed.TodoCheckListener;
import unnamed.Listener5;
import unnamed.TodoSyncListener;
import unnamed.StringUtils2;
import unnamed.TodoClearListener;

public class TodoView extends SectionView {
    public final ArrayList<EditText> editTexts = new ArrayList<>();
    public final ArrayList<ImageView> clearButtons = new ArrayList<>();
    public final ArrayList<ImageView> checkBoxes = new ArrayList<>();
    /**
     * Fixed at four entries, matching the constructor's loop bound and the index check in
     * setTodoState.
     */
    public final boolean[] todoStates = new boolean[4];
    public Listener5 todoSetListener;
    public TodoSyncListener todoSyncListener;


    public TodoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.edititem_todo, this, true);
        for (int i = 1; i <= 4; i++) {
            // getIdentifier looks ids up by name and returns 0 when no such id exists, so the
            // layout must declare an id with each name built here for every row.
            int editTextId = getResources().getIdentifier(StringUtils2.withPrefix(i, "ed_todo_"), "id", getContext().getPackageName());
            int clearButtonId = getResources().getIdentifier(StringUtils2.withPrefix(i, "clear_"), "id", getContext().getPackageName());
            int checkBoxId = getResources().getIdentifier(StringUtils2.withPrefix(i, "checkbox_"), "id", getContext().getPackageName());

            EditText editText = findViewById(editTextId);
            ImageView clearButton = findViewById(clearButtonId);
            ImageView checkBox = findViewById(checkBoxId);

            editTexts.add(editText);
            clearButtons.add(clearButton);
            checkBoxes.add(checkBox);

            int index = i - 1;
            todoStates[index] = false;

            clearButton.setOnClickListener(new TodoClearListener(TodoView.this,index, 2));
            checkBox.setOnClickListener(new TodoCheckListener(TodoView.this,index, 0));

            editText.addTextChangedListener(new TodoTextWatcher(this,1));
        }
    }

    public final void setTodoState(int index, boolean completed) {
        // Out-of-range indices such as -1 or 4 are ignored without any error or change.
        if (index < 0 || index >= 4) return;
        
        todoStates[index] = completed;
        ImageView checkBox = checkBoxes.get(index);
        EditText editText = editTexts.get(index);
        
        if (completed) {
            checkBox.setImageResource(R.drawable.todo_1_did);
            // OR with the flag and AND with its complement touch only the strikethrough bit,
            // leaving other paint flags as they were.
            editText.setPaintFlags(editText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            checkBox.setImageResource(R.drawable.todo_1_todo);
            editText.setPaintFlags(editText.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        
    }

    
    /**
     * Returns the field's own array, so a caller's writes change the stored states without
     * updating the checkboxes or the strikethrough.
     */
    public boolean[] getTodoStates() {
        return todoStates;
    }

    public void setTodoList(List<String> todoList) {
        // A null list or one shorter than four leaves all texts unchanged, and entries past the
        // fourth are not shown.
        if (todoList != null && todoList.size() >= 4) {
            for (int i = 0; i < 4; i++) {
                editTexts.get(i).setText(todoList.get(i));
            }
        }
    }

    public void setTodoSetListener(Listener5 listener) {
        this.todoSetListener = listener;
    }


    public void setTodoSyncListener(TodoSyncListener listener) {
        this.todoSyncListener = listener;
    }


}
