package unnamed;

/** Takes image data (the bytes of a wallpaper) to save. */
public interface ImageDataReceiver {
}
