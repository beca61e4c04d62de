package unnamed;

/**
 * Opens the data of one source for a load and hands it to the callback; cancel stops it.
 */
public interface DataSourceFetcher {
    void cancel();
    
    void execute(FetchPriority priority, FetchCallback callback);
    
    int getPriority();
    
    void run();
}
