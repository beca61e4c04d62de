package unnamed;

/** A preview whose content is still being prepared. */
public class Loading extends PreviewState {
}
