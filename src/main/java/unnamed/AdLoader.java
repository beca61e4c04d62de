package unnamed;

/** Loads ads into a slot. */
public interface AdLoader {
    void load(AdLoadParams params);
}
