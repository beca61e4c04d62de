package unnamed;

import android.graphics.Path;

/** Builds a path segment by segment (the outline of a dashed or offset line). */
public class PathBuilder {
    public final Path path = new Path();

    public void lineTo(float x, float y) {
        path.lineTo(x, y);
    }
}
