package unnamed;

/** How a clip outline follows its bounds. */
public enum ClipStyle {
    BOUNDS
}
