package unnamed;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

/**
 * Base of the battery app widget providers: the context and views of the last drawing, and the
 * colour, level and charging state the widget settings and battery broadcasts give. Subclasses
 * override the form of each step they use (applyTextColor or setLevelTextColor); the first form
 * hands over to the second.
 */
public class BaseWidgetProvider extends AppWidgetProvider {
    public Context context;
    public Context appContext;
    /** The views last drawn (two names for them are in use). */
    public RemoteViews remoteViews;
    public RemoteViews views;
    public int chargingState;
    public int level;
    public int color;

    public BaseWidgetProvider() {
    }

    /** Colours the level text of the views last drawn. */
    public void applyTextColor(int color) {
        setLevelTextColor(color);
    }

    public void setLevelTextColor(int color) {
    }

    /** Keeps the widget's colour for the next drawing. */
    public void applyColor(int color) {
        this.color = color;
    }

    /** Keeps the charging state (0 charging) for the next drawing. */
    public void applyChargingState(int state) {
        this.chargingState = state;
    }

    /** Keeps the battery level for the next drawing. */
    public void setLevel(int level) {
        this.level = level;
    }
}
