package unnamed;

/** A widget the presenter reports: its kind name. */
public final class WidgetInfo {
    public final String type;

    public WidgetInfo(String type) {
        this.type = type;
    }
}
