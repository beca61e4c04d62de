package unnamed;

/** A cursor adapter that can requery its cursor when the content changes (autoRequery). */
public abstract class BaseCursorAdapter extends CursorAdapter {
    public boolean autoRequery;
}
