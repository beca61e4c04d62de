package unnamed;

/** A measured, cached result; its size (in bytes) counts against the cache's limit. */
public interface MeasureResultType {
    int getSize();
}
