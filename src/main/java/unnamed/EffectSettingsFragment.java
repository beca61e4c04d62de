/*
 * Supplies the slider keys and starting values for the icon effect's settings to
 * FloatSettingsFragmentBase, reading each value from the held Effect.
 */
package unnamed;

/**
 * The icon effect's settings: radius, angle (slider minus 180 degrees) and opacity. Changes go
 * to the listener, which edits the effect.
 */
public class EffectSettingsFragment extends FloatSettingsFragmentBase {
    public static final class Effect {
        public float radius;
        public float angle;
        /**
         * Opacity starts at 100, while radius and angle start at 0.
         */
        public float opacity = 100f;

        public void setRadius(float radius) {
            this.radius = radius;
        }

        public void setAngle(float angle) {
            this.angle = angle;
        }

        public void setOpacity(float opacity) {
            this.opacity = opacity;
        }
    }

    public Effect effect = new Effect();

    public Effect getEffect() {
        return effect;
    }

    @Override
    protected String[] keys() {
        return new String[]{"radius", "angle", "opacity"};
    }

    @Override
    protected float initial(String key) {
        switch (key) {
            case "radius":
                return effect.radius;
            case "angle":
                // The slider runs 180 above the stored angle: a stored angle of -90 starts the
                // slider at 90, and 0 starts it at 180.
                return effect.angle + 180f;
            // Any key other than radius or angle, opacity included, reads the opacity.
            default:
                return effect.opacity;
        }
    }
}
