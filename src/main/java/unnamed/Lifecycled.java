package unnamed;

/**
 * Something started and stopped with a lifecycle (LifecycleConsumer).
 */
public interface Lifecycled {
    void start();
    
    void stop();
}
