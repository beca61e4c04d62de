package unnamed;

/** An ad request in flight and the state of its placement. */
public class AdRequestHolder {
    public final AdState state;
    public AdRequest request;

    public AdRequestHolder(AdState state) {
        this.state = state;
    }
}
