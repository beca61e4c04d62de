/*
 * Puts one shortcut for the test app Mail on the first home screen page and checks the edit target
 * and the item editor against it. Setup clears the home screen, saves the shortcut at cell 0,0 of
 * screen 0 and reloads the model, so mailIcon finds it there. The editor is started through
 * EditInfoActivity.startActivity, and the intent Robolectric records is then built into the
 * activity by hand. After OK or Cancel, the icon view, its ShortcutInfo and the favorites row in
 * the database are read to see what was saved.
 */
package com.mi.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.mi.launcher.cool.R;
import com.welrovan.editlib.EditInfoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The edit target in the drop target bar and the item editor it opens (EditInfoActivity, started
 * as EditDropTarget starts it): a new name is saved and the home screen icon shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class EditItemTest {
    private Launcher launcher;

    @Before
    public void start() {
        TestApps.install("Mail");
        launcher = Robolectric.buildActivity(Launcher.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)).setup().get();
        TestApps.settle(launcher);
        LauncherModel model = launcher.getModel();
        // In place of the default layout; the model reads the saved items again.
        TestApps.clearHomeScreen(launcher);
        // Only the app whose package is com.example.mail gets a shortcut; the loop walks every app
        // the model loaded.
        for (AppInfo app : model.mBgAllAppsList.data) {
            if (app.componentName.getPackageName().equals("com.example.mail")) {
                // Saved on the desktop container, screen 0, cell 0,0, which is where mailIcon
                // looks.
                LauncherModel.addItemToDatabase(launcher, new ShortcutInfo(app),
                        LauncherSettings.Favorites.CONTAINER_DESKTOP, 0, 0, 0);
            }
        }
        // Screen id 0, the screen the shortcut was saved on, is listed before the loader runs
        // again.
        model.mBgDataModel.workspaceScreens.add(0L);
        model.startLoader(false, -1);
        TestApps.settle(launcher);
    }

    private BubbleTextView mailIcon() {
        CellLayout page = (CellLayout) launcher.getWorkspace().getPageAt(0);
        return (BubbleTextView) page.getChildAt(0, 0);
    }

    /**
     * Depth-first search for the first Button whose text equals text; contentEquals compares the
     * CharSequence, so a styled text still matches. Returns null when none does.
     */
    private static Button button(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
                return (Button) v;
            }
            if (v instanceof ViewGroup) {
                Button b = button((ViewGroup) v, text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }

    @Test
    public void theEditTargetTakesOnlyDrawerAppsAndTheEditorRenamesTheIcon() {
        BubbleTextView icon = mailIcon();
        assertNotNull(icon);
        ShortcutInfo info = (ShortcutInfo) icon.getTag();

        // A home screen icon picked up: the bar shows the remove target, not the edit target
        // (it takes only apps dragged out of the drawer).
        int[] loc = new int[2];
        // Converts the icon's place to drag layer coordinates, since the touch is sent to the drag
        // layer.
        launcher.getDragLayer().getLocationInDragLayer(icon, loc);
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN,
                loc[0] + icon.getWidth() / 2f, loc[1] + icon.getHeight() / 2f, 0);
        launcher.getDragLayer().dispatchTouchEvent(down);
        // Idling the main looper past the long-press timeout, with 100 ms spare, fires the long
        // press that starts the drag; no move event is needed.
        ShadowLooper.idleMainLooper(ViewConfiguration.getLongPressTimeout() + 100L, TimeUnit.MILLISECONDS);
        assertEquals(true, launcher.mDragController.isDragging());
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.drag_target_bar).getVisibility());
        assertEquals(View.VISIBLE, launcher.findViewById(R.id.delete_target_text).getVisibility());
        assertEquals(View.GONE, launcher.findViewById(R.id.edit_target_panel).getVisibility());
        // Back cancels the drag before the editor is opened.
        launcher.onBackPressed();
        TestApps.settle(launcher);

        // The editor, opened for the icon as the edit target opens it.
        EditInfoActivity.startActivity(launcher, info.id, info.title.toString(), info.mIcon, info.mIcon,
                info.intent.getComponent(), false, null, false);
        // The call only queues the intent in Robolectric, which launches nothing, so the activity
        // is built from that intent below.
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(EditInfoActivity.class.getName(), started.getComponent().getClassName());
        EditInfoActivity editor = Robolectric.buildActivity(EditInfoActivity.class, started).setup().get();
        ViewGroup content = editor.findViewById(android.R.id.content);
        // The name field is the second child of the form, the first child of the content view.
        EditText name = (EditText) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
        assertEquals("Mail", name.getText().toString());
        name.setText("Post");
        button(content, editor.getString(android.R.string.ok)).performClick();
        TestApps.settle(launcher);

        // After OK the name is in three places: the icon view, its ShortcutInfo, and the favorites
        // row with the icon's id.
        assertEquals(true, editor.isFinishing());
        assertEquals("Post", icon.getText().toString());
        assertEquals("Post", info.title.toString());
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[] {"title"}, "_id=?", new String[] {String.valueOf(info.id)}, null)) {
            c.moveToFirst();
            assertEquals("Post", c.getString(0));
        }

        // Cancel leaves the name as it was.
        EditInfoActivity.startActivity(launcher, info.id, "Post", info.mIcon, info.mIcon,
                info.intent.getComponent(), false, null, false);
        // Reads the next queued intent, the second start, to build a fresh editor.
        editor = Robolectric.buildActivity(EditInfoActivity.class, shadowOf(launcher).getNextStartedActivity())
                .setup().get();
        content = editor.findViewById(android.R.id.content);
        ((EditText) ((ViewGroup) content.getChildAt(0)).getChildAt(1)).setText("Other");
        button(content, editor.getString(android.R.string.cancel)).performClick();
        TestApps.settle(launcher);
        // The name stays Post, not Other.
        assertEquals("Post", icon.getText().toString());
    }

    @Test
    public void theEditorSavesTheIconItShowsAndAnEmptyName() {
        BubbleTextView icon = mailIcon();
        ShortcutInfo info = (ShortcutInfo) icon.getTag();
        // Opened as the edit target opens it: the app's own picture, and the themed icon the home
        // screen shows; the icon base box is on.
        android.graphics.Bitmap own = android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888);
        own.eraseColor(android.graphics.Color.RED);
        EditInfoActivity.startActivity(launcher, info.id, "Mail", own, info.mIcon,
                info.intent.getComponent(), false, null, false);
        EditInfoActivity editor = Robolectric.buildActivity(EditInfoActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) editor.findViewById(android.R.id.content)).getChildAt(0);
        // The icon base box is the form's third child; it starts checked, and the click unchecks
        // it.
        android.widget.CheckBox base = (android.widget.CheckBox) form.getChildAt(2);
        assertEquals(true, base.isChecked());
        base.performClick();
        ((EditText) form.getChildAt(1)).setText("");
        button(form, editor.getString(android.R.string.ok)).performClick();
        TestApps.settle(launcher);

        // The home screen icon shows the own picture and no name, at once.
        android.graphics.Bitmap shown = ((android.graphics.drawable.BitmapDrawable) icon.getIcon()).getBitmap();
        // Reads a pixel near the middle; red means the own picture replaced the themed icon
        // without a reload.
        assertEquals(android.graphics.Color.RED, shown.getPixel(24, 24));
        assertEquals("", icon.getText().toString());
        try (Cursor c = launcher.getContentResolver().query(LauncherSettings.Favorites.CONTENT_URI,
                new String[] {"title", "iconType", "icon"}, "_id=?", new String[] {String.valueOf(info.id)}, null)) {
            c.moveToFirst();
            assertEquals("", c.getString(0));
            // The picture is saved as a bitmap icon with its bytes in the icon column, and the
            // empty name is saved as is.
            assertEquals(LauncherSettings.Favorites.ICON_TYPE_BITMAP, c.getInt(1));
            assertNotNull(c.getBlob(2));
        }
        // The model loads the saved picture again.
        launcher.getModel().startLoader(false, -1);
        TestApps.settle(launcher);
        // mailIcon is looked up again, since the reload may bind new views in place of the old
        // icon.
        shown = ((android.graphics.drawable.BitmapDrawable) mailIcon().getIcon()).getBitmap();
        assertEquals(android.graphics.Color.RED, shown.getPixel(24, 24));
    }
}
