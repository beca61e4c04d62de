package com.mi.launcher.util;

import com.mi.launcher.Launcher;

/** Pulls the notification panel down (posted a moment after a gesture asks for it). */
public final class GestureActionUtil$1 implements Runnable {
    private final Launcher launcher;

    public GestureActionUtil$1(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public void run() {
        UIUtil.putDownNotification(launcher);
    }
}
