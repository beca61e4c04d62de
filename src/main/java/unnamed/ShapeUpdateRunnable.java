package unnamed;

/**
 * After the icon theme changed, tells the editor (kind 0, IconBackEditor) or the shape state
 * (kind 2, IconShapeState) held by the host whether the theme is enabled.
 */
public class ShapeUpdateRunnable implements Runnable {
    public final ComponentHolder host;
    public final boolean enabled;
    public final int kind;

    public ShapeUpdateRunnable(ComponentHolder host, boolean enabled, int kind) {
        this.host = host;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            IconBackEditor.applyOption((IconBackEditor) host.delegate);
        } else {
            IconShapeState state = (IconShapeState) host.delegate;
            IconShapeState.Updater updater = state.enabledState.get();
            if (updater != null) {
                updater.update(enabled);
            }
            if (state.listener != null) {
                state.listener.onShapesChanged(state.selectedShapes);
            }
        }
    }
}
