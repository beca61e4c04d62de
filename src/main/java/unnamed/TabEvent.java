package unnamed;

/** A tab event: the tab (its view) and the tag that names it. */
public final class TabEvent {
    public final Object tab;
    public final Object tag;

    public TabEvent(Object tab, Object tag) {
        this.tab = tab;
        this.tag = tag;
    }
}
