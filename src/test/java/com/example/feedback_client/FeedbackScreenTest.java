/*
 * Drives the feedback screen against a local server whose address goes into default shared
 * preferences before the screen is built. An empty send is refused, and a written message starts
 * GetFeedBackService with its text. The test runs that service by hand until the reply reaches the
 * list, then checks that the FAQ button opens its screen. Stopping the screen must write the chat
 * log to a file. Background work is awaited by polling with short sleeps and idling the main
 * looper.
 */
package com.example.feedback_client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.mi.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import loopback.LoopbackServer;

/**
 * The feedback screen, started as the start command does (nothing in the first commit opens it):
 * a written message goes to the feedback server, whose replies show in its list; leaving the screen
 * exports what was written.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackScreenTest {
    /** The test's feedback server: answers a message with one reply that quotes it. */
    private static final class RepliesServer extends LoopbackServer {
        RepliesServer() {
            super("feedback-test-server");
        }

        @Override
        protected void answer(String target, OutputStream out) throws IOException {
            // The target holds only a path and query, so a scheme and host are put in front for
            // Uri to parse it. A missing q would yield null and the reply would read "Re: null".
            String message = Uri.parse("http://x" + target).getQueryParameter("q");
            String body = "[{\"content\":\"Re: " + message + "\",\"time\":5000}]";
            respond(out, 200, "Content-Type: application/json\r\n", body.getBytes(StandardCharsets.UTF_8));
        }

        String base() {
            return baseUrl();
        }
    }

    /**
     * Depth-first search of the view tree for the first Button whose text equals the given string.
     * It returns null when none matches, in which case the caller's performClick throws
     * NullPointerException.
     */
    private static Button button(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
            return (Button) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button found = button(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aWrittenMessageIsSentAndTheServersReplyShowsInTheList() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        RepliesServer server = new RepliesServer();
        server.start();
        try {
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString(GetFeedBackService.PREF_SERVER_URL, server.base()).commit();
            org.robolectric.android.controller.ActivityController<MainActivity> controller =
                    Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
            MainActivity screen = controller.get();
            View root = screen.getWindow().getDecorView();
            // An empty message is not sent.
            button(root, app.getString(R.string.feedback_send)).performClick();
            // No service start is recorded for an empty input.
            assertEquals(null, shadowOf(screen).getNextStartedService());

            screen.input.setText("Icons are blurry");
            button(root, app.getString(R.string.feedback_send)).performClick();
            Intent asked = shadowOf(screen).getNextStartedService();
            assertNotNull(asked);
            assertEquals("Icons are blurry", asked.getStringExtra("data"));
            // The sent text is added to the chat log with a trailing newline, and the input field
            // is cleared.
            assertEquals("Icons are blurry\n", screen.chatLog.toString());
            assertEquals("", screen.input.getText().toString());

            // Robolectric only records service starts, so the recorded intent is run through a
            // built service to make the real request.
            Robolectric.buildService(GetFeedBackService.class, asked).create().startCommand(0, 1);
            // The reply arrives off the main thread. Up to 100 passes of 50 ms idle the main
            // looper until an item shows, about 5 seconds at most.
            for (int i = 0; i < 100 && screen.items.isEmpty(); i++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper();
            }
            assertEquals(1, screen.adapter.getCount());
            assertEquals("Re: Icons are blurry", screen.adapter.getItem(0).content);
            // The reply's time, 5000, is expected to be kept under "time" in the feedback
            // preferences.
            assertEquals(5000L, app.getSharedPreferences("feedback", Context.MODE_PRIVATE).getLong("time", 0));

            button(root, app.getString(R.string.k_dispatch1_faq_title)).performClick();
            assertEquals(FeedbackFAQActivity.class.getName(),
                    shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

            // Leaving the screen exports what the user wrote.
            controller.pause().stop();
            // The export file is CHATDATA.txt inside the screen's storage folder.
            java.io.File export = new java.io.File(unnamed.RefreshUtils.getDirectory(app, MainActivity.STORAGE_FOLDER), "CHATDATA.txt");
            // The export runs in the background. A null chat log is taken as the sign that it has
            // run, and the wait is capped at about 2 seconds.
            for (int i = 0; i < 100 && screen.chatLog != null; i++) {
                Thread.sleep(20);
            }
            assertEquals(null, screen.chatLog);
            assertEquals("Icons are blurry\n", new String(java.nio.file.Files.readAllBytes(export.toPath()), StandardCharsets.UTF_8));
            // An export that runs once more (a second stop came before the first export ran) finds
            // nothing left and writes nothing.
            new unnamed.ChatExportTask(screen).run();
            assertEquals("Icons are blurry\n", new String(java.nio.file.Files.readAllBytes(export.toPath()), StandardCharsets.UTF_8));
        } finally {
            server.stop();
        }
    }
}
