package unnamed;

/**
 * The flag the edit mode registers its widget-selection receiver with: not exported (4), as the
 * broadcasts come from the launcher itself.
 */
public final class WidgetBroadcasts {
    public static final int flag = 4;

    private WidgetBroadcasts() {
    }
}
