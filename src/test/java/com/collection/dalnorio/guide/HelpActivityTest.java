/*
 * Starts the help screen with a page number in the switch_webview_select extra. It then reads the
 * web view's shadow to see which bundled asset was loaded and how back is handled. The back flag
 * is set on the shadow by hand, and the key event goes straight to onKeyDown.
 */
package com.collection.dalnorio.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.mi.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

/** The help screen shows the bundled page the caller chose, and back steps through its pages. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    private static HelpActivity open(int page) {
        // The application context is enough, because the intent is only handed to the activity
        // controller and is never sent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelpActivity.class)
                .putExtra("switch_webview_select", page);
        ActivityController<HelpActivity> controller = Robolectric.buildActivity(HelpActivity.class, intent);
        return controller.setup().get();
    }

    @Test
    public void showsTheChosenPageWithItsTitleAndBackGoesBackInsideThePages() {
        HelpActivity activity = open(205);
        ShadowWebView web = shadowOf(activity.webView);
        assertEquals(View.VISIBLE, activity.webView.getVisibility());
        assertEquals("file:///android_asset/privacy.html", web.getLastLoadedUrl());
        assertEquals(activity.getString(R.string.pref_privacy_policy), activity.getTitle().toString());

        // A page opened from a link stays in the screen; back returns to the earlier page first.
        web.setCanGoBack(true);
        // A true result means the key was consumed: the web view goes back once and the activity
        // stays open rather than finishing.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void anUnknownPageLoadsNothing() {
        HelpActivity activity = open(201);
        // A null last URL means no page was loaded at all for this number.
        assertNull(shadowOf(activity.webView).getLastLoadedUrl());
    }
}
