package unnamed;

/** Media type of an image pick request: still images. */
public class BitmapType {
    public static final BitmapType INSTANCE = new BitmapType();

    BitmapType() {
    }

    /** The mime type the picker is asked for. */
    public String mimeType() {
        return "image/*";
    }
}
