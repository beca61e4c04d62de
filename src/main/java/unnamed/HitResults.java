package unnamed;

import java.util.ArrayList;

/**
 * The nodes a hit test found, with their distances (packed: distance as float in the high bits,
 * 1 in the low bits when the hit was inside the bounds). hitDepth is where the next hit goes.
 */
public class HitResults {
    public final ArrayList<Object> hits = new ArrayList<>();
    public final ArrayList<Long> distances = new ArrayList<>();
    public int hitDepth = -1;
    public int size;
    public boolean shareWithSiblings;

    public void hit(Object node, float distance, boolean inBounds) {
        hits.add(node);
        distances.add(((long) Float.floatToRawIntBits(distance) << 32) | (inBounds ? 1L : 0L));
        size = hits.size();
        hitDepth = size - 1;
    }

    /** The best distance found after hitDepth; a far, out-of-bounds value when none. */
    public long findBestHitDistance() {
        long best = ((long) Float.floatToRawIntBits(Float.POSITIVE_INFINITY) << 32);
        for (int i = hitDepth + 1; i < distances.size(); i++) {
            long distance = distances.get(i);
            if (Float.intBitsToFloat((int) (distance >> 32)) < Float.intBitsToFloat((int) (best >> 32))) {
                best = distance;
            }
        }
        return best;
    }
}
