package unnamed;

/** Shows the icon shape preview again once an app's icon was reshaped (app at index). */
public final class IconUpdateTask implements Runnable {
    public final ActionRunnable2 owner;
    public final AppEntry app;
    public final int index;

    public IconUpdateTask(ActionRunnable2 owner, AppEntry app, int index) {
        this.owner = owner;
        this.app = app;
        this.index = index;
    }

    @Override
    public void run() {
        com.extra.iconshape.activity.IconShapeSettingActivity activity = (com.extra.iconshape.activity.IconShapeSettingActivity) owner.payload;
        activity.showIcons();
    }
}
