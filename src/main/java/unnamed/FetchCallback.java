package unnamed;

/**
 * Hears the data a fetcher opened, or the exception that stopped it.
 */
public interface FetchCallback {
    void onDataReady(Object data);
    
    void onLoadFailed(Exception e);
}
