/*
 * Holds one shared ThreadLocal; each thread sees only its own value in it.
 */
package unnamed;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal threadLocal = new ThreadLocal<>();
}
