/*
 * Base class of empty fragment lifecycle hooks: every method has an empty body, so a subclass
 * overrides only the events it needs and the rest do nothing. Each hook receives the fragment
 * manager and the fragment, and some also a context, a bundle or a view.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class FragmentLifecycleCallbacks {
    /**
     * Still callable and overridable, but marked deprecated.
     */
    @Deprecated
    public void onFragmentActivityCreated(FragmentManager fm, Fragment fragment, Bundle bundle) {
    }

    public void onFragmentAttached(FragmentManager fm, Fragment fragment, Context context) {
    }

    public void onFragmentCreated(FragmentManager fm, Fragment fragment, Bundle bundle) {
    }

    public void onFragmentDestroyed(FragmentManager fm, Fragment fragment) {
    }

    public void onFragmentDetached(FragmentManager fm, Fragment fragment) {
    }

    public void onFragmentPaused(FragmentManager fm, Fragment fragment) {
    }

    public void onFragmentPreAttached(FragmentManager fm, Fragment fragment, Context context) {
    }

    public void onFragmentPreCreated(FragmentManager fm, Fragment fragment, Bundle bundle) {
    }

    public void onFragmentResumed(FragmentManager fm, Fragment fragment) {
    }

    public void onFragmentSaveInstanceState(FragmentManager fm, Fragment fragment, Bundle bundle) {
    }

    public void onFragmentStarted(FragmentManager fm, Fragment fragment) {
    }

    public void onFragmentStopped(FragmentManager fm, Fragment fragment) {
    }

    /**
     * The only hook that also receives the fragment's view.
     */
    public void onFragmentViewCreated(FragmentManager fm, Fragment fragment, View view, Bundle bundle) {
    }

    public void onFragmentViewDestroyed(FragmentManager fm, Fragment fragment) {
    }
}
