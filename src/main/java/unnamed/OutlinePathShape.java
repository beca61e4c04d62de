/*
 * A PathShape that reports its path field as a convex outline. The constructor does not set that
 * field, so path must be assigned before getOutline is called.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.drawable.shapes.PathShape;

public final class OutlinePathShape extends PathShape {
    public Path path;
    public static final int DEFAULT_FLAGS = 0;

    @Override
    public final void getOutline(Outline outline) {
        outline.setConvexPath(this.path);
    }

    public OutlinePathShape(Path path, float stdWidth, float stdHeight) {
        super(path, stdWidth, stdHeight);
    }
}
