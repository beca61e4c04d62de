package unnamed;

/**
 * One entry of a live-effect list: its preview icon, its title and the name under which the
 * choice is stored in preferences. Subclasses only mark which kind of effect draws the entry.
 */
public class LiveEffectItem {
    public final int iconRes;
    public final int titleRes;
    public final String name;
    /** The title's string resource, as the live effect lists bind it. */
    public final int title;

    public LiveEffectItem(int iconRes, int titleRes, String name) {
        this.iconRes = iconRes;
        this.titleRes = titleRes;
        this.name = name;
        this.title = titleRes;
    }
}
