/*
 * Draws a full-screen fragment shader as a GLSurfaceView renderer. setHost reads the shader
 * source, and onSurfaceCreated compiles it with a fixed pass-through vertex shader and links the
 * program, so the host must be set before the surface is created for its shader to be used.
 * onSurfaceChanged records the size that feeds "resolution", and onDrawFrame clears to black and,
 * when a program exists, draws one triangle strip over clip space. A failed read, compile or link
 * leaves program at 0, and every frame then stays plain black.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.charset.StandardCharsets;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the parallax wallpaper's selected fragment shader over the whole surface. The shader is
 * the asset named in the preferences file "parallax_pref_name" under "selected_shader" (default
 * "fluid1.frag"); it gets the surface size as "resolution" and the seconds since start as "time".
 */
public final class ShaderRenderer implements GLSurfaceView.Renderer {
    private static final String VERTEX_SHADER =
            "attribute vec2 position;\nvoid main() { gl_Position = vec4(position, 0.0, 1.0); }\n";
    /**
     * The four corners of clip space in strip order, (-1,-1), (1,-1), (-1,1), (1,1), form two
     * triangles that cover the whole viewport.
     */
    private static final float[] QUAD = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};

    private Activity host;
    /** Source of the fragment shader read when the host was set; null if it could not be read. */
    public String shaderSource;
    private int program;
    private int width;
    private int height;
    /**
     * Uptime in milliseconds when the surface was created; "time" is measured from it, so a frame
     * 2500 ms later gets 2.5.
     */
    private long startTime;
    private FloatBuffer quad;

    public Activity getHost() {
        return host;
    }

    /** Sets the screen that shows the shader and reads the shader selected in its settings. */
    public void setHost(Activity host) {
        this.host = host;
        this.shaderSource = readSelectedShader(host);
    }

    public static String selectedShaderName(Context context) {
        return context.getSharedPreferences("parallax_pref_name", Context.MODE_PRIVATE)
                .getString("selected_shader", "fluid1.frag");
    }

    static String readSelectedShader(Context context) {
        try (InputStream in = context.getAssets().open(selectedShaderName(context))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // Copies in 4096-byte chunks until read returns 0 or -1, then decodes the whole asset
            // as UTF-8.
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A missing or unreadable asset gives null, which onSurfaceCreated turns into program
            // 0 instead of compiling.
            return null;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        startTime = SystemClock.uptimeMillis();
        // 8 floats of 4 bytes each make a 32-byte direct buffer in native byte order, the form GL
        // can read vertex data from.
        quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // put leaves the position at the end, so it is rewound to 0 for glVertexAttribPointer to
        // start at the first vertex.
        quad.put(QUAD).position(0);
        // The program is rebuilt on each surface creation because GL objects belong to the context
        // that onSurfaceCreated is called for.
        program = shaderSource == null ? 0 : buildProgram(shaderSource);
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        // A failed compile deletes the shader and reports 0, the name GL never gives a real
        // shader.
        if (status[0] == 0) {
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    private static int buildProgram(String fragmentSource) {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        // One failed stage makes the whole program 0, which onDrawFrame treats as nothing to draw.
        if (vertex == 0 || fragment == 0) {
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertex);
        GLES20.glAttachShader(program, fragment);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (program == 0) {
            return;
        }
        GLES20.glUseProgram(program);
        // Locations are looked up on every frame; a shader without the uniform gets location -1,
        // and GL ignores the set call.
        GLES20.glUniform2f(GLES20.glGetUniformLocation(program, "resolution"), width, height);
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "time"),
                (SystemClock.uptimeMillis() - startTime) / 1000f);
        int position = GLES20.glGetAttribLocation(program, "position");
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, quad);
        // Four vertices in a strip make the two triangles of the full-screen quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
    }
}
