/*
 * Runnable that only leaves spring-loaded drag mode. It passes true when the stored result code is
 * nonzero (such as RESULT_OK, -1) and false when it is zero.
 */
package com.mi.launcher;

final class Launcher$11 implements Runnable {
    final Launcher launcher;
    final int resultCode;

    public Launcher$11(Launcher launcher, int resultCode) {
        this.launcher = launcher;
        this.resultCode = resultCode;
    }

    @Override
    public final void run() {
        boolean hasResult = resultCode != 0;
        launcher.exitSpringLoadedDragModeDelayed(hasResult, false);
    }
}
