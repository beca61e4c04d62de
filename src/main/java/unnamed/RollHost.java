package unnamed;

/** Drives a view that rolls or settles: continueSettling steps the settle and says whether it goes on. */
public interface RollHost {
    boolean continueSettling();

    void refresh(int state);
}
