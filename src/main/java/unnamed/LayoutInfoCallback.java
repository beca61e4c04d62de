package unnamed;

/** Told each new window layout info (folds and hinges) of an activity. */
public interface LayoutInfoCallback {
    void onLayoutInfo(Object layoutInfo);
}
