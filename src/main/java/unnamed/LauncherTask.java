package unnamed;

import com.mi.launcher.Launcher;

/** Background work for the launcher; kind 19 loads the theme's icon background. */
public final class LauncherTask implements Runnable {
    public final int kind;
    public final Launcher launcher;

    public LauncherTask(int kind, Launcher launcher) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public void run() {
        if (kind == 19 && Launcher.sBackgroundIconBelow != null) {
            Launcher.sBackgroundIconBelow.getBitmap();
        }
    }
}
