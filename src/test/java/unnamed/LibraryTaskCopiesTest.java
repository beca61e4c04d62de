package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's copies of library tasks: a swipe-dismiss settle that ends dismissing tells the dismiss
 * listener.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTaskCopiesTest {
    @Test
    public void aDismissingSettleTellsTheDismissListener() {
        View view = new View(Robolectric.buildActivity(Activity.class).get());
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        List<View> dismissed = new ArrayList<>();
        behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
            public void onDismiss(View v) { dismissed.add(v); }
            public void onDragStateChanged(int state) { }
        });

        new TaskRunnable(behavior, view, true).run();
        assertEquals(List.of(view), dismissed);
    }
}
