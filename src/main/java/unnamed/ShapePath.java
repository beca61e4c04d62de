package unnamed;

import android.graphics.Path;

/** The outline of an icon shape in a 100 by 100 box: as SVG path data and as a Path. */
public abstract class ShapePath {
    /** The outline as SVG path data. */
    public abstract String getPathData();

    /** The outline as a Path in the 100 by 100 box. */
    public abstract Path toPath();
}
