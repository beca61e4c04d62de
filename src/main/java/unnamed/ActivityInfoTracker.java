package unnamed;

/** Follows an activity's wallpaper as a flow. */
public interface ActivityInfoTracker {
}
