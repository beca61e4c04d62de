package unnamed;

/** Copies the chosen icon stroke into the preview slot; listener holds the context and uris. */
public class StrokePreviewLoader {
    public final BorderListener listener;

    public StrokePreviewLoader(BorderListener listener) {
        this.listener = listener;
    }
}
