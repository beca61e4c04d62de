package com.mi.launcher.liveeffect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mi.launcher.EditModeTabHost;
import com.mi.launcher.Launcher;
import com.mi.launcher.cool.R;
import com.mi.launcher.views.EffectContainerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import unnamed.EffectSlot;
import unnamed.ReceiverUtils;

/**
 * The edit mode's effects tab holds the effect tabs (EffectContainerView): a tab strip over a
 * pager of live effect lists; a pick on a page is stored and drawn over the home screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectTabsTest {
    private Launcher launcher;
    private EffectContainerView tabs;
    private ViewPager pager;

    @Before
    public void start() {
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        ShadowLooper.idleMainLooper();
        shadowOf(launcher).clearNextStartedActivities(); // the first start's guide
        launcher.getWorkspace().enterOverviewMode(false);
        EditModeTabHost panel = launcher.findViewById(R.id.edit_mode_tabhost);
        ((ViewGroup) panel.findViewById(R.id.edit_mode_tabs_container)).getChildAt(3).performClick();
        ShadowLooper.idleMainLooper();
        tabs = panel.findViewById(R.id.effect_container_view);
        assertEquals(View.VISIBLE, tabs.getVisibility());
        pager = tabs.findViewById(R.id.viewPager);
        layout();
    }

    private void layout() {
        tabs.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        tabs.layout(0, 0, 480, 800);
    }

    /** The list of the page shown: the pager's page whose left edge is the pager's scroll. */
    private LiveEffectContainerView shownList() {
        layout();
        // The pager's slide to the tapped tab's page runs to its end.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        pager.computeScroll();
        pager.computeScroll();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == pager.getScrollX() && page instanceof LiveEffectContainerView) {
                page.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                page.layout(0, 0, 480, 800);
                return (LiveEffectContainerView) page;
            }
        }
        throw new AssertionError("no live effect list shown");
    }

    private void pick(LiveEffectContainerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("entry " + position + " is shown", holder);
        holder.itemView.findViewById(R.id.fl_item).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The effect drawn by the canvas view over the home screen, after drawing one frame. */
    private String drawnOnCanvas() {
        LiveEffectOverlay overlay = launcher.getLiveEffects();
        assertEquals(View.VISIBLE, overlay.surfaceView.getVisibility());
        EffectSlot slot = (EffectSlot) overlay.surfaceView.items.get(0);
        Bitmap frame = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        slot.effect.onSizeChanged(480, 800);
        slot.effect.draw(new Canvas(frame));
        return slot.item.name;
    }

    @Test
    public void anEmojiPickedInTheEmojiTabIsStoredAndDrawn() {
        // Two pages: magic finger, then emoji; the magic finger tab starts selected.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(tabs.findViewById(R.id.tab1).isSelected());
        assertEquals(View.GONE, tabs.findViewById(R.id.tab2).getVisibility());

        tabs.findViewById(R.id.tab3).performClick();
        assertEquals(1, tabs.getCurrentPage());
        assertTrue(tabs.findViewById(R.id.tab3).isSelected());
        assertTrue(!tabs.findViewById(R.id.tab1).isSelected());

        pick(shownList(), 1);
        assertEquals("ic_effect_emoji_1", ReceiverUtils.getLiveEffectName(launcher));
        assertEquals("ic_effect_emoji_1", drawnOnCanvas());

        // Back on the magic finger tab, then the emoji tab again: the list marks the pick.
        tabs.findViewById(R.id.tab1).performClick();
        assertEquals(0, tabs.getCurrentPage());
        tabs.findViewById(R.id.tab3).performClick();
        RecyclerView.ViewHolder holder = shownList().findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.iv_select).getVisibility());
    }

    @Test
    public void theEmojiTabAndTheLiveEffectListShareOneChoice() {
        tabs.findViewById(R.id.tab3).performClick();
        pick(shownList(), 4);
        assertEquals("ic_effect_emoji_3", drawnOnCanvas());

        // "None" in the live effect list above the tabs takes the emoji off the home screen.
        LiveEffectContainerView list = tabs.findViewById(R.id.live_effect_list);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        pick(list, 0);
        assertEquals("none", ReceiverUtils.getLiveEffectName(launcher));
        assertTrue(launcher.getLiveEffects().items.isEmpty());
        assertEquals(View.GONE, launcher.getLiveEffects().surfaceView.getVisibility());
    }
}
