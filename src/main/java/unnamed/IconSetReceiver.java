package unnamed;

/**
 * The shortcut editor's receiver of the apps chosen in its IconView: the config being edited and
 * the editor section (an IconItem) that saves it and opens the app chooser.
 */
public final class IconSetReceiver implements Receiver {
    public final WidgetConfig2 config;
    public final IconItem item;

    public IconSetReceiver(WidgetConfig2 config, IconItem item) {
        this.config = config;
        this.item = item;
    }
}
