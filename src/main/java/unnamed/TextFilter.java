/*
 * Filter that decides whether a character range passes, then exposes a result.
 */
package unnamed;

public interface TextFilter {
    boolean accept(CharSequence charSequence, int start, int end, FilterResult filterContext);

    Object getResult();
}
