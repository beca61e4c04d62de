package unnamed;

/** The set-up TypeHelper's default kind (15) makes when it is created; it holds nothing. */
public final class LazyInit {
}
