package unnamed;

/**
 * A text field's edit buffer: the composing region (-1 when there is none).
 */
public class TextEditBuffer {
    public int compositionStart = -1;
    public int compositionEnd = -1;
}
