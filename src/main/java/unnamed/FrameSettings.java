package unnamed;

/** Limits of the photo frame widgets: how many photos one frame can hold. */
public final class FrameSettings {
    public static int maxPhotos = 9;

    private FrameSettings() {
    }
}
