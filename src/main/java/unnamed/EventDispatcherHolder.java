package unnamed;

/** Holds the dispatcher its events go through. */
public class EventDispatcherHolder {
    public final EventDispatcher dispatcher = new EventDispatcher();
}
