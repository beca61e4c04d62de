package unnamed;

/** A refresh waiting to be applied. */
public interface PendingRefresh {
    void apply();
}
