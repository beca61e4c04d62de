package unnamed;

/** The shaped surface (window background) of a dialog being built; its corner rounding can be changed. */
public class DialogSurface {
    private final MaterialShapeDrawable background;

    public DialogSurface(MaterialShapeDrawable background) {
        this.background = background;
    }

    /** Rounds the dialog's corners by the given radius in pixels. */
    public void setCornerRadius(int radius) {
        background.setCornerRadius(radius);
    }
}
