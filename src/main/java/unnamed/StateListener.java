package unnamed;

/** Asked whether a day (time in ms) may be picked under the current rule. */
public interface StateListener {
    boolean isSelectable(long time);
}
