/*
 * Robolectric tests that drive MainActivity as a user would. openTab selects a category's tab and
 * lays out the window to get that page's list. names reads the rows laid out, and item scrolls to
 * one style's row. An editor opened from a row is built from the started intent, and findSection
 * finds its TitleView or PermissionView. For pinning, the PinRequests shadow sends the request to
 * the app's own Launcher. homeForPin prepares that Launcher with a chosen widget id, so a save can
 * be followed until the widget is drawn.
 */
package com.collection.dalnorio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.IPinItemRequest;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.collection.dalnorio.billing.PrimeProActivity;
import com.collection.dalnorio.customview.TitleView;
import com.collection.dalnorio.customview.PermissionView;
import com.collection.dalnorio.edit.EditActivity;
import com.collection.dalnorio.widgets.WidgetWrapView;
import com.mi.launcher.CellLayout;
import com.mi.launcher.Launcher;
import com.mi.launcher.LauncherAppWidgetInfo;
import com.mi.launcher.TestApps;
import com.mi.launcher.cool.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.SquareWidgetProvider;
import unnamed.TabFragment;
import unnamed.WidgetConfig2;

/**
 * The widget collection from its start screen: its tabs list the widget styles by kind, a style
 * opens the editor whose Save pins the widget to the home screen, drawn with what was entered,
 * and prime-only styles stay locked.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {
    /**
     * A fresh MainActivity is built before each test.
     */
    private MainActivity main;

    @Before
    public void start() {
        Context context = RuntimeEnvironment.getApplication();
        // The first start's guide has been seen.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("first_guide_pref", true).commit();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    /** Shows the tab of the category and lays it out; returns its list. */
    private RecyclerView openTab(String category) {
        TabFragment tabs = main.tabFragment;
        // A tab's index is the category's index in CATEGORIES. The same index is used below as the
        // pager page position.
        int position = Arrays.asList(WidgetConfig2.CATEGORIES).indexOf(category);
        tabs.tabLayout.getTabAt(position).select();
        ShadowLooper.idleMainLooper();
        View root = main.getWindow().getDecorView();
        // The layout is repeated after idling the looper, so views added by work posted during the
        // first pass are measured too.
        for (int i = 0; i < 2; i++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 4000);
            ShadowLooper.idleMainLooper();
        }
        // ViewPager2 keeps its pages in an internal RecyclerView, its first child.
        RecyclerView pager = (RecyclerView) tabs.viewPager.getChildAt(0);
        // Null if that page was not laid out, which the assertion reports.
        View page = pager.getLayoutManager().findViewByPosition(position);
        assertNotNull(category + " page shown", page);
        return page.findViewById(R.id.recycler_view);
    }

    /**
     * Only rows attached as children are read, so the result is what fits in the laid-out height,
     * not the whole adapter.
     */
    private List<String> names(RecyclerView list) {
        ArrayList<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.widget_name)).getText().toString());
        }
        return names;
    }

    /** The list's row of the style, scrolled into view. */
    private View item(RecyclerView list, String name) {
        // Finds the config bean with this name in the repository, then that bean's index in the
        // adapter's items.
        int position = ((unnamed.WidgetAdapter) list.getAdapter()).items.indexOf(
                unnamed.WidgetRepository.allWidgets.stream()
                        .filter(b -> name.equals(((com.dalnorio.lib.base.bean.WidgetCfgBean) b).getName()))
                        .findFirst().orElse(null));
        list.scrollToPosition(position);
        // Measuring and laying out again at the current size applies the scroll without waiting
        // for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null when the row is still not laid out.
        return holder == null ? null : holder.itemView;
    }

    @Test
    public void tabsListTheWidgetStylesByKind() {
        // One tab for each category.
        assertEquals(WidgetConfig2.CATEGORIES.length, main.tabFragment.tabLayout.getTabCount());
        List<String> clocks = names(openTab("Clock"));
        assertFalse(clocks.isEmpty());
        for (String name : clocks) {
            // Each clock row shown must come from the Clock table.
            assertTrue(name + " is a clock style",
                    Arrays.asList(WidgetConfig2.CATEGORY_TABLE.get("Clock")).contains(name));
        }
        List<String> weathers = names(openTab("Weather"));
        assertFalse(weathers.isEmpty());
        assertTrue(Arrays.asList(WidgetConfig2.CATEGORY_TABLE.get("Weather")).containsAll(weathers));
    }

    @Test
    public void theRatingDialogStillRatesAfterTheScreenIsRecreated() {
        Context context = RuntimeEnvironment.getApplication();
        // With two starts counted, this start asks for a rating.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("showRateCount", 2).commit();
        ActivityController<MainActivity> third = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate destroys and rebuilds the activity, so the dialog found next is the one
        // restored with the new instance.
        third.recreate();
        ShadowLooper.idleMainLooper();
        // The rating dialog is looked up under the tag it is shown with.
        androidx.fragment.app.DialogFragment rating = (androidx.fragment.app.DialogFragment)
                third.get().getSupportFragmentManager().findFragmentByTag("ColorPickerBottomSheetFragment");
        assertTrue(rating.getDialog().isShowing());
        rating.requireView().findViewById(R.id.rate_now).performClick();
        // Tapping rate_now must record hasGotoRate.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("hasGotoRate", false));
    }

    /** Taps the first countdown style of the list and types the title into the editor it opens. */
    private EditActivity countdownEditorWithTitle(String text) {
        // The first Countdown style in the table is tapped.
        item(openTab("Countdown"), WidgetConfig2.CATEGORY_TABLE.get("Countdown")[0]).performClick();
        Intent editor = shadowOf(main).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), editor.getComponent().getClassName());
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, editor).setup().get();
        TitleView title = findSection(edit.getWindow().getDecorView(), TitleView.class);
        assertNotNull("the countdown editor offers a title", title);
        title.titleEdit.setText(text);
        return edit;
    }

    @Test
    public void withoutAHomeScreenThatPinsSaveAsksToAddTheWidgetAndTheEditorStays() {
        // Robolectric's AppWidgetManager, as a platform whose home app takes no pin requests.
        EditActivity edit = countdownEditorWithTitle("Trip to Rome");
        edit.findViewById(R.id.edit_save).performClick();
        // The save_tip toast shows, and the editor stays open.
        assertEquals(edit.getString(R.string.save_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    /**
     * The platform's part of a pin request, which Robolectric's AppWidgetManager skips: the home
     * app gets CONFIRM_PIN_APPWIDGET with the request, whose accept sends the requester's callback
     * with the options the home app gives (the bound id).
     */
    @Implements(AppWidgetManager.class)
    public static class PinRequests extends ShadowAppWidgetManager {
        @Implementation
        protected boolean requestPinAppWidget(ComponentName provider, Bundle extras, PendingIntent callback) {
            Context context = RuntimeEnvironment.getApplication();
            // Describes the widget being pinned, as the launcher reads it from the request.
            AppWidgetProviderInfo info = new AppWidgetProviderInfo();
            info.provider = provider;
            // the size of the collection's 2x2 provider (collection_widget_square_info), as kept by the platform
            info.minWidth = info.minHeight = TypedValue.createComplexDimension(110, TypedValue.COMPLEX_UNIT_DIP);
            LauncherApps.PinItemRequest request = new LauncherApps.PinItemRequest(new IPinItemRequest.Stub() {
                public boolean isValid() {
                    return true;
                }

                // Accepting sends the requester's callback with the launcher's options as extras.
                // A cancelled PendingIntent reports failure.
                public boolean accept(Bundle options) {
                    try {
                        callback.send(context, 0, new Intent().putExtras(options));
                    } catch (PendingIntent.CanceledException e) {
                        return false;
                    }
                    return true;
                }

                // A widget request carries no shortcut.
                public ShortcutInfo getShortcutInfo() {
                    return null;
                }

                public AppWidgetProviderInfo getAppWidgetProviderInfo() {
                    return info;
                }

                public Bundle getExtras() {
                    return extras;
                }
            }, LauncherApps.PinItemRequest.REQUEST_TYPE_APPWIDGET);
            // The confirm intent goes to this package, where the Launcher lives. NEW_TASK is
            // needed because it is started from the application context.
            context.startActivity(new Intent(LauncherApps.ACTION_CONFIRM_PIN_APPWIDGET).setPackage(context.getPackageName())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(LauncherApps.EXTRA_PIN_ITEM_REQUEST, request));
            // true tells the caller that pinning is supported.
            return true;
        }
    }

    @Test
    @Config(shadows = PinRequests.class)
    public void aSavedStyleIsPinnedToTheHomeScreenAndDrawsTheEnteredTitle() {
        // The launcher will bind the pinned widget as id 41.
        ActivityController<Launcher> home = homeForPin(41);
        Launcher launcher = home.get();

        EditActivity edit = countdownEditorWithTitle("Trip to Rome");
        edit.findViewById(R.id.edit_save).performClick();

        // The pin request reaches the home screen, which places the widget on its page.
        Intent confirm = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LauncherApps.ACTION_CONFIRM_PIN_APPWIDGET, confirm.getAction());
        // Delivers the confirm intent to the running launcher, which takes the request.
        home.newIntent(confirm);
        TestApps.settle(launcher);
        CellLayout page = (CellLayout) launcher.getWorkspace().getChildAt(launcher.getWorkspace().getCurrentPage());
        LauncherAppWidgetInfo placed = null;
        // Scans the current page's views for the widget bound as 41.
        for (int i = 0; i < page.getShortcutsAndWidgets().getChildCount(); i++) {
            Object tag = page.getShortcutsAndWidgets().getChildAt(i).getTag();
            if (tag instanceof LauncherAppWidgetInfo && ((LauncherAppWidgetInfo) tag).appWidgetId == 41) {
                placed = (LauncherAppWidgetInfo) tag;
            }
        }
        assertNotNull("placed on the page shown", placed);
        assertEquals(new ComponentName(launcher, SquareWidgetProvider.class), placed.providerName);
        // The 110dp minimum takes two cells across.
        assertEquals(2, placed.spanX);

        // The editor saves what was entered under the widget's id, which draws it.
        assertTrue(edit.isFinishing());
        assertEquals("Widget saved", ShadowToast.getTextOfLatestToast());
        // The editor's config store records the tapped style's type.
        assertEquals(WidgetConfig2.CATEGORY_TABLE.get("Countdown")[0], edit.getConfigStore().prefs().getString("type", null));
        // The shadow inflates the last views sent to AppWidgetManager for id 41.
        View drawn = shadowOf(AppWidgetManager.getInstance(edit)).getViewFor(41);
        assertEquals("Trip to Rome", ((TextView) drawn.findViewById(R.id.widget_title)).getText().toString());
    }

    @Test
    @Config(shadows = PinRequests.class)
    public void aPinnedQuoteOfTheThirdStyleWithoutAPhotoKeepsItsBackground() {
        // Id 42 keeps this widget apart from the one in the other pinning test.
        ActivityController<Launcher> home = homeForPin(42);
        Launcher launcher = home.get();

        // Quote3 is saved with no photo chosen.
        item(openTab("Quote"), "Quote3").performClick();
        EditActivity edit = Robolectric.buildActivity(EditActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.edit_save).performClick();
        // The confirm intent started by the save goes straight to the launcher.
        home.newIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        TestApps.settle(launcher);

        assertEquals("Quote3", edit.getConfigStore().prefs().getString("type", null));
        View drawn = shadowOf(AppWidgetManager.getInstance(edit)).getViewFor(42);
        assertNotNull("the quote is drawn", drawn);
        android.graphics.drawable.Drawable background = ((android.widget.ImageView) drawn.findViewById(R.id.iv_bg)).getDrawable();
        // A background bitmap must exist even without a photo.
        assertNotNull("its background is shown", ((android.graphics.drawable.BitmapDrawable) background).getBitmap());
    }

    /** The launcher on an empty home screen, where a pinned widget is bound under {@code appWidgetId}. */
    private static ActivityController<Launcher> homeForPin(int appWidgetId) {
        // The launcher is started as the HOME activity.
        ActivityController<Launcher> home = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        Launcher launcher = home.get();
        TestApps.settle(launcher);
        // The home screen is cleared and the model reloaded, so the pinned widget lands on an
        // empty page.
        TestApps.clearHomeScreen(launcher);
        launcher.getModel().startLoader(false, -1);
        TestApps.settle(launcher);
        // Binding is allowed without a prompt, and the host hands out the chosen id.
        shadowOf(AppWidgetManager.getInstance(launcher)).setAllowedToBindAppWidgets(true);
        shadowOf(launcher.getAppWidgetHost()).setAppWidgetIdToAllocate(appWidgetId);
        shadowOf(launcher).clearNextStartedActivities(); // the first start's guide
        return home;
    }

    @Test
    public void cancelLeavesTheEditorWithoutItsSaveAnswer() {
        item(openTab("Countdown"), WidgetConfig2.CATEGORY_TABLE.get("Countdown")[0]).performClick();
        EditActivity edit = Robolectric.buildActivity(EditActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Back must finish the editor with RESULT_CANCELED.
        edit.findViewById(R.id.edit_back).performClick();
        assertTrue(edit.isFinishing());
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(edit).getResultCode());
    }

    @Test
    public void primeOnlyStylesStayLockedWhileUnpaid() {
        RecyclerView list = openTab("Countdown");
        // CountDown5 shows the lock, and tapping it opens PrimeProActivity instead of the editor.
        View locked = item(list, "CountDown5");
        assertNotNull(locked);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.widget_lock).getVisibility());
        locked.performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PrimeProActivity.class.getName(), started.getComponent().getClassName());

        // CountDown6, in the same list, has no lock.
        View free = item(list, "CountDown6");
        assertEquals(View.GONE, free.findViewById(R.id.widget_lock).getVisibility());
    }

    @Test
    public void theEditorPreviewsTheTappedStyle() {
        RecyclerView list = openTab("Clock");
        // The first style laid out in the Clock list is the one tapped.
        String style = names(list).get(0);
        item(list, style).performClick();
        EditActivity edit = Robolectric.buildActivity(EditActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        RecyclerView preview = edit.findViewById(R.id.edit_preview);
        // The preview is measured 1080 wide and up to 1000 high, then laid out at its measured
        // height so its first child exists.
        preview.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        preview.layout(0, 0, 1080, preview.getMeasuredHeight());
        WidgetWrapView shown = (WidgetWrapView) preview.getChildAt(0);
        // The preview wraps the tapped style and shows a ClockWidgetView for it.
        assertEquals(style, shown.item.type);
        assertTrue(shown.getChildAt(0) instanceof unnamed.ClockWidgetView);
    }

    @Test
    public void theFloatingWindowIconOpensOnlyTheAppsOwnOverlaySettings() {
        Context context = RuntimeEnvironment.getApplication();
        // Not granted yet (the op is at its default), or denied (ignored).
        for (int mode : new int[]{android.app.AppOpsManager.MODE_DEFAULT, android.app.AppOpsManager.MODE_IGNORED}) {
            shadowOf(context.getSystemService(android.app.AppOpsManager.class)).setMode(
                    android.app.AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(),
                    context.getPackageName(), mode);
            PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class).setup().get();
            screen.floatingWindowIcon.performClick();
            List<Intent> started = new ArrayList<>();
            // Drains every started activity, so a second one would fail the count.
            for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
                started.add(next);
            }
            assertEquals("mode " + mode, 1, started.size());
            // The only activity opened targets this app's own package.
            assertEquals("mode " + mode, "package:" + context.getPackageName(), started.get(0).getDataString());
        }
    }

    @Test
    public void switchingTheIslandOnWithTheOverlayDeniedAsksForTheOverlay() {
        Context context = RuntimeEnvironment.getApplication();
        // The overlay op is denied before the Island editor opens.
        shadowOf(context.getSystemService(android.app.AppOpsManager.class)).setMode(
                android.app.AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, android.os.Process.myUid(),
                context.getPackageName(), android.app.AppOpsManager.MODE_IGNORED);
        item(openTab("Island"), WidgetConfig2.CATEGORY_TABLE.get("Island")[0]).performClick();
        EditActivity edit = Robolectric.buildActivity(EditActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        PermissionView permission = findSection(edit.getWindow().getDecorView(), PermissionView.class);
        // Turning the switch on must start the overlay permission screen.
        permission.permissionSwitch.setChecked(true);
        assertEquals(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    /**
     * Depth-first search that checks the view itself before its children. It returns the first
     * view of the type found, or null if none is found.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T findSection(View v, Class<T> type) {
        if (type.isInstance(v)) {
            return (T) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                T found = findSection(g.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
