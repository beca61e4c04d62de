package unnamed;

/** An event reported by the ad SDK, with its value. */
public class Event {
    private final Object value;

    public Event(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
