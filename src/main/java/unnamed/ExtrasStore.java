package unnamed;

/** Extras for making a view model, kept in a map (the base of the mutable copy). */
public abstract class ExtrasStore extends CreationExtras {
}
