package unnamed;

import com.mi.launcher.graphics.LauncherPreviewRenderer;

/**
 * A small task of a screen, picked by kind. Kind 27: a home screen preview went away; its
 * preview context is released.
 */
public final class ActivityUiRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActivityUiRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 27:
                ((LauncherPreviewRenderer.PreviewContext) target).onDestroy();
                break;
            default:
                break;
        }
    }
}
