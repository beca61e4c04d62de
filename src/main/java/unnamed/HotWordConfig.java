package unnamed;

/** Says the search screen shows hot words, and how many. */
public class HotWordConfig {
    public final int count;

    public HotWordConfig(int count) {
        this.count = count;
    }
}
