package unnamed;

import android.graphics.Bitmap;

/** One scattered bitmap: where it is, its radius, and how it turns and drifts. */
public class Piece {
    public Bitmap bitmap;
    public float x;
    public float y;
    public float radius;
    public float rotation;
    public float spin;
    public float drift;
}
