/*
 * Registers an activity-result callback for a fragment when register() runs: it takes a fresh key
 * from the fragment, gets a registry from the provider, and registers the contract and callback
 * under that key.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.atomic.AtomicReference;

public final class ActivityResultRegistrar extends PendingRegistration {

    public final androidx.fragment.app.Fragment activity;
    public final RegistryProvider contract;
    public final AtomicReference launcherRef;
    public final ResultContract registry;
    public final ResultCallback callback;

    public ActivityResultRegistrar(
            @NonNull androidx.fragment.app.Fragment activity,
            @NonNull RegistryProvider contract,
            @NonNull AtomicReference launcherRef,
            @NonNull ResultContract registry,
            @NonNull ResultCallback callback) {
        this.activity = activity;
        this.contract = contract;
        this.launcherRef = launcherRef;
        this.registry = registry;
        this.callback = callback;
    }

    @Override
    public final void register() {
        androidx.fragment.app.Fragment activity = this.activity;
        String key = activity.generateActivityResultKey();
        ResultRegistry resultRegistry = (ResultRegistry) this.contract.apply(null);
        ResultLauncher launcher = resultRegistry.register(key, activity, registry, callback);
        // The launcher reaches callers only through this shared reference, and the reference stays
        // empty until register() has run.
        launcherRef.set(launcher);
    }
}
