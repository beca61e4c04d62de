package unnamed;

/** Flags for the photo editor's receiver: 4 is RECEIVER_NOT_EXPORTED. */
public final class PhotoConstants {
    public static int receiverFlags = 4;

    private PhotoConstants() {
    }
}
