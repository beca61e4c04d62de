/*
 * Finishes dismissing a cling. run() cleans the cling up, starts a thread that stores its flag
 * preference as true, and then runs the optional callback.
 */
package com.mi.launcher;

final class Launcher$76 implements Runnable {
    final Launcher outer;
    final Cling cling;
    final String flag;
    final Runnable postAnimationCb;

    public Launcher$76(Launcher outer, Cling cling, String flag, Runnable postAnimationCb) {
        this.outer = outer;
        this.cling = cling;
        this.flag = flag;
        this.postAnimationCb = postAnimationCb;
    }

    @Override
    public final void run() {
        this.cling.cleanup();
        (new Launcher$76$1(this)).start();
        Runnable runnable = this.postAnimationCb;
        if(runnable != null) {
            runnable.run();
        }

    }
}
