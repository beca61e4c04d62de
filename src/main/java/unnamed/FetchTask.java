package unnamed;

/**
 * Fetches data of one type for a load, at a priority, and tells the callback.
 */
public interface FetchTask {
    Class getType();
    
    void run();
    
    void execute(LoadPriority priority, LoadCallback callback);
    
    void cancel();
    
    int getPriority();
}
