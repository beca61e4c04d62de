package unnamed;

/** Holds a reference that can be cleared; its holders clear it through their own methods. */
public interface ReferenceHolder {
}
