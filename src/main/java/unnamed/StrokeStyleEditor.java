package unnamed;

/**
 * The stroke settings of the selected shape: width (the slider's percentage, kept as a fraction)
 * and the fill's opacity. Changes go to the listener, which edits the selected shape.
 */
public class StrokeStyleEditor extends FloatSettingsFragmentBase {
    public static final class Fill {
        public float opacity = 100f;

        public void setOpacity(float opacity) {
            this.opacity = opacity;
        }
    }

    public static final class Stroke {
        public float width;
        public final Fill fill = new Fill();

        public void setWidth(float width) {
            this.width = width;
        }

        public Fill getFill() {
            return fill;
        }
    }

    public final Stroke stroke = new Stroke();

    public Stroke selectedShape() {
        return stroke;
    }

    @Override
    protected String[] keys() {
        return new String[]{"width", "opacity"};
    }

    @Override
    protected float initial(String key) {
        return "width".equals(key) ? stroke.width * 100f : stroke.fill.opacity;
    }
}
