package unnamed;

/** A text field's value: its text and its selection (a packed range, see TextRangeUtils). */
public final class EditValue {
    public final String text;
    public final long selection;

    public EditValue(String text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
