/*
 * Background thread named dismissClingThread that stores true under the parent runnable's flag key
 * in the launcher's preferences.
 */
package com.mi.launcher;

import android.content.SharedPreferences;

final class Launcher$76$1 extends Thread {
    final Launcher$76 outer;

    public Launcher$76$1(Launcher$76 outer) {
        super("dismissClingThread");
        this.outer = outer;
    }

    @Override
    public final void run() {
        Launcher$76 parent = this.outer;
        SharedPreferences prefs = Launcher.getPrefsOf(parent.outer);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(parent.flag, true);
        // commit() writes synchronously, and running it here keeps that disk write off the thread
        // that started this one.
        editor.commit();
    }
}
