/*
 * Robolectric tests that start CollectionActivity directly. The first taps the date selector and
 * lays out the dialog's list to count one row per entry of DateFormatList.formats. It then taps
 * the third row and checks the rewritten date text and the pattern saved in the "collection"
 * preferences. The second binds one created page holder to a collected saying and then to an
 * uncollected one, checking the collect icon each time. It clears the static collected set
 * afterwards.
 */
package com.collection.dalnorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.mi.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.text.SimpleDateFormat;
import java.util.Locale;

import unnamed.CollectionData;
import unnamed.CollectionViewHolder;
import unnamed.DateFormatList;

/**
 * The collection's date selector (nothing in the first commit opens the screen, so it is started
 * directly): a tap on the date opens the list of date formats, and a tap on one rewrites the date.
 * A page shows the collect button of its own saying.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionDateListTest {
    @Test
    public void theDateSelectorListsTheFormatsAndAPickRewritesTheDate() throws Exception {
        // The title extra names the collection the screen shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollectionActivity.class).putExtra("title", "Quotes");
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class, intent).setup().get();
        // Runs the work the setup posted before the selector is tapped.
        ShadowLooper.idleMainLooper();

        activity.dateSelector.performClick();
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the date list opens", dialog);
        RecyclerView list = dialog.findViewById(R.id.date_recycler_view);
        // Nothing lays out the dialog's list, so it is measured and laid out by hand. At 480x2000
        // every format row fits, and the child count then equals the number of formats.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        assertEquals(DateFormatList.formats.size(), list.getChildCount());

        // Picks the third format, index 2.
        String pattern = DateFormatList.formats.get(2);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        // Expected text: the current page's stored date, parsed as yyyy-MM-dd in US locale, then
        // formatted with the picked pattern in the default locale.
        String today = new SimpleDateFormat(pattern, Locale.getDefault()).format(
                new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(CollectionData.dates.get(activity.viewPager.getCurrentItem())));
        assertEquals(today, activity.dateSelector.getText().toString());
        // The pick must persist under collection_date_format.
        assertEquals(pattern, activity.getSharedPreferences("collection", 0).getString("collection_date_format", null));
    }

    @Test
    public void aPageReusedForAnUncollectedSayingShowsTheCollectIcon() {
        CollectionActivity activity = Robolectric.buildActivity(CollectionActivity.class).setup().get();
        RecyclerView.Adapter adapter = activity.viewPager.getAdapter();
        // The holder is created by hand with a throwaway FrameLayout parent, so the same holder
        // can be bound twice.
        CollectionViewHolder page = (CollectionViewHolder) adapter.createViewHolder(new FrameLayout(activity), 0);
        // The first saying is marked collected in the static set. The finally block empties that
        // set so other tests start clean.
        CollectionData.collected.add(CollectionData.contents.get(0));
        try {
            adapter.bindViewHolder(page, 0);
            assertEquals(R.drawable.ic_collected, shadowOf(page.collectButton.getDrawable()).getCreatedFromResId());
            // Rebinding the same holder to an uncollected saying must replace the collected icon
            // rather than keep it.
            adapter.bindViewHolder(page, 1);
            assertEquals(R.drawable.ic_collect, shadowOf(page.collectButton.getDrawable()).getCreatedFromResId());
        } finally {
            CollectionData.collected.clear();
        }
    }
}
