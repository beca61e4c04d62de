package unnamed;

/** An app recommended to the user: its name and where to get it (a store or web URL). */
public class RecommendBean {
    public String name;
    public String url;

    public RecommendBean(String name, String url) {
        this.name = name;
        this.url = url;
    }
}
