package unnamed;

/** A dust particle of the clean board: where it is and where it flies to. */
public class Particle {
    public float x;
    public float y;
    public float targetX;
    public float targetY;
    public float progress;
}
