package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The parallax wallpaper view: draws the user's pictures and stickers with a fragment shader.
 * Once ready, a new shader (shaderHolder) or picture set is taken at once and a frame is asked for
 * through renderGate; before that, the new settings are kept until the first frame.
 */
public class ParallaxWallpaper extends GLSurfaceView {
    /** The fragment shader in use, read from the app's assets (shaders/). */
    public static class ShaderHolder {
        private final Context context;
        public String name;
        public String source;

        public ShaderHolder(Context context) {
            this.context = context;
        }

        public void load(String fileName) {
            try (InputStream in = context.getAssets().open("shaders/" + fileName)) {
                byte[] data = new byte[in.available()];
                int read = in.read(data);
                source = new String(data, 0, Math.max(read, 0), "UTF-8");
                name = fileName;
            } catch (Exception e) {
                source = null;
            }
        }
    }

    /** Wakes the render thread for a new frame (refreshPending) under lock. */
    public static class RenderGate {
        public final Object lock = new Object();
        public boolean refreshPending;
    }

    /** The pictures and stickers to draw; changed marks them as not yet taken. */
    public static class Settings {
        public boolean changed;
        public List<String> picUrls = new ArrayList<>();
        public List<String> stickerPaths = new ArrayList<>();
    }

    public final Context wallpaperContext;
    public final ShaderHolder shaderHolder;
    public final RenderGate renderGate = new RenderGate();
    public final Settings settings = new Settings();
    public boolean ready;

    public ParallaxWallpaper(Context context) {
        this(context, null);
    }

    public ParallaxWallpaper(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.wallpaperContext = context.getApplicationContext();
        this.shaderHolder = new ShaderHolder(wallpaperContext);
    }
}
