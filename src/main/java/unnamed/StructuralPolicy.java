package unnamed;

/** How a picked image is handled: used as picked (DEFAULT) or cropped first (CROP). */
public enum StructuralPolicy {
    DEFAULT,
    CROP
}
