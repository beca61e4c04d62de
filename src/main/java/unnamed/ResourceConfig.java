package unnamed;

/** Where the app's downloadable resources come from: its tag on the resource server and the icon colour list. */
public final class ResourceConfig {
    public static String appTag = "";
    public static String iconColorConfigUrl = "";

    private ResourceConfig() {
    }
}
