package unnamed;

/** Told the offset (-1 to 1) chosen on an offset panel. */
public interface OffsetChangeListener {
    void onOffsetChanged(float offset);
}
