package unnamed;

/** The answer to an ad request: the network that answered, or null for none. */
public class AdResponse {
    public final String network;

    public AdResponse(String network) {
        this.network = network;
    }

    @Override
    public String toString() {
        return "AdResponse{network=" + network + "}";
    }
}
