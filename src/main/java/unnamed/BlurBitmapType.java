package unnamed;

/** Media type of an image pick request: an image that is shown blurred (still an image). */
public final class BlurBitmapType extends BitmapType {
    public static final BlurBitmapType INSTANCE = new BlurBitmapType();

    private BlurBitmapType() {
    }
}
