/*
 * Robolectric tests of three widget pieces. The first checks that a SeparatedTabLayout and a
 * ViewPager2 keep each other's selection in step. The second checks that BottomActionBarCallback
 * marks the selected action only while its sheet is expanded or dragging and has content. The
 * third checks that QueueStateCallback walks a BottomSheetBehavior through its queued states,
 * passing every reported state on to a delegate.
 */
package com.android.wallpaper.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unnamed.SheetStateCallback;

@RunWith(RobolectricTestRunner.class)
public class WallpaperWidgetsTest {
    /**
     * Material widgets check for a Material theme when they are built, so the application context
     * is wrapped in one.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light);

    /** Three empty pages. */
    static final class Pages extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * ViewPager2 requires every page to fill it, so each page gets MATCH_PARENT in both
         * directions.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View page = new FrameLayout(parent.getContext());
            page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is enough.
            return new RecyclerView.ViewHolder(page) { };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            // Three pages match the three tabs, so position 2 is valid on both sides.
            return 3;
        }
    }

    @Test
    public void separatedTabsHaveNoBackgroundAndFollowThePagerBothWays() {
        SeparatedTabLayout tabs = new SeparatedTabLayout(context, null);
        for (int i = 0; i < 3; i++) {
            TabLayout.Tab tab = tabs.newTab().setText("tab " + i);
            // A new tab's view starts with no background. The check runs before addTab, which
            // could otherwise change it.
            assertNull(tab.view.getBackground());
            tabs.addTab(tab);
        }
        ViewPager2 pager = new ViewPager2(context);
        pager.setAdapter(new Pages());
        tabs.setViewPager(pager);

        // Selecting the tab must move the pager.
        tabs.selectTab(tabs.getTabAt(2));
        assertEquals(2, pager.getCurrentItem());
        // Moving the pager without smooth scrolling must move the tab selection back.
        pager.setCurrentItem(1, false);
        assertEquals(1, tabs.getSelectedTabPosition());
    }

    @Test
    public void sheetStateMarksTheSelectedActionActiveOnlyWhenItHasContent() {
        // Every action gets a plain disabled view, so the callback's re-enabling of all buttons
        // can be observed.
        BottomActionBar bar = new BottomActionBar(context, null);
        for (BottomAction action : BottomAction.values()) {
            View button = new View(context);
            button.setEnabled(false);
            bar.actionViews.put(action, button);
        }
        BottomActionBarCallback callback = new BottomActionBarCallback(bar);

        // The selection is set directly instead of through a click.
        bar.selectedAction = BottomAction.INFORMATION;
        callback.onStateChanged(bar, BottomSheetBehavior.STATE_EXPANDED);
        // Without content nothing is marked, but every button is enabled again.
        assertFalse(bar.actionViews.get(BottomAction.INFORMATION).isSelected());
        for (View button : bar.actionViews.values()) {
            assertTrue(button.isEnabled());
        }

        // Once INFORMATION has content, expanded and dragging mark it selected and collapsed
        // clears the mark.
        bar.actionContents.put(BottomAction.INFORMATION, new View(context));
        callback.onStateChanged(bar, BottomSheetBehavior.STATE_EXPANDED);
        assertTrue(bar.actionViews.get(BottomAction.INFORMATION).isSelected());
        callback.onStateChanged(bar, BottomSheetBehavior.STATE_DRAGGING);
        assertTrue(bar.actionViews.get(BottomAction.INFORMATION).isSelected());
        callback.onStateChanged(bar, BottomSheetBehavior.STATE_COLLAPSED);
        assertFalse(bar.actionViews.get(BottomAction.INFORMATION).isSelected());
    }

    @Test
    public void queuedSheetStatesAreReachedInOrderBeforeTheDelegateHears() {
        // While no view is attached, BottomSheetBehavior records a requested state directly, so
        // getState shows what the callback asked for.
        BottomActionBar.QueueStateBottomSheetBehavior<View> behavior =
                new BottomActionBar.QueueStateBottomSheetBehavior<>();
        // Hideable, so a request for STATE_HIDDEN is accepted.
        behavior.setHideable(true);
        // Collects every state the delegate is told about, in order.
        List<Integer> heard = new ArrayList<>();
        SheetStateCallback delegate = new SheetStateCallback() {
            @Override
            public void onStateChanged(View view, int state) {
                heard.add(state);
            }

            @Override
            public void onSlide(View view, float offset) {
            }
        };
        QueueStateCallback callback = new QueueStateCallback(behavior, delegate);
        // The queue holds EXPANDED, then HIDDEN.
        behavior.stateQueue.add(BottomSheetBehavior.STATE_EXPANDED);
        behavior.stateQueue.add(BottomSheetBehavior.STATE_HIDDEN);

        View sheet = new View(context);
        // Reaching another state asks for the head again; reaching the head moves to the next.
        callback.onStateChanged(sheet, BottomSheetBehavior.STATE_COLLAPSED);
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, behavior.getState());
        callback.onStateChanged(sheet, BottomSheetBehavior.STATE_EXPANDED);
        // Reaching the head removed it from the queue and requested the next state.
        assertEquals(1, behavior.stateQueue.size());
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, behavior.getState());
        callback.onStateChanged(sheet, BottomSheetBehavior.STATE_HIDDEN);
        assertTrue(behavior.stateQueue.isEmpty());
        // The delegate hears all three reports, including COLLAPSED, which was not in the queue.
        assertEquals(List.of(BottomSheetBehavior.STATE_COLLAPSED, BottomSheetBehavior.STATE_EXPANDED,
                BottomSheetBehavior.STATE_HIDDEN), heard);
    }
}
