package unnamed;

/** A font request in flight and who is told its typeface (a FontListener). */
public class FontRequestHolder {
    public Object listener;

    public FontRequestHolder(Object listener) {
        this.listener = listener;
    }
}
