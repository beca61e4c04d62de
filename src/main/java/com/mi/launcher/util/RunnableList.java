package com.mi.launcher.util;

import java.util.ArrayList;

/** Runnables kept to run once, all together (on destroy); after that, added ones run at once. */
public class RunnableList {
    private ArrayList<Runnable> mList = new ArrayList<>();
    private boolean mDestroyed = false;

    public synchronized void add(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (mDestroyed) {
            runnable.run();
            return;
        }
        mList.add(runnable);
    }

    /** Runs every kept runnable once, in the order they were added. */
    public void executeAllAndDestroy() {
        ArrayList<Runnable> list;
        synchronized (this) {
            mDestroyed = true;
            list = mList;
            mList = new ArrayList<>();
        }
        for (Runnable r : list) {
            r.run();
        }
    }
}
