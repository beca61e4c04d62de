package unnamed;

/**
 * Told a text answer when a step finishes (the font chooser's choice among them; a search's
 * top sites).
 */
public interface Listener {
    void back(String msg);
}
