package unnamed;

/** Told each new value of what it observes. */
public interface ChangeObserver {
    void onChanged(Object value);
}
