package unnamed;

/** Events an event dispatcher hands out. */
public enum DispatchEvent {
    READY, CLOSED
}
