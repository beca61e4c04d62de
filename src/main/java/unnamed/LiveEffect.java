package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;

/**
 * What an effect slot runs: the surface view sizes it, draws it on its canvas once a frame and
 * passes the lifecycle on; the GL surface draws it with {@link #drawGL}.
 */
public abstract class LiveEffect {
    public Context context;
    public final LiveEffectItem item;
    public int width;
    public int height;
    public boolean paused;
    public boolean prepared;

    protected LiveEffect(Context context, LiveEffectItem item) {
        this.context = context;
        this.item = item;
    }

    /** Called before each frame; the first call sets the effect up. */
    public void prepare() {
        prepared = true;
    }

    public void onSizeChanged(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public abstract void draw(Canvas canvas);

    /** Draws one frame with GLES 2 on the current surface of the given size. */
    public void drawGL(int width, int height) {
        if (this.width != width || this.height != height) {
            onSizeChanged(width, height);
        }
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public final void pause() {
        onPause();
    }

    public final void resume() {
        onResume();
    }

    public void release() {
        context = null;
    }

    /** Screen off (0) pauses the effect, screen on (1) resumes it. */
    public void onScreenStateChanged(int screenState) {
        if (screenState == 0) {
            onPause();
        } else {
            onResume();
        }
    }

    /**
     * A touch given in screen coordinates; screenLocation is where the drawing view sits on the
     * screen. Returns true when the effect keeps the touch for itself.
     */
    public boolean handleTouch(MotionEvent event, int[] screenLocation) {
        return false;
    }
}
