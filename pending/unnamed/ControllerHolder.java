/*
 * Holds the context, repository and scheduler a controller works with, starting from the shared
 * default state with started left false. The constructor builds two callbacks over this holder,
 * one flagged true and one false, and each keeps a reference back to it.
 */
package unnamed;

import android.content.Context;

public final class ControllerHolder {
    public final Context context;
    public final DataRepository repository;
    public final Scheduler scheduler;
    /**
     * Mutable, unlike the other references, so the held state can be swapped after construction.
     */
    public ControllerState currentState;
    public boolean started;
    public final ControllerCallback primaryCallback;
    public final ControllerCallback secondaryCallback;

    public ControllerHolder(Context context, DataRepository repository, ViewHelper scheduler) {
        // Reads a static of ControllerState before its default instance is taken
        int defaultValue = ControllerState.defaultValue;
        this.currentState = DefaultControllerState.INSTANCE;
        this.context = context;
        this.repository = repository;
        this.scheduler = scheduler;
        this.primaryCallback = new ControllerCallback(this, true);
        this.secondaryCallback = new ControllerCallback(this, false);
    }
}
