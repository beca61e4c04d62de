package unnamed;

/** An event an ad reports (load failure, show failure): its error text, or null. */
public class AdEvent {
    private final String error;

    public AdEvent(String error) {
        this.error = error;
    }

    public String getError() {
        return error;
    }
}
