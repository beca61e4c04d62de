package unnamed;

/** A clock face of the clock widget settings: its id and whether it is the one applied. */
public class ClockTheme {
    public String id;
    public boolean applied;

    public ClockTheme(String id, boolean applied) {
        this.id = id;
        this.applied = applied;
    }
}
