package unnamed;

/** What is shared from a preview: the path of the saved snapshot image. */
public class ShareInfo {
    public String imagePath;
}
