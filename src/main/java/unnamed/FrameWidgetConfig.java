package unnamed;

/** The frame widget editor's state: mode 0 edits a frame on the home screen, 1 one in the widget list. */
public final class FrameWidgetConfig {
    public static int mode;

    private FrameWidgetConfig() {
    }
}
