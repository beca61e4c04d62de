package unnamed;

/** The selection state of a text field: its value and whether it shows a cursor or a selection. */
public final class Task2 {
    public EditValue value;
    public ContentType mode = ContentType.Cursor;

    public void setMode(ContentType mode) {
        this.mode = mode;
    }

    /**
     * Moves the selection's end to position (its start too unless extending) within the text and
     * stores the new value; returns the new range.
     */
    public static long updateSelection(Task2 state, EditValue value, long position, boolean isTransformed,
                                       boolean extend, SelectionRule rule, boolean fromUser) {
        int length = value.text == null ? 0 : value.text.length();
        int end = (int) Math.max(0, Math.min(length, position));
        int start = extend ? TextRangeUtils.start(value.selection) : end;
        long range = TextRangeUtils.pack(start, end);
        state.value = new EditValue(value.text, range);
        return range;
    }
}
