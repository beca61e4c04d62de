package unnamed;

/** A redirect a request received: the new location and the status code. */
public class RedirectInfo {
    public final String newLocation;
    public final int statusCode;

    public RedirectInfo(String newLocation, int statusCode) {
        this.newLocation = newLocation;
        this.statusCode = statusCode;
    }
}
