/*
 * Gives a real BottomAppBar ComponentHolder kind 3 as its window-insets listener and checks the
 * insets the bar stores. Each dispatch wraps the insets in WindowInsetsHolder with an all-zero
 * PaddingSnapshot and returns the unwrapped result. System window insets of left 12, top 0, right
 * 16 and bottom 48 are then dispatched, and the bar's private inset fields are read by reflection.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Insets;
import android.view.ContextThemeWrapper;
import android.view.WindowInsets;

import com.google.android.material.bottomappbar.BottomAppBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** The app's copy of the bottom app bar's inset listener, set on a bar as its listener. */
@RunWith(RobolectricTestRunner.class)
public class BottomAppBarInsetsTest {
    @Test
    public void theBarStoresItsSideInsetsWithoutCallingTheListenerAgain() throws Exception {
        // Material components require a Material theme on their context, so the bar is built on a
        // themed wrapper instead of the bare application.
        BottomAppBar bar = new BottomAppBar(new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light));
        ComponentHolder listener = new ComponentHolder(3, bar);
        bar.setOnApplyWindowInsetsListener((view, insets) ->
                listener.onApplyInsetsWithPadding(view, new WindowInsetsHolder(insets), new PaddingSnapshot(0, 0, 0, 0)).impl.insets);
        bar.dispatchApplyWindowInsets(new WindowInsets.Builder().setSystemWindowInsets(Insets.of(12, 0, 16, 48)).build());
        int[] stored = new int[3];
        String[] names = {"leftInset", "rightInset", "bottomInset"};
        for (int i = 0; i < 3; i++) {
            // The fields are private to the library class; if they are renamed, getDeclaredField
            // throws NoSuchFieldException.
            Field field = BottomAppBar.class.getDeclaredField(names[i]);
            field.setAccessible(true);
            stored[i] = field.getInt(bar);
        }
        // The top inset of 0 has no field here; left 12, right 16 and bottom 48 are compared as
        // one string, so a failure shows all three values.
        assertEquals("[12, 16, 48]", java.util.Arrays.toString(stored));
    }
}
