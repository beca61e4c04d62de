package unnamed;

/** Told about widgets by the widget collection's presenter. */
public interface WidgetCallback {
    void onWidgetInfo(WidgetInfo widgetInfo, BorderListener borderListener);
}
