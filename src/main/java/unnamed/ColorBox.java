/*
 * Describes a box of colors over an inclusive index range of the int pixel array held by
 * pixelHolder. It keeps the minimum and maximum of each RGB channel. The constructor computes
 * these bounds at once. upperIndex can change, so computeBounds has to run again after it does
 * before volume is read.
 */
package unnamed;

import android.graphics.Color;

public final class ColorBox {

    public final CornerRoundedShape pixelHolder;
    public final int lowerIndex;
    public int upperIndex;
    public int maxRed;
    public int maxGreen;
    public int maxBlue;
    public int minRed;
    public int minGreen;
    public int minBlue;

    public ColorBox(CornerRoundedShape pixelHolder, int lowerIndex, int upperIndex) {
        this.pixelHolder = pixelHolder;
        this.lowerIndex = lowerIndex;
        this.upperIndex = upperIndex;
        computeBounds();
    }

    /**
     * Each extent adds 1 because both bounds are inclusive. For example, red 10–12, green 0–0 and
     * blue 5–6 give 3 * 1 * 2 = 6.
     */
    public final int volume() {
        return (this.maxRed - this.minRed + 1) * (this.maxGreen - this.minGreen + 1) * (this.maxBlue - this.minBlue + 1);
    }

    public final void computeBounds() {
        CornerRoundedShape cornerRoundedShape = this.pixelHolder;
        // The mins start at 255 and the maxes at 0, so the first pixel in the range sets both
        // bounds of every channel.
        this.minBlue = 255;
        this.minGreen = 255;
        this.minRed = 255;
        this.maxBlue = 0;
        this.maxGreen = 0;
        this.maxRed = 0;
        for (int index = this.lowerIndex; index <= this.upperIndex; index++) {
            // Only the red, green and blue bits are read from each color; alpha has no effect on
            // the bounds.
            int color = ((int[]) cornerRoundedShape.pixels)[index];
            int red = Color.red(color);
            int green = Color.green(color);
            int blue = Color.blue(color);
            if (red > this.maxRed) {
                this.maxRed = red;
            }
            if (red < this.minRed) {
                this.minRed = red;
            }
            if (green > this.maxGreen) {
                this.maxGreen = green;
            }
            if (green < this.minGreen) {
                this.minGreen = green;
            }
            if (blue > this.maxBlue) {
                this.maxBlue = blue;
            }
            if (blue < this.minBlue) {
                this.minBlue = blue;
            }
        }
    }
}
