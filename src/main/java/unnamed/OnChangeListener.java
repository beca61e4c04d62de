package unnamed;

/** Told when a pager's page changes; pagers take a PageChangeListener through this type. */
public interface OnChangeListener {
}
