package unnamed;

/** Saves the icon count of a widget (item) in its panel's database when it changes. */
public class IconCountHandler implements IconCountSetListener {
    public final Object item;
    public final Object owner;

    public IconCountHandler(Object item, Object owner) {
        this.item = item;
        this.owner = owner;
    }

    /** Marks the widget edited with its new count and writes it to the panel's database. */
    @Override
    public void onIconCountSet(int count) {
        WidgetItem widget = (WidgetItem) item;
        widget.edited = true;
        widget.iconCount = count;
        ((WidgetPanel) owner).database.widgetDao().update(widget);
    }
}
