package unnamed;

/** Makes a new instance of what it stands for on each call. */
public interface InstanceFactory {
    Object get();
}
