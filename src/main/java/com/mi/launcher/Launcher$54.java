/*
 * Finishes a drag that started in the apps view. After a successful drop it hides the tab host,
 * shows the workspace animated and clears endToShowRate. Otherwise it only exits spring-loaded
 * drag mode.
 */
package com.mi.launcher;

import android.view.View;

final class Launcher$54 implements Runnable {
    final Launcher owner;
    final boolean successfulDrop;

    public Launcher$54(Launcher thisLauncher, boolean sr) {
        owner = thisLauncher;
        successfulDrop = sr;
    }

    public final void run() {

        if (successfulDrop) {
            Launcher.appsCustomizeTabHostOf(owner).setVisibility(View.GONE);
            owner.showWorkspace(true);
            Launcher.appsCustomizeTabHostOf(owner).endToShowRate = false;
        } else {
            owner.exitSpringLoadedDragMode();
        }
    }
}
