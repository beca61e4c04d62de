package unnamed;

/** A tab of a tab layout: its text. */
public class TabEntry {
    public CharSequence text;

    public TabEntry setText(CharSequence text) {
        this.text = text;
        return this;
    }
}
