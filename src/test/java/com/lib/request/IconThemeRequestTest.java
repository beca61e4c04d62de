package com.lib.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;

import com.teldarel.edit.lib.IconEditActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.IconStyleItem;
import unnamed.ThemeIconItem;

/**
 * The icon editor (as the home screen's "edit icon" opens it for the calendar) asks the resource
 * server for the app's big icon theme: the request goes to the server the setting names (the path
 * of the code's address; the answer comes zipped and UnzipInterceptor unpacks it) and the theme
 * is offered as one more style. Without a server set nothing is asked.
 */
@RunWith(RobolectricTestRunner.class)
public class IconThemeRequestTest {
    private static final ComponentName CALENDAR =
            new ComponentName("com.google.android.calendar", "com.android.calendar.AllInOneActivity");

    private final ResourceServer server = new ResourceServer();
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server.putZipped("/bigicon/l_theme_calendar", "l_theme_calendar.json",
                "{\"name\":\"Paper calendar\",\"download_url\":\"https://cdn.example/bigicon/paper.zip\",\"icon\":[\"calendar_1\"]}");
        server.start();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** Opens the editor for the calendar's icon and lets its background work finish. */
    private IconEditActivity openEditor() throws InterruptedException {
        IconEditActivity.pendingIconBitmap = Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888);
        Intent intent = new Intent(context, IconEditActivity.class)
                .putExtra("componentName", CALENDAR).putExtra("id", 1);
        IconEditActivity editor = Robolectric.buildActivity(IconEditActivity.class, intent).setup().get();
        for (int i = 0; i < 60 && themeStyle(editor) == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return editor;
    }

    private static ThemeIconItem themeStyle(IconEditActivity editor) {
        for (IconStyleItem item : editor.getStyleItems()) {
            if (item instanceof ThemeIconItem) {
                return (ThemeIconItem) item;
            }
        }
        return null;
    }

    @Test
    public void theIconThemeComesFromTheResourceServerAndIsOfferedAsAStyle() throws Exception {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString(Request.PREF_RESOURCE_URL, server.url()).commit();
        IconEditActivity editor = openEditor();

        assertEquals(java.util.List.of("/bigicon/l_theme_calendar"), server.requests);
        ThemeIconItem theme = themeStyle(editor);
        assertEquals("Paper calendar", theme.theme.name);
        assertEquals("calendar_1", theme.theme.icon[0]);
        assertEquals(editor.getStyleItems().size(), editor.getShapeAdapter().getItemCount());
    }

    @Test
    public void withoutAServerSetNothingIsAskedAndTheEditorKeepsItsStyles() throws Exception {
        IconEditActivity editor = openEditor();

        assertTrue(server.requests.isEmpty());
        assertEquals(null, themeStyle(editor));
    }
}
