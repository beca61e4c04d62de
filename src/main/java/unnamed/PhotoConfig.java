package unnamed;

/** What a photo-frame widget shows: the photo's uri (as text) and its corner radius in dp. */
public class PhotoConfig {
    public String photoUri;
    public int cornerDp;

    public PhotoConfig(String photoUri, int cornerDp) {
        this.photoUri = photoUri;
        this.cornerDp = cornerDp;
    }
}
