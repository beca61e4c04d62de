package unnamed;

/**
 * A request to pick pictures: what is picked and for what ({@link PickSource} or
 * {@link PickTarget}), at most how many, and whether the picture is cropped.
 */
public final class PickRequest {
    public Object type;
    public int maxItems = 1;
    public StructuralPolicy policy = StructuralPolicy.DEFAULT;
}
