package unnamed;

/** A live picture effect being previewed, with the effect whose placement the sliders change. */
public class EffectPreview {
    private final Effect effect = new Effect();

    public Effect getEffect() {
        return effect;
    }

    /** Placement of the effect: offset from the centre (percent), angle (degrees) and size factor. */
    public static class Effect {
        public float offsetX;
        public float offsetY;
        public float angle;
        public float size = 1f;

        public void setOffsetX(float offsetX) {
            this.offsetX = offsetX;
        }

        public void setOffsetY(float offsetY) {
            this.offsetY = offsetY;
        }

        public void setAngle(float angle) {
            this.angle = angle;
        }

        public void setSize(float size) {
            this.size = size;
        }
    }
}
