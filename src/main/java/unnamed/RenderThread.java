package unnamed;

import com.lib.liveeffect.LiveEffectSurfaceView;

/**
 * Draws the surface view's frames until the surface is destroyed; while the view is paused it
 * waits on the view's lock.
 */
public final class RenderThread extends Thread {
    public final LiveEffectSurfaceView view;
    public volatile boolean stopped;

    public RenderThread(LiveEffectSurfaceView view) {
        this.view = view;
    }

    @Override
    public void run() {
        while (!stopped) {
            synchronized (view.lock) {
                while (!view.running && !stopped) {
                    try {
                        view.lock.wait(500);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
            if (stopped) {
                return;
            }
            LiveEffectSurfaceView.renderFrame(view);
        }
    }
}
