package unnamed;

/** A cell of an editor grid: the item it shows, the screen it is in and what its dialog edits. */
public class GridEntryController {
    public final Object item;
    public final Object host;
    public final Object payload;

    public GridEntryController(Object item, Object host, Object payload) {
        this.item = item;
        this.host = host;
        this.payload = payload;
    }
}
