package unnamed;

/** A preview whose content is ready to show and apply. */
public class Ready extends PreviewState {
}
