package unnamed;

import android.opengl.GLSurfaceView;

/** Two values a GL view draws; the pending ones are shown on the next render request. */
public class GlViewState {
    public final GLSurfaceView glView;
    public Object displayedA;
    public Object displayedB;
    public Object pendingA;
    public Object pendingB;

    public GlViewState(GLSurfaceView glView) {
        this.glView = glView;
    }
}
