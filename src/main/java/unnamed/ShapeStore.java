package unnamed;

/** Where the chosen icon options are saved (through the launcher's customization provider). */
public interface ShapeStore {
}
