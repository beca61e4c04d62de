/*
 * Gathers the outlines of successive text runs into one shared Path, all on a single baseline.
 * appendText converts the string to glyph outlines at the current pen position using the
 * renderer's fill paint, then moves the pen on by the measured width. acceptsSpan turns away
 * text-path elements.
 */
package unnamed;

import android.graphics.Path;

public final class TextPathBuilder extends TextProcessor {
    public final float baselineY;
    public float currentX;
    public final SvgRenderer layout;
    public final Path path;

    public TextPathBuilder(SvgRenderer layout, float currentX, float baselineY, Path path) {
        this.layout = layout;
        this.currentX = currentX;
        this.baselineY = baselineY;
        this.path = path;
    }

    @Override
    public final void appendText(String str) {
        SvgRenderer renderer = this.layout;
        if (renderer.visible()) {
            Path textPath = new Path();
            renderer.state.fillPaint.getTextPath(str, 0, str.length(), this.currentX, this.baselineY, textPath);
            this.path.addPath(textPath);
        }
        // The pen moves even when nothing is drawn, so hidden text still takes up its width;
        // starting at x 10 with a run 24 wide, the next run begins at 34.
        this.currentX = renderer.state.fillPaint.measureText(str) + this.currentX;
    }

    @Override
    public final boolean acceptsSpan(SvgTextContainer container) {
        return !(container instanceof SvgTextPathElement);
    }
}
