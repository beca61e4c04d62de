package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * A page of the theme store's tabs. It keeps its view models (made with their no-argument
 * constructor) and a lifecycle for its view, which observers of the store's events follow; a
 * subclass makes and fills its view and refreshes it each time the page comes back.
 */
public abstract class BaseFragment extends android.app.Fragment implements ObjectProvider {
    /** Set when the page's data changed while it was away; the next refresh reloads it. */
    public boolean needsUpdate;
    private final ViewModelStore viewModelStore = new ViewModelStore();
    private ViewLifecycle viewLifecycle;

    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    public abstract void setupViews(View view, Bundle savedInstanceState);

    public abstract void refreshTab();

    public abstract void onTabStarted();

    public abstract void onTabStopped();

    public abstract void onTabDetached();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewLifecycle = new ViewLifecycle();
        viewLifecycle.registry.setCurrentState(Lifecycle.State.CREATED);
        return createView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        move(Lifecycle.State.STARTED);
        onTabStarted();
    }

    @Override
    public void onResume() {
        super.onResume();
        move(Lifecycle.State.RESUMED);
        refreshTab();
    }

    @Override
    public void onPause() {
        move(Lifecycle.State.STARTED);
        super.onPause();
    }

    @Override
    public void onStop() {
        move(Lifecycle.State.CREATED);
        onTabStopped();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        move(Lifecycle.State.DESTROYED);
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        onTabDetached();
        super.onDetach();
    }

    private void move(Lifecycle.State state) {
        if (viewLifecycle != null && viewLifecycle.registry.getCurrentState() != Lifecycle.State.DESTROYED) {
            viewLifecycle.registry.setCurrentState(state);
        }
    }

    /** The lifecycle of the page's view (from its creation to its destruction). */
    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycle == null) {
            viewLifecycle = new ViewLifecycle();
        }
        return viewLifecycle;
    }

    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    /** View models are made by the page itself. */
    public ObjectProvider getDefaultViewModelProviderFactory() {
        return this;
    }

    public CreationExtras getDefaultViewModelCreationExtras() {
        return EmptyExtras.INSTANCE;
    }

    @Override
    public CloseableViewModel getOrCreate(Class clazz) {
        try {
            return (CloseableViewModel) clazz.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot create an instance of " + clazz, e);
        }
    }

    @Override
    public CloseableViewModel getOrCreateForKClass(KClass kclazz, CopyingMap copyingMap) {
        return getOrCreate(JvmClassMappingKt.getJavaClass(kclazz));
    }

    @Override
    public CloseableViewModel getOrCreateWithExtras(Class clazz, CopyingMap copyingMap) {
        return getOrCreate(clazz);
    }

    private static final class ViewLifecycle implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }
}
