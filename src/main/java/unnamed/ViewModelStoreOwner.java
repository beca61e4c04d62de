package unnamed;

/** Something that keeps view models (an application, a screen). */
public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
