package unnamed;

/** An owner that chooses how its view models are made. */
public interface HasDefaultViewModelFactory {
    ViewModelFactory getDefaultViewModelProviderFactory();

    CreationExtras getDefaultViewModelCreationExtras();
}
