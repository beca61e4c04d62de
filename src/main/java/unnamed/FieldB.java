package unnamed;

/** The second field message of LocationMessage. */
public abstract class FieldB extends BaseMessage {
}
