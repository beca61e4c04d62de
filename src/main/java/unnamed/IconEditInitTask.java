package unnamed;

import com.teldarel.edit.lib.IconEditActivity;

/** Background work of the icon editor, picked by kind. Kind 0: prepares the styles and their first renders. */
public final class IconEditInitTask implements Runnable {
    private final IconEditActivity activity;
    private final int kind;

    public IconEditInitTask(IconEditActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            IconEditActivity.prepareIcons(activity);
        }
    }
}
