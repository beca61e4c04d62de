/*
 * Runs two of the app's task runnables directly. In the first test, a Carousel inside a
 * MotionLayout is set as the activity's content with a three-item adapter that records each
 * onNewItem index. Running MultiTaskRunnable4 kind 9 with that carousel must report index 0. In
 * the second test, a SwipeDismissBehavior gets a listener that records dismissed views. Running
 * TaskRunnable with that behavior, a view and true must report that view.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.constraintlayout.helper.widget.Carousel;
import androidx.constraintlayout.motion.widget.MotionLayout;

import com.google.android.material.behavior.SwipeDismissBehavior;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's copies of library tasks: the carousel's update after a transition tells its adapter
 * the current item, and a swipe-dismiss settle that ends dismissing tells the dismiss listener.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTaskCopiesTest {
    @Test
    public void theCarouselUpdateTellsTheAdapterTheCurrentItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MotionLayout layout = new MotionLayout(activity);
        Carousel carousel = new Carousel(activity);
        // The carousel is placed inside a MotionLayout, which is the parent it expects.
        layout.addView(carousel);
        activity.setContentView(layout);
        List<Integer> newItems = new ArrayList<>();
        carousel.setAdapter(new Carousel.Adapter() {
            public int count() { return 3; }
            public void populate(View view, int index) { }
            public void onNewItem(int index) { newItems.add(index); }
        });

        // run is called on the test thread, so the adapter callback has already happened when the
        // next line checks it.
        new MultiTaskRunnable4(9, carousel).run();
        assertEquals(List.of(0), newItems);
    }

    @Test
    public void aDismissingSettleTellsTheDismissListener() {
        // The activity is built but not set up; the plain View needs only its context.
        View view = new View(Robolectric.buildActivity(Activity.class).get());
        SwipeDismissBehavior<View> behavior = new SwipeDismissBehavior<>();
        List<View> dismissed = new ArrayList<>();
        behavior.setListener(new SwipeDismissBehavior.OnDismissListener() {
            public void onDismiss(View v) { dismissed.add(v); }
            public void onDragStateChanged(int state) { }
        });

        // The true argument is the dismissing case, and the listener is expected to be called
        // during run itself.
        new TaskRunnable(behavior, view, true).run();
        assertEquals(List.of(view), dismissed);
    }
}
