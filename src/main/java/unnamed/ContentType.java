package unnamed;

/** What a text field's selection is: a cursor (empty range) or a selection. */
public enum ContentType {
    Cursor,
    Selection
}
