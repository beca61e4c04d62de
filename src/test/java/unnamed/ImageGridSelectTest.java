/*
 * Drives taps on the picture picker's grid. open starts the activity with a selection limit,
 * drains the main looper, puts the given images straight into the adapter's list and lays out the
 * window at 480 by 800. Layout is what makes the RecyclerView create view holders. tap clicks a
 * holder's item view and then lays out again, so views changed by the click are rebound before the
 * next lookup. Each check reads the adapter's selection, the images' selected flags, a holder's
 * selected state or the latest toast.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gallery.imageselector.ImageSelectorActivity;
import com.gallery.imageselector.entry.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Taps on the picture picker's grid (SelectionClickListener kind 0): with one picture allowed a
 * tap on another swaps the pick; past the limit a toast says so and nothing is added.
 */
@RunWith(RobolectricTestRunner.class)
public class ImageGridSelectTest {

    private ImageSelectorActivity open(int maxCount, Image... images) {
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ImageSelectorActivity.class)
                        .putExtra(ImageSelectorActivity.EXTRA_MAX_COUNT, maxCount)).setup().get();
        // Work queued while the activity was set up runs here, before the test's images are added
        // to the adapter's list.
        ShadowLooper.idleMainLooper();
        picker.adapter.images.addAll(List.of(images));
        picker.adapter.notifyDataSetChanged();
        // Without a measure and layout pass the grid has no view holders, and
        // findViewHolderForAdapterPosition would return null.
        layout(picker);
        return picker;
    }

    private static void layout(ImageSelectorActivity picker) {
        View root = picker.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    private static void tap(ImageSelectorActivity picker, int position) {
        RecyclerView grid = picker.imageGrid;
        // This works only for positions laid out inside the 480 by 800 window; a position outside
        // it has no holder and causes a NullPointerException here.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The second layout lets the grid rebind the items whose selection the click changed.
        layout(picker);
    }

    private static Image image(String name) {
        return new Image("/sdcard/DCIM/" + name, null, 0, name, 1);
    }

    @Test
    public void oneAllowedPickIsSwappedAndPicksPastTheLimitAreRefused() {
        Image first = image("a.jpg");
        Image second = image("b.jpg");
        ImageSelectorActivity single = open(1, first, second);
        tap(single, 0);
        tap(single, 1);
        // With a limit of 1, tapping position 1 after position 0 leaves only the second image
        // selected, and the first image's flag is cleared.
        assertEquals(List.of(second), single.adapter.selectedImages);
        assertEquals(false, first.selected);
        assertEquals(true, single.imageGrid.findViewHolderForAdapterPosition(1).itemView.isSelected());

        Image third = image("c.jpg");
        ImageSelectorActivity two = open(2, image("d.jpg"), image("e.jpg"), third);
        tap(two, 0);
        tap(two, 1);
        // The third tap goes past the limit of 2. The selection stays at two images, the third
        // image's flag stays false, and the toast text is formatted with the limit 2.
        tap(two, 2);
        assertEquals(2, two.adapter.selectedImages.size());
        assertEquals(false, third.selected);
        assertEquals(RuntimeEnvironment.getApplication().getString(
                com.mi.launcher.cool.R.string.toast_already_select_enough_pictures, 2), ShadowToast.getTextOfLatestToast());
    }
}
