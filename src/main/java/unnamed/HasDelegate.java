/*
 * Exposes the SupportDatabase that an implementing object delegates to.
 */
package unnamed;

public interface HasDelegate {
    SupportDatabase getDelegate();
}
