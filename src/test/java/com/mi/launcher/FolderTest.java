package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.EditorInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Folders on the home screen through the launcher: an icon dropped on another makes a folder,
 * which opens on a tap, takes a new name, takes and gives up apps, and draws its icon in the
 * preview style and colour chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class FolderTest {
    private static final String[] APPS = {"Mail", "Maps", "Music", "Notes"};

    private ActivityController<Launcher> controller;
    private Launcher launcher;

    /** Starts the launcher with the apps on page 0 in a row: Mail (0,0), Maps (1,0), Music (2,0), Notes (3,0). */
    @Before
    public void placeAppsAndStart() {
        TestApps.install(APPS);
        start();
        LauncherModel model = launcher.getModel();
        TestApps.clearHomeScreen(launcher);
        ArrayList<AppInfo> apps = new ArrayList<>(model.mBgAllAppsList.data);
        apps.sort(java.util.Comparator.comparing(a -> a.componentName));
        int n = 0;
        for (AppInfo app : apps) {
            if (app.componentName.getPackageName().startsWith("com.example.")) {
                LauncherModel.addItemToDatabase(launcher, new ShortcutInfo(app),
                        LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, n++, 0);
            }
        }
        model.mBgDataModel.workspaceScreens.add(0L);
        model.startLoader(false, -1);
        TestApps.idleLoader();
    }

    private void start() {
        controller = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup();
        launcher = controller.get();
        TestApps.idleLoader();
    }

    /** As after the process ends: the model reads everything again from the database. */
    private void restart() {
        controller.pause().stop().destroy();
        launcher.getModel().resetLoadedState(true, true);
        start();
    }

    private CellLayout page() {
        return launcher.getWorkspace().getScreenWithId(0);
    }

    private int[] center(View v) {
        int[] loc = new int[2];
        launcher.getDragLayer().getLocationInDragLayer(v, loc);
        return new int[] {loc[0] + v.getWidth() / 2, loc[1] + v.getHeight() / 2};
    }

    /** Sends the launcher's drag layer a touch of the finger put down at downTime, then lets 16 ms pass. */
    static void touch(Launcher launcher, long downTime, int action, float x, float y) {
        MotionEvent ev = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        launcher.getDragLayer().dispatchTouchEvent(ev);
        ev.recycle();
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
    }

    /** Long-presses the view and drags it, in steps, to the point, where it is let go. */
    private void drag(View v, int[] to) {
        int[] from = center(v);
        long down = SystemClock.uptimeMillis();
        touch(launcher, down, MotionEvent.ACTION_DOWN, from[0], from[1]);
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS);
        moveAndLift(down, from, to);
    }

    /** Moves the finger put down at from to the point in four steps and lifts it there. */
    private void moveAndLift(long down, int[] from, int[] to) {
        for (int step = 1; step <= 4; step++) {
            touch(launcher, down, MotionEvent.ACTION_MOVE, from[0] + (to[0] - from[0]) * step / 4f,
                    from[1] + (to[1] - from[1]) * step / 4f);
        }
        touch(launcher, down, MotionEvent.ACTION_UP, to[0], to[1]);
        TestApps.idleLoader();
    }

    /**
     * Holds a finger on an app in the open folder until its long press starts a drag, then drags
     * it to the point.
     */
    private void dragOutOfFolder(View v, int[] to) {
        // A finger on the screen puts the window in touch mode (the folder drags only in it).
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(launcher.getWindow().getDecorView().getViewRootImpl(),
                "ensureTouchModeLocally", org.robolectric.util.ReflectionHelpers.ClassParameter.from(boolean.class, true));
        int[] from = center(v);
        long down = SystemClock.uptimeMillis();
        touch(launcher, down, MotionEvent.ACTION_DOWN, from[0], from[1]);
        v.performLongClick();
        moveAndLift(down, from, to);
    }

    /** The saved row of an item: {container, screen, cellX, cellY, itemType}, or null. */
    private long[] savedRow(long id) {
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[] {"container", "screen", "cellX", "cellY", "itemType"}, "_id=?",
                new String[] {String.valueOf(id)}, null)) {
            if (!c.moveToFirst()) {
                return null;
            }
            return new long[] {c.getLong(0), c.getLong(1), c.getLong(2), c.getLong(3), c.getLong(4)};
        }
    }

    /** Drops Maps (1,0) on Mail (0,0): the new folder's icon. */
    private FolderIcon makeFolder() {
        drag(page().getChildAt(1, 0), center(page().getChildAt(0, 0)));
        View v = page().getChildAt(0, 0);
        assertTrue("a folder takes Mail's cell", v instanceof FolderIcon);
        return (FolderIcon) v;
    }

    @Test
    public void anIconDroppedOnAnotherMakesASavedFolder() {
        ShortcutInfo mail = (ShortcutInfo) page().getChildAt(0, 0).getTag();
        ShortcutInfo maps = (ShortcutInfo) page().getChildAt(1, 0).getTag();
        FolderIcon icon = makeFolder();
        FolderInfo folder = icon.getFolderInfo();
        assertNull("Maps left its cell", page().getChildAt(1, 0));
        assertEquals(launcher.getString(com.mi.launcher.cool.R.string.folder_name), folder.title.toString());
        assertEquals(2, folder.contents.size());
        assertTrue(folder.contents.contains(mail) && folder.contents.contains(maps));
        assertSame(folder, launcher.getModel().mBgDataModel.folders.get(folder.id));

        long[] row = savedRow(folder.id);
        assertNotNull("the folder is saved", row);
        assertEquals(LauncherSettings.Favorites.CONTAINER_DESKTOP, row[0]);
        assertEquals(0, row[2]);
        assertEquals(0, row[3]);
        assertEquals(folder.id, savedRow(mail.id)[0]);
        assertEquals(folder.id, savedRow(maps.id)[0]);
    }

    @Test
    public void theFirstLongPressAfterTheFolderClosesPicksUpAnIcon() {
        FolderIcon icon = makeFolder();
        int[] at = center(icon);
        long down = SystemClock.uptimeMillis();
        touch(launcher, down, MotionEvent.ACTION_DOWN, at[0], at[1]);
        touch(launcher, down, MotionEvent.ACTION_UP, at[0], at[1]);
        TestApps.idleLoader();
        assertSame(icon.getFolder(), launcher.getOpenFolder());
        launcher.onBackPressed();
        TestApps.idleLoader();
        assertNull(launcher.getOpenFolder());
        View music = page().getChildAt(2, 0);
        drag(music, cellCenter(3, 1));
        assertSame(music.getTag(), page().getChildAt(3, 1).getTag());
    }

    /** The titles of the folder's apps in its reading order. */
    private static ArrayList<String> titles(Folder folder) {
        ArrayList<String> titles = new ArrayList<>();
        for (View v : folder.getItemsInReadingOrder()) {
            titles.add(((ShortcutInfo) v.getTag()).title.toString());
        }
        return titles;
    }

    @Test
    public void tappingTheFolderOpensItWithItsApps() {
        FolderIcon icon = makeFolder();
        icon.performClick();
        TestApps.idleLoader();
        Folder open = launcher.getOpenFolder();
        assertSame(icon.getFolder(), open);
        assertEquals(java.util.Arrays.asList("Mail", "Maps"), titles(open));
    }

    @Test
    public void aRenamedFolderKeepsItsNameAndAnEmptyNameStaysEmpty() {
        FolderIcon icon = makeFolder();
        icon.performClick();
        TestApps.idleLoader();
        FolderEditText name = (FolderEditText) launcher.getOpenFolder().getFolderName();
        name.requestFocus();
        name.setText("Work");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestApps.idleLoader();
        assertEquals("Work", icon.mFolderName.getText().toString());

        restart();
        FolderIcon again = (FolderIcon) page().getChildAt(0, 0);
        assertEquals("Work", again.getFolderInfo().title.toString());
        assertEquals("Work", again.mFolderName.getText().toString());

        // An empty name is saved as it is: the label is empty and the name field shows its hint.
        again.performClick();
        TestApps.idleLoader();
        name = (FolderEditText) launcher.getOpenFolder().getFolderName();
        name.requestFocus();
        name.setText("");
        name.onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestApps.idleLoader();
        restart();
        again = (FolderIcon) page().getChildAt(0, 0);
        assertEquals("", again.getFolderInfo().title.toString());
        assertEquals("", again.mFolderName.getText().toString());
        name = (FolderEditText) again.getFolder().getFolderName();
        assertEquals("", name.getText().toString());
        assertEquals(launcher.getString(com.mi.launcher.cool.R.string.folder_name), name.getHint().toString());
    }

    /** The middle of a cell of page 0 in the drag layer. */
    private int[] cellCenter(int x, int y) {
        int[] loc = new int[2];
        launcher.getDragLayer().getLocationInDragLayer(page(), loc);
        int[] c = new int[2];
        page().cellToCenterPoint(x, y, c);
        return new int[] {loc[0] + c[0], loc[1] + c[1]};
    }

    /** The view of an app in the open folder. */
    private View inFolder(String title) {
        for (View v : launcher.getOpenFolder().getItemsInReadingOrder()) {
            if (title.contentEquals(((ShortcutInfo) v.getTag()).title)) {
                return v;
            }
        }
        return null;
    }

    @Test
    public void appsDroppedInAndDraggedOutUpdateTheFolderAndItsLastAppTakesItsPlace() {
        FolderIcon icon = makeFolder();
        FolderInfo folder = icon.getFolderInfo();
        ShortcutInfo music = (ShortcutInfo) page().getChildAt(2, 0).getTag();
        drag(page().getChildAt(2, 0), center(icon));
        assertNull(page().getChildAt(2, 0));
        assertTrue(folder.contents.contains(music));
        assertEquals(folder.id, savedRow(music.id)[0]);

        icon.performClick();
        TestApps.idleLoader();
        assertEquals(java.util.Arrays.asList("Mail", "Maps", "Music"), titles(launcher.getOpenFolder()));
        View maps = inFolder("Maps");
        ShortcutInfo mapsInfo = (ShortcutInfo) maps.getTag();
        dragOutOfFolder(maps, cellCenter(1, 1));
        assertEquals(2, folder.contents.size());
        assertSame(mapsInfo, page().getChildAt(1, 1).getTag());
        long[] row = savedRow(mapsInfo.id);
        assertEquals(LauncherSettings.Favorites.CONTAINER_DESKTOP, row[0]);
        assertEquals(1, row[2]);
        assertEquals(1, row[3]);

        // Left with one app, the folder turns into that app at the folder's cell.
        if (launcher.getOpenFolder() == null) {
            icon.performClick();
            TestApps.idleLoader();
        }
        dragOutOfFolder(inFolder("Mail"), cellCenter(2, 0));
        assertEquals("Mail", ((ShortcutInfo) page().getChildAt(2, 0).getTag()).title.toString());
        assertSame(music, page().getChildAt(0, 0).getTag());
        assertNull("the folder is deleted", savedRow(folder.id));
        assertNull(launcher.getModel().mBgDataModel.folders.get(folder.id));
        row = savedRow(music.id);
        assertEquals(LauncherSettings.Favorites.CONTAINER_DESKTOP, row[0]);
        assertEquals(0, row[2]);
        assertEquals(0, row[3]);
    }

    /** The folder icon as it draws (pixels of its picture). */
    private static int[] pixels(FolderIcon icon) {
        android.graphics.Bitmap b = android.graphics.Bitmap.createBitmap(icon.getWidth(), icon.getHeight(),
                android.graphics.Bitmap.Config.ARGB_8888);
        icon.draw(new android.graphics.Canvas(b));
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return px;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void eachPreviewStyleOfTheSettingsDrawsTheFolderIconItsWay() {
        makeFolder();
        drag(page().getChildAt(2, 0), center(page().getChildAt(0, 0)));
        String[] styles = launcher.getResources().getStringArray(com.mi.launcher.cool.R.array.settings_folder_preview_values);
        // The style a provider draws, or -1 for those the icon draws itself (stack, 3x3 grid, clip).
        java.util.Map<String, Integer> providers = new java.util.HashMap<>();
        providers.put("fan", 1);
        providers.put("grid2", 2);
        providers.put("grid2x3", 3);
        providers.put("line", 5);
        java.util.Map<String, int[]> drawn = new java.util.HashMap<>();
        for (String style : styles) {
            android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                    .putString("pref_key_folder_preview_style", style).commit();
            restart();
            FolderIcon icon = (FolderIcon) page().getChildAt(0, 0);
            FolderPreviewStyleProvider provider = icon.getPreviewProvider();
            assertEquals(style, (int) providers.getOrDefault(style, -1), provider == null ? -1 : provider.getStyle());
            drawn.put(style, pixels(icon));
        }
        // Clip is drawn as the stack; every other style draws its own picture.
        assertTrue(java.util.Arrays.equals(drawn.get("stack"), drawn.get("clip")));
        for (String a : styles) {
            for (String b : styles) {
                if (!a.equals(b) && !(a + b).matches("stackclip|clipstack")) {
                    assertTrue(a + " and " + b + " draw apart", !java.util.Arrays.equals(drawn.get(a), drawn.get(b)));
                }
            }
        }
    }

    /** The colour the folder icon's preview background is tinted with, or 0. */
    private static int tint(FolderIcon icon) {
        android.graphics.ColorFilter filter = icon.mPreviewBackground.getDrawable().getColorFilter();
        return filter == null ? 0 : ((android.graphics.PorterDuffColorFilter) filter).getColor();
    }

    @Test
    public void eachColourOfTheFolderTintsItsIconAndStays() {
        // The folder style whose open folder offers the colours.
        android.preference.PreferenceManager.getDefaultSharedPreferences(launcher).edit()
                .putString("pref_folder_style", "note9_style").commit();
        restart();
        FolderIcon icon = makeFolder();
        icon.performClick();
        TestApps.idleLoader();
        Folder folder = launcher.getOpenFolder();
        // A name being typed is kept when the colours open.
        android.widget.EditText name = folder.findViewById(com.mi.launcher.cool.R.id.folder_name);
        name.requestFocus();
        name.setText("Work");
        folder.findViewById(com.mi.launcher.cool.R.id.folder_option_btn).performClick();
        assertEquals("Work", icon.getFolderInfo().title.toString());
        assertEquals(View.VISIBLE, folder.findViewById(com.mi.launcher.cool.R.id.folder_colorpicker).getVisibility());
        TestApps.idleLoader();
        int[] ids = {com.mi.launcher.cool.R.id.folder_color_1, com.mi.launcher.cool.R.id.folder_color_2,
                com.mi.launcher.cool.R.id.folder_color_3, com.mi.launcher.cool.R.id.folder_color_4,
                com.mi.launcher.cool.R.id.folder_color_5};
        for (int i = 0; i < ids.length; i++) {
            folder.findViewById(ids[i]).performClick();
            int colour = Folder$FolderColor.getColor(Folder$FolderColor.values()[i]);
            assertEquals(colour, icon.getFolderInfo().mFolderIconColor);
            assertEquals(colour, tint(icon));
        }
        restart();
        icon = (FolderIcon) page().getChildAt(0, 0);
        assertEquals("the last colour comes back", Folder$FolderColor.getColor(Folder$FolderColor.FOLDER_COLOR_5), tint(icon));
    }

    @Test
    public void anUninstalledAppLeavesItsFolder() {
        FolderIcon icon = makeFolder();
        ShortcutInfo mail = (ShortcutInfo) icon.getFolderInfo().contents.get(0);
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).removePackage("com.example.maps");
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, android.net.Uri.parse("package:com.example.maps")));
        TestApps.idleLoader();
        assertEquals(java.util.Collections.singletonList(mail), icon.getFolderInfo().contents);
        // Left with Mail alone, the folder turns into Mail.
        assertSame(mail, page().getChildAt(0, 0).getTag());
    }
}
