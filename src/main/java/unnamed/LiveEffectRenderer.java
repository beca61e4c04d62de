/*
 * Drives the GL live-effect view on the GLSurfaceView render thread: onSurfaceChanged records the
 * surface size and sets the viewport, and onDrawFrame hands that size to each slot's effect. The
 * public fields context and effectItems are read only when itemsChanged is set. The next frame
 * then releases the old effects and builds fresh slots before it draws, so effects are made, drawn
 * and released on the same thread.
 */
package unnamed;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Renderer of the GL live-effect view. When itemsChanged is set the slots are rebuilt from
 * effectItems on the GL thread; every frame starts transparent and draws each slot's effect.
 */
public final class LiveEffectRenderer implements GLSurfaceView.Renderer {
    public Context context;
    public ArrayList effectItems;
    public ArrayList effectSlots = new ArrayList();
    public boolean itemsChanged;
    public long lastFrameTime;
    public int width;
    public int height;

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        this.width = width;
        this.height = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (itemsChanged) {
            // Rebuilding before the clear lets the new slots draw in this very frame.
            rebuildSlots();
        }
        lastFrameTime = System.currentTimeMillis();
        // The clear colour's alpha of 0 keeps whatever lies under the view visible wherever no
        // effect draws.
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        ArrayList slots = effectSlots;
        if (slots == null) {
            return;
        }
        for (Object o : slots) {
            EffectSlot slot = (EffectSlot) o;
            if (slot.effect != null) {
                // drawGL calls onSizeChanged only when the size differs from the effect's last
                // one, so fresh slots get sized on their first frame.
                slot.effect.drawGL(width, height);
            }
        }
    }

    /** Releases the old effects and makes one GL slot per item. */
    public void rebuildSlots() {
        // The flag is cleared first, so one change causes only one rebuild.
        itemsChanged = false;
        if (effectSlots != null) {
            for (Object o : effectSlots) {
                EffectSlot slot = (EffectSlot) o;
                if (slot.effect != null) {
                    // Each old effect is released before the list is emptied, which drops its
                    // context.
                    slot.effect.release();
                    slot.effect = null;
                }
            }
            effectSlots.clear();
        } else {
            effectSlots = new ArrayList();
        }
        // With no items or no context the slots stay empty, and each frame only clears.
        if (effectItems != null && context != null) {
            for (Object o : effectItems) {
                LiveEffectItem item = (LiveEffectItem) o;
                effectSlots.add(new EffectSlot(context, item instanceof LiveEffectTypeEleven ? 11 : 0, item));
            }
        }
    }
}
