package unnamed;

/**
 * An edit applied to a text field's edit buffer.
 */
public interface TextEditCommand {
    void applyTo(TextEditBuffer buffer);
}
