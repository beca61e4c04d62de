package unnamed;

/** Told on the main thread, through refresh, once the installed apps list is loaded. */
public interface AppListCallback extends RefreshHost {
}
