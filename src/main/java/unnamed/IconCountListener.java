package unnamed;

/** Told when the user changes how many icons a widget shows. */
public interface IconCountListener {
}
