package unnamed;

/** A drawer menu told the new state of the wallpaper it shows (a load state code). */
public interface MenuDrawer {
    void onStateChanged(int state);
}
