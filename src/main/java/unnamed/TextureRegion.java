package unnamed;

/**
 * A region of a texture: its coords (u0, v0, u1, v1) that QuadRenderer writes per corner.
 */
public class TextureRegion {
    public float[] coords;
}
