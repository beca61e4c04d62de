package unnamed;

/** Told which section of a letter scrubber the finger is on (-1 when it lets go). */
public interface IndexChangeListener {
    void onIndexChanged(int sectionIndex);
}
