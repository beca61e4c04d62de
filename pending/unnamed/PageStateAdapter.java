/*
 * Pager adapter that creates a fresh PageFragment for each requested position, all sharing the
 * constructor's source.
 */
package unnamed;

public final class PageStateAdapter extends FragmentStateBase {
    public final AdapterSource source;

    public PageStateAdapter(AdapterSource source) {
        super(source);
        this.source = source;
    }

    @Override
    public final Object createFragment(int position) {
        return new PageFragment(source, position);
    }
}
