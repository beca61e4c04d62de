package unnamed;

/** Why an ad did not load: the network's code and message. */
public class AdLoadError {
    public final int code;
    public final String message;

    public AdLoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdLoadError(" + code + ", " + message + ")";
    }
}
