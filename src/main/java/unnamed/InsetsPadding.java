package unnamed;

/** A view's padding as it was before insets were applied, relative (start/end) sides. */
public final class InsetsPadding {
    public int start;
    public int top;
    public int end;
    public int bottom;
}
