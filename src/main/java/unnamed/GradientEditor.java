/*
 * Holds one Gradient for the whole life of the editor. Callers fetch it and change its fields in
 * place, and toString reports all of its values.
 */
package unnamed;

import java.util.Arrays;

/** Edits a gradient: offsets and start points in -0.5..0.5, radius, and angle in degrees. */
public class GradientEditor {
    /**
     * getGradient always returns this same instance, so every caller sees the other callers'
     * edits.
     */
    private final Gradient gradient = new Gradient();

    public Gradient getGradient() {
        return gradient;
    }

    /** The gradient being edited. */
    public static class Gradient {
        private float offsetX;
        private float offsetY;
        private float radius;
        private float angle;
        /**
         * Holds the x and y of the start point, both 0 at first.
         */
        private float[] startPoints = new float[2];

        public void setOffsetX(float offsetX) { this.offsetX = offsetX; }

        public void setOffsetY(float offsetY) { this.offsetY = offsetY; }

        public void setRadius(float radius) { this.radius = radius; }

        public void setAngle(float angle) { this.angle = angle; }

        public float[] getStartPoints() { return startPoints; }

        /**
         * Stores the given array itself rather than a copy, so later writes to that array change
         * this gradient.
         */
        public void setStartPoints(float[] startPoints) { this.startPoints = startPoints; }

        @Override
        public String toString() {
            return "Gradient(offset=" + offsetX + "," + offsetY + ", radius=" + radius + ", angle=" + angle + ", start=" + Arrays.toString(startPoints) + ")";
        }
    }
}
