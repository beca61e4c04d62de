package unnamed;

/** Pages that a letter scrubber moves through; they may listen to the scrubber's changes. */
public interface ScrubberPageHost {
    void setOnChangeListener(IndexChangeListener listener);
}
