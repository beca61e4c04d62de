package unnamed;

/** Told of each new value of the live value it observes. */
public interface ChangeObserver extends androidx.lifecycle.Observer<Object> {
}
