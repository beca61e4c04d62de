package unnamed;

import java.util.ArrayList;
import java.util.Random;

/**
 * Scatters copies of bitmaps as pieces around an origin: config.count pieces, each a random
 * bitmap at a random place. initialized is set once pieces exist; alphaScale fades them.
 */
public class BitmapScatter {
    public final Random random = new Random();
    public final ArrayList<Piece> pieces = new ArrayList<>();
    public Config config;
    public float originX;
    public float originY;
    public boolean initialized;
    public float alphaScale = 1.0f;

    /** How many pieces to scatter. */
    public static class Config {
        public int count;

        public Config(int count) {
            this.count = count;
        }
    }
}
