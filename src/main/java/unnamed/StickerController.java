package unnamed;

/**
 * Edits the sticker selected on a widget: its offset from the centre (fractions of the widget),
 * its rotation in degrees and its size (a fraction, at least 0.1).
 */
public class StickerController {
    /** Where a sticker sits, as fractions of the widget's size from its centre. */
    public static class Offset {
        private float dx;
        private float dy;

        public float getDx() {
            return dx;
        }

        public void setDx(float dx) {
            this.dx = dx;
        }

        public float getDy() {
            return dy;
        }

        public void setDy(float dy) {
            this.dy = dy;
        }
    }

    /** One sticker of the widget. */
    public static class Sticker {
        private final Offset offset = new Offset();
        private float rotation;
        private float size = 1f;

        public Offset getOffset() {
            return offset;
        }

        public float getRotation() {
            return rotation;
        }

        public void setRotation(float rotation) {
            this.rotation = rotation;
        }

        public float getSize() {
            return size;
        }

        public void setSize(float size) {
            this.size = size;
        }

        @Override
        public String toString() {
            return "Sticker(dx=" + offset.dx + ", dy=" + offset.dy + ", rotation=" + rotation + ", size=" + size + ")";
        }
    }

    private Sticker selected = new Sticker();

    public Sticker getSelected() {
        return selected;
    }

    public void setSelected(Sticker selected) {
        this.selected = selected;
    }
}
