package unnamed;

/** What a photo frame menu acts on: the context it runs in and the widget's view. */
public final class PhotoFrameTarget {
    public final Object context;
    public final Object widgetView;

    public PhotoFrameTarget(Object context, Object widgetView) {
        this.context = context;
        this.widgetView = widgetView;
    }
}
