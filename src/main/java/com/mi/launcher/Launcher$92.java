package com.mi.launcher;

/** Holds the launcher whose "set as default home app" prompt a deferred task shows. */
final class Launcher$92 {
    final Launcher launcher;

    Launcher$92(Launcher launcher) {
        this.launcher = launcher;
    }
}
