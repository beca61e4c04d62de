package unnamed;

/** A field message of LocationMessage; ClientInfo extends it. */
public abstract class FieldA extends BaseMessage {
}
