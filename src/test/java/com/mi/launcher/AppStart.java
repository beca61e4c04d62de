/*
 * Runs as a JUnit test that opens one activity and captures it. The activity is the class named by
 * the start system property, or the launcher by default, built by Robolectric with native
 * graphics. Its decor view is measured and laid out at 1080x1920, drawn into a bitmap of that size
 * and saved as target/start.png. The same view tree is then written depth-first to
 * target/start-views.txt, one line per view, indented two spaces per level.
 */
package com.mi.launcher;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

/**
 * The start command (see README): opens the activity named by -Dstart (the launcher by
 * default) in the manifest's application and writes target/start.png and target/start-views.txt.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        String name = System.getProperty("start", "com.mi.launcher.Launcher");
        // Class.forName fails if the class does not exist, and asSubclass throws
        // ClassCastException if it is not an Activity; either way the run fails.
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        if (name.equals("com.mi.launcher.Launcher")) {
            // Only the launcher gets the MAIN/HOME intent so it starts as the home screen; any
            // other activity gets a plain explicit intent.
            intent.setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        }
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Runs work that setup posted to the main looper before the screen is captured.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        // An explicit EXACTLY measure and a layout give the tree a fixed 1080x1920 size that
        // matches the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "start.png"))) {
            // The quality value 100 has no effect for PNG, which is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter(new File(dir, "start-views.txt"))) {
            dump(root, "", out);
        }
        System.out.println("started " + name + ": target/start.png, target/start-views.txt");
    }

    /**
     * Prints the view, then recurses into each child of a ViewGroup with two more spaces of
     * indent, so the indent depth mirrors nesting.
     */
    private static void dump(View view, String indent, PrintWriter out) {
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException e) {
                id = " #" + view.getId();
            }
        }
        // For example, a hidden FrameLayout with id content and no size prints as
        // android.widget.FrameLayout #content 0x0 hidden.
        out.println(indent + view.getClass().getName() + id + " " + view.getWidth() + "x" + view.getHeight()
                + (view.getVisibility() == View.VISIBLE ? "" : " hidden")
                + (view instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                dump(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
