package unnamed;

/** Rebuilds the frame shown in a frame widget editor once its resources are ready. */
public class FrameEditCallback {
    public final FrameWidgetEditor editor;

    public FrameEditCallback(FrameWidgetEditor editor) {
        this.editor = editor;
    }
}
