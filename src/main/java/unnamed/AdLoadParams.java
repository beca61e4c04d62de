package unnamed;

/** What to load: the placement (ad unit) name. */
public class AdLoadParams {
    public final String placement;

    public AdLoadParams(String placement) {
        this.placement = placement;
    }
}
