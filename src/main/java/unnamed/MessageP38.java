package unnamed;

/** One of the payload kinds a LocationMessage carries; the concrete log messages extend it. */
public abstract class MessageP38 extends BaseMessage {
}
