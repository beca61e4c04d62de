package unnamed;

/**
 * The scope a launched task runs in (the theme preview's tasks).
 */
public interface LaunchScope {
}
