package unnamed;

/** The widget editor's panel; its database keeps the widgets (WidgetItem) the user edits. */
public class WidgetPanel {
    /** Writes widgets back to the database. */
    public interface WidgetDao {
        void update(WidgetItem item);
    }

    /** The widget database. */
    public interface Database {
        WidgetDao widgetDao();
    }

    public final Database database;

    public WidgetPanel(Database database) {
        this.database = database;
    }
}
