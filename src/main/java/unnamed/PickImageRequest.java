package unnamed;

/** What an image pick asks for: the media type, how many images at most, and the crop policy. */
public final class PickImageRequest {
    public BitmapType mediaType = BitmapType.INSTANCE;
    public int maxItems = 1;
    public StructuralPolicy cropPolicy = StructuralPolicy.DEFAULT;
}
