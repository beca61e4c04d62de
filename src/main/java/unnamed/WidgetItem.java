package unnamed;

/**
 * One widget of the widget editor's list, as its database keeps it: its kind (type, e.g.
 * "Weather2" or "Clock1"), its size key ("2x2", "4x2"...), whether the user edited it and how many
 * app icons it shows.
 */
public class WidgetItem {
    public String type;
    public String sizeKey;
    public boolean edited;
    public int iconCount;
}
