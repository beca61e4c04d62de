package unnamed;

/** Told when text is submitted; returns true when it handled the text. */
public interface TextSubmitListener {
    boolean onSubmit(String text);
}
