/*
 * Holds static shared instances: a TabBar.create scheduler and one ServiceRegistry, built at class
 * load.
 */
package unnamed;

public final class SharedHolder {
    public static final SharedHolder INSTANCE = new SharedHolder();

    public static final TaskScheduler scheduler = TabBar.create(7, null);
    public static final ServiceRegistry registry = new ServiceRegistry();
}
