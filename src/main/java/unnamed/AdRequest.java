package unnamed;

/** A request for an ad into one slot; content is the slot the answer goes to. */
public class AdRequest {
    public final AdController content;

    public AdRequest(AdController content) {
        this.content = content;
    }
}
