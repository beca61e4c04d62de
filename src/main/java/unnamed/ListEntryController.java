package unnamed;

/** A row of an editor list: the item it shows, the screen it is in and what its dialog edits. */
public class ListEntryController {
    public final Object item;
    public final Object host;
    public final Object payload;

    public ListEntryController(Object item, Object host, Object payload) {
        this.item = item;
        this.host = host;
        this.payload = payload;
    }
}
