package unnamed;

/** Marks a range of text that a filter accepted, keeping the filter state it was accepted in. */
public class FilterSpan {
    public final FilterResult result;

    public FilterSpan(FilterResult result) {
        this.result = result;
    }
}
