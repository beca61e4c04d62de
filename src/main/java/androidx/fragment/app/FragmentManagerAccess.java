package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * What a fragment manager keeps to its own package and the app's fragment lifecycle dispatcher
 * (TypedHolder) reads: the manager's parent fragment, the activity hosting it, and its lifecycle
 * callbacks, told of a child fragment's steps before the manager's own callbacks are.
 */
public final class FragmentManagerAccess {
    private FragmentManagerAccess() {
    }

    /** The fragment whose child manager this is; null for an activity's manager. */
    public static Fragment parent(FragmentManager fragmentManager) {
        return fragmentManager.getParent();
    }

    /** The activity hosting the manager; null while it is not attached. */
    public static Activity hostActivity(FragmentManager fragmentManager) {
        FragmentHostCallback<?> host = fragmentManager.getHost();
        return host != null ? host.getActivity() : null;
    }

    /** The manager's lifecycle callbacks. */
    public static Callbacks callbacks(FragmentManager fragmentManager) {
        return new Callbacks(fragmentManager.getLifecycleCallbacksDispatcher());
    }

    /** Tells a manager's registered lifecycle callbacks of a fragment's step. */
    public static final class Callbacks {
        private final FragmentLifecycleCallbacksDispatcher dispatcher;

        Callbacks(FragmentLifecycleCallbacksDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        public void dispatchPreAttached(Fragment fragment, boolean onlyRecursive) {
            dispatcher.dispatchOnFragmentPreAttached(fragment, onlyRecursive);
        }

        public void dispatchAttached(Fragment fragment, boolean onlyRecursive) {
            dispatcher.dispatchOnFragmentAttached(fragment, onlyRecursive);
        }

        public void dispatchPreCreated(Fragment fragment, Bundle bundle, boolean onlyRecursive) {
            dispatcher.dispatchOnFragmentPreCreated(fragment, bundle, onlyRecursive);
        }

        public void dispatchCreated(Fragment fragment, Bundle bundle, boolean onlyRecursive) {
            dispatcher.dispatchOnFragmentCreated(fragment, bundle, onlyRecursive);
        }

        public void dispatchActivityCreated(Fragment fragment, Bundle bundle, boolean onlyRecursive) {
            dispatcher.dispatchOnFragmentActivityCreated(fragment, bundle, onlyRecursive);
        }

        public void dispatchViewCreated(Fragment fragment, View view, Bundle bundle, boolean onlyRecursive) {
            dispatcher.dispatchOnFragmentViewCreated(fragment, view, bundle, onlyRecursive);
        }

        public void dispatchStarted(Fragment fragment, boolean onlyRecursive) {
            dispatcher.dispatchOnFragmentStarted(fragment, onlyRecursive);
        }

        public void dispatchResumed(Fragment fragment, boolean onlyRecursive) {
            dispatcher.dispatchOnFragmentResumed(fragment, onlyRecursive);
        }

        public void dispatchPaused(Fragment fragment, boolean onlyRecursive) {
            dispatcher.dispatchOnFragmentPaused(fragment, onlyRecursive);
        }

        public void dispatchStopped(Fragment fragment, boolean onlyRecursive) {
            dispatcher.dispatchOnFragmentStopped(fragment, onlyRecursive);
        }

        public void dispatchSaveInstanceState(Fragment fragment, Bundle bundle, boolean onlyRecursive) {
            dispatcher.dispatchOnFragmentSaveInstanceState(fragment, bundle, onlyRecursive);
        }

        public void dispatchViewDestroyed(Fragment fragment, boolean onlyRecursive) {
            dispatcher.dispatchOnFragmentViewDestroyed(fragment, onlyRecursive);
        }

        public void dispatchDestroyed(Fragment fragment, boolean onlyRecursive) {
            dispatcher.dispatchOnFragmentDestroyed(fragment, onlyRecursive);
        }

        public void dispatchDetached(Fragment fragment, boolean onlyRecursive) {
            dispatcher.dispatchOnFragmentDetached(fragment, onlyRecursive);
        }
    }
}
