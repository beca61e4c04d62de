package unnamed;

/** Opens a named resource. */
public interface ResourceOpener {
    OpenedResource openResource(String key);
}
