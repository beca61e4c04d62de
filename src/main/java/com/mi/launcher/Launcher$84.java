package com.mi.launcher;

/** Kind 1: loads the home screen again from the database, so changed icons show. */
final class Launcher$84 implements Runnable {
    private final int kind;

    Launcher$84(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 1) {
            return;
        }
        LauncherAppState app = LauncherAppState.getInstanceNoCreate();
        if (app != null) {
            LauncherModel model = app.getModel();
            model.resetLoadedState(false, true);
            model.startLoader(false, -1);
        }
    }
}
