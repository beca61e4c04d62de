/*
 * Robolectric tests that build the edit screen and drive its title and to-do editor views
 * directly. Each listener's values are recorded in a list, so the assertions can check both the
 * latest value and how many calls were made. A third test only checks that the collection screen
 * starts and has a content view.
 */
package com.collection.dalnorio.customview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Paint;
import android.widget.ImageView;

import com.collection.dalnorio.MyWidgetActivity;
import com.collection.dalnorio.edit.EditActivity;
import com.mi.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The title and to-do editors of the widget editor pass what the user enters on. */
@RunWith(RobolectricTestRunner.class)
public class EditorSectionsTest {

    @Test
    public void titleEditorPassesTheTypedTitleOn() {
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        // The view is built on the set-up activity with a null attribute set, so it uses its
        // defaults and is never placed on screen.
        TitleView titleView = new TitleView(activity, null);
        List<String> titles = new ArrayList<>();
        // The method reference collects every title passed on, so the list records one entry per
        // report: one from setTitle and one from the later edit.
        titleView.setTitleSetListener(titles::add);
        titleView.setTitle("Trip");
        assertEquals("Trip", titleView.getTitle());
        assertEquals("Trip", titleView.titleEdit.getText().toString());
        // Appending to the text field, rather than calling setTitle again, shows that a plain text
        // change also reaches the listener.
        titleView.titleEdit.append(" to Rome");
        assertEquals(Arrays.asList("Trip", "Trip to Rome"), titles);
    }

    @Test
    public void todoEditorPassesItemsAndTicksAndClearsARow() {
        EditActivity activity = Robolectric.buildActivity(EditActivity.class).setup().get();
        TodoView todoView = new TodoView(activity, null);
        List<List<String>> lists = new ArrayList<>();
        List<boolean[]> states = new ArrayList<>();
        // Copies are stored so that each entry keeps the value it had when reported, even if the
        // reported object is changed afterwards.
        todoView.setTodoSetListener(items -> lists.add(new ArrayList<>(items)));
        todoView.setTodoSyncListener(s -> states.add(s.clone()));

        todoView.setTodoList(Arrays.asList("Milk", "Bread", "Eggs", "Tea"));
        assertEquals(Arrays.asList("Milk", "Bread", "Eggs", "Tea"), lists.get(lists.size() - 1));
        // a list of fewer than four items is ignored
        lists.clear();
        todoView.setTodoList(Arrays.asList("a", "b", "c"));
        assertTrue(lists.isEmpty());

        ImageView secondCheck = todoView.findViewById(R.id.checkbox_2);
        // Ticking the second row should report four states with only index 1 set, strike its text
        // through and switch its icon to the done drawable.
        secondCheck.performClick();
        assertArrayEquals(new boolean[]{false, true, false, false}, states.get(states.size() - 1));
        assertTrue((todoView.editTexts.get(1).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(R.drawable.todo_1_did, shadowOf(secondCheck.getDrawable()).getCreatedFromResId());

        // Clearing row two empties its text and reports the list with an empty string in that
        // slot. It also resets the tick, the strike-through and the icon, so a cleared row starts
        // unticked.
        todoView.findViewById(R.id.clear_2).performClick();
        assertEquals("", todoView.editTexts.get(1).getText().toString());
        assertEquals(Arrays.asList("Milk", "", "Eggs", "Tea"), lists.get(lists.size() - 1));
        assertFalse(todoView.getTodoStates()[1]);
        assertEquals(0, todoView.editTexts.get(1).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        assertEquals(R.drawable.todo_1_todo, shadowOf(secondCheck.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void myWidgetsScreenOpens() {
        // Passes as long as setup runs the activity through its start without throwing.
        MyWidgetActivity activity = Robolectric.buildActivity(MyWidgetActivity.class).setup().get();
        assertNotNull(activity.findViewById(android.R.id.content));
    }
}
