/*
 * Stores a shader file name in the parallax preferences, builds ShaderPreviewActivity and checks
 * through reflection what its GLSurfaceView's renderer received. A known file gives the activity
 * as host and source that writes gl_FragColor. An unknown name still gives a renderer, but with
 * null source. Each test writes the preference before the activity is built, so setup reads the
 * chosen value.
 */
package com.lib.parallax.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.opengl.GLSurfaceView;

import com.mi.launcher.cool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import unnamed.ShaderRenderer;

/**
 * The shader preview from its own start: nothing in the first commit opens it or stores the
 * parallax "selected_shader" setting, so the test stores it as the settings would.
 */
@RunWith(RobolectricTestRunner.class)
public class ShaderPreviewActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The renderer is read from GLSurfaceView's private mRenderer field by reflection; the cast
     * throws ClassCastException if a renderer of another type was set.
     */
    private static ShaderRenderer rendererOf(GLSurfaceView view) throws Exception {
        Field field = GLSurfaceView.class.getDeclaredField("mRenderer");
        field.setAccessible(true);
        return (ShaderRenderer) field.get(view);
    }

    @Test
    public void previewDrawsTheShaderSelectedInTheParallaxSettings() throws Exception {
        // Mode 0 is Context.MODE_PRIVATE, and commit writes synchronously, so the value is stored
        // before the activity reads it.
        app.getSharedPreferences("parallax_pref_name", 0).edit()
                .putString("selected_shader", "fluid1.frag").commit();
        ShaderPreviewActivity activity = Robolectric.buildActivity(ShaderPreviewActivity.class).setup().get();
        GLSurfaceView view = activity.findViewById(R.id.gl_surface_view);
        ShaderRenderer renderer = rendererOf(view);
        assertNotNull(renderer);
        assertEquals(activity, renderer.getHost());
        // Only the fragment shader's output variable is checked, so any content of fluid1.frag
        // that writes gl_FragColor passes.
        assertTrue(renderer.shaderSource.contains("gl_FragColor"));
    }

    @Test
    public void unknownSelectedShaderLeavesNothingToDraw() throws Exception {
        app.getSharedPreferences("parallax_pref_name", 0).edit()
                .putString("selected_shader", "gone.frag").commit();
        ShaderPreviewActivity activity = Robolectric.buildActivity(ShaderPreviewActivity.class).setup().get();
        // The renderer must exist for shaderSource to be read without a NullPointerException; only
        // its source is null.
        assertNull(rendererOf(activity.findViewById(R.id.gl_surface_view)).shaderSource);
    }
}
