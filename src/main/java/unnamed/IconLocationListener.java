package unnamed;

/** Asked by a live effect view for where the home screen's icons are; the effect view keeps none. */
public interface IconLocationListener {
}
