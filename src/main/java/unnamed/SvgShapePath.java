package unnamed;

import android.graphics.Path;

import androidx.core.graphics.PathParser;

/** An icon shape given by SVG path data in a 100 by 100 box. */
public final class SvgShapePath extends ShapePath {
    private final String mPathData;

    /** flags: how the data was given (7: a full path, drawn as it is). */
    public SvgShapePath(String pathData, int flags) {
        mPathData = pathData;
    }

    @Override
    public String getPathData() {
        return mPathData;
    }

    /** The parsed path; an empty one when the data does not parse. */
    @Override
    public Path toPath() {
        try {
            Path path = PathParser.createPathFromPathData(mPathData);
            return path != null ? path : new Path();
        } catch (RuntimeException e) {
            return new Path();
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SvgShapePath && ((SvgShapePath) o).mPathData.equals(mPathData);
    }

    @Override
    public int hashCode() {
        return mPathData.hashCode();
    }
}
