/*
 * Process-wide publish/subscribe point: RulerView instances register on the single shared
 * instance, and notifyObservers calls update() on each registered one.
 */
package com.mi.launcher.theme;

import com.mi.launcher.widget.RulerView;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class ThemeColorObservable {

    public static final ThemeColorObservable instance = new ThemeColorObservable();
    /**
     * A plain list, so registering twice gives two update calls, and each unregister removes one
     * occurrence.
     */
    private final ArrayList<RulerView> observers = new ArrayList<>();

    public final void registerObserver(RulerView observer) {
        observers.add(observer);
    }

    public final void unregisterObserver(RulerView observer) {
        observers.remove(observer);
    }

    public final void notifyObservers() {
        // Iterate over a copy so observers may unregister while being notified
        for (RulerView observer : CollectionsKt.toList(observers)) {
            observer.update();
        }
    }
}
