package unnamed;

/** Set on the collection grid for its tip; the grid calls nothing on it. */
public interface TipListener {
}
