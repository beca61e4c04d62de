package unnamed;

/** An icon mask choice: its name, scale and offsets relative to the icon. */
public class IconMaskOption {
    public String iconMaskName;
    public float scale = 1.0f;
    public float offsetX;
    public float offsetY;

    public IconMaskOption(String iconMaskName) {
        this.iconMaskName = iconMaskName;
    }
}
