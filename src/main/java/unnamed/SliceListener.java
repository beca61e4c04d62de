package unnamed;

/** Listens to a slice's content; kept with the slice's cached content. */
public interface SliceListener {
}
