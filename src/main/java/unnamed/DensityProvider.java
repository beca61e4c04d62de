package unnamed;

/** The screen density layout code converts sizes with. */
public interface DensityProvider {
    /** The size in pixels of dp density-independent pixels. */
    float toPx(float dp);
}
