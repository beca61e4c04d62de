/*
 * Never returns normally: a null value tags Analytics and throws NullPointerException, and any
 * other value throws ClassCastException.
 */
package com.mi.launcher;

import unnamed.ChangeObserver;
import unnamed.Analytics;

final class Launcher$5 implements ChangeObserver {
    public Launcher$5() {
    }

    @Override
    public final void onChanged(Object o) {
        if (o == null) {
            Analytics.INSTANCE.tag("Launcher");
            throw null;
        }
        throw new ClassCastException();
    }
}
